package com.rallevel.usercenter.app.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.app.download.MyDownloadFragment;
import com.rallevel.usercenter.app.feedback.FeedBackActivity;
import com.rallevel.usercenter.app.help.HelpFragment;
import com.rallevel.usercenter.app.message.messagetype.MessageFragment;
import com.rallevel.usercenter.app.microlesson.MicrolFragment;
import com.rallevel.usercenter.app.personal.PersonalInfoFragment;
import com.rallevel.usercenter.app.setting.SettingFragment;
import com.rallevel.usercenter.app.weixin.WeiXinFragment;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.compentservice.common.ScreenRecordService;
import com.seltavex.compentservice.common.ServiceUtils;
import com.seltavex.compentservice.commonInterface.isOpenZjy.IsOpenZjyBean;
import com.seltavex.compentservice.commonInterface.isOpenZjy.IsOpenZjyContract;
import com.seltavex.compentservice.commonInterface.isOpenZjy.IsOpenZjyPresenter;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.service.NetCheckService;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.CircleProgressBar;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

import org.greenrobot.eventbus.EventBus;

/**
 * Mine tab. Shows the user's profile and entry list. It is also the view for the IsOpenZjy check,
 * which has its own presenter.
 */
public class MineFragment extends BaseMvpLazyFragment<MinePresenter>
        implements MineContract.View, IsOpenZjyContract.View {

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    @BindView(R2.id.ic_user_head)
    CircleProgressBar mIcUserHead;
    @BindView(R2.id.tv_send_count)
    TextView mTvSendCount;
    @BindView(R2.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R2.id.tv_job_number)
    TextView mTvJobNumber;
    @BindView(R2.id.tv_school_name)
    TextView mTvSchoolName;
    @BindView(R2.id.ll_fme_personal_statistics)
    FrameLayout mLlStatistics;
    @BindView(R2.id.rl_user_message)
    RelativeLayout mRlUserMessage;
    @BindView(R2.id.ll_fme_upload)
    FrameLayout mLlFmeUpload;
    @BindView(R2.id.ll_fme_message)
    FrameLayout mLlFmeMessage;
    @BindView(R2.id.ll_fme_weixin)
    FrameLayout llFmeWeixin;
    @BindView(R2.id.ll_fme_helping)
    FrameLayout llFmeHelping;
    @BindView(R2.id.ll_mine_microlesson)
    FrameLayout llMineMicrolesson;
    @BindView(R2.id.weixin)
    TextView weixin;


    /**
     * An empty Bundle is still set, so getArguments() is never null for this fragment.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    private String TAG = "MineFragment";

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_mine;
    }

    @Override
    protected void initPresenter() {
        // zjyPresenter is created here and attached in initView, so initView must not run before
        // this.
        mPresenter = new MinePresenter();
        zjyPresenter = new IsOpenZjyPresenter();

    }

    @Override
    public void fetchData() {

    }

    @Override
    public void initView() {
        // Attach before any click can reach isOpenUpZjy.
        zjyPresenter.setContext(mContext);
        zjyPresenter.takeView(this);
        UserEntity userInfo = GlobalVariables.getLocalUserInfo();

        // With no URL, the default avatar from the layout stays.
        if (!TextUtils.isEmpty(userInfo.getUrl())) {
            Rpicasso.getPicasso(mContext).load(userInfo.getUrl()).error(R.drawable.defult_avatar).placeholder(R.drawable.defult_avatar).into(mIcUserHead);
        }
        //是否是游客用户
        if (userInfo.getIsGameUser() == 1) {
            // Guest accounts get name and user name masked and a fixed school label.
            mTvUserName.setText("姓   名：***");
            mTvJobNumber.setText("用户名：***");
            mTvSchoolName.setText("学   校：" + "职教云");
        } else {
            mTvUserName.setText("姓   名：" + userInfo.getDisplayName());
            mTvJobNumber.setText("用户名：" + userInfo.getUserName());
            mTvSchoolName.setText("学   校：" + userInfo.getSchoolName());
        }
        // Role 1 hides the statistics, upload and micro-lesson entries. Other roles only force
        // micro-lesson visible and leave the other two as the layout has them.
        if (GlobalVariables.getRole() == 1) {
            mLlStatistics.setVisibility(View.GONE);
            mLlFmeUpload.setVisibility(View.GONE);
            llMineMicrolesson.setVisibility(View.GONE);
        } else {
            llMineMicrolesson.setVisibility(View.VISIBLE);

        }
        // The message entry is shown only when Constant.getRole() is 1.
        mLlFmeMessage.setVisibility(Constant.getRole() == 1 ? View.VISIBLE : View.GONE);

        weixin.setText("微信绑定");
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:
                break;
        }
    }

    /**
     * Annotations take R2 ids because R ids in a library module are not constants. The body
     * compares R ids at runtime, which is why it is an if/else chain and not a switch.
     */
    @OnClick({R2.id.rl_user_message, R2.id.ll_fme_upload, R2.id.ll_fme_download, R2.id.ll_fme_personal_statistics
            , R2.id.ll_fme_setting, R2.id.ll_fme_feedback, R2.id.ll_mine_microlesson, R2.id.ll_fme_logout, R2.id.ll_fme_message,
            R2.id.ll_fme_weixin, R2.id.ll_fme_helping})
    public void onViewClicked(View view) {
        // Extra guard against rapid repeated taps, on top of the binding's debouncing.
        if (!CommonUtil.isNotFastClick()) return;
        int viewId = view.getId();
        if (viewId == R.id.rl_user_message) {
            startContainerActivity(PersonalInfoFragment.class.getCanonicalName());
        } else if (viewId == R.id.ll_fme_download) {
            startContainerActivity(MyDownloadFragment.class.getCanonicalName());
        } else if (viewId == R.id.ll_fme_setting) {
            startContainerActivity(SettingFragment.class.getCanonicalName());
        } else if (viewId == R.id.ll_fme_logout) {
            // With an empty token the confirmation dialog is skipped and logout runs straight
            // away.
            boolean token = !TextUtils.isEmpty(Constant.getToken());
            if (token) {
                showExitDialog();
            } else {
                exitCurrentAccount();
            }
        } else if (viewId == R.id.ll_fme_personal_statistics) {
            //职教云个人统计
            if (!GlobalVariables.isOpenZjy()) {
                // While the flag is unset, this tap only asks the server. isOpenZjy stores the
                // answer, so the statistics page opens only on a later tap.
                zjyPresenter.isOpenUpZjy();
                return;
            }
            ARouter.getInstance()
                    .build("/web_center/WebActivity")
                    .withString("ykt_url", "https://zjy2.example/?u=" + GlobalVariables.getLocalUserInfo().getUserId())
                    .withString("ykt_course_title", "个人统计")
                    .navigation();
        } else if (viewId == R.id.ll_fme_feedback) {
            getActivity().startActivity(new Intent(mContext, FeedBackActivity.class));
        } else if (viewId == R.id.ll_fme_message) {
            startContainerActivity(MessageFragment.class.getCanonicalName());
        } else if (viewId == R.id.ll_fme_weixin) {
            // The presenter's reply decides between the bind dialog and the bound-account page.
            mPresenter.checkWeixinBind();

        } else if (viewId == R.id.ll_fme_helping) {
            startContainerActivity(HelpFragment.class.getCanonicalName());
        } else if (viewId == R.id.ll_mine_microlesson) {
            startContainerActivity(MicrolFragment.class.getCanonicalName());
        }
    }


    private void showExitDialog() {
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(mContext.getString(R.string.usercenter_dialog_title_exit))
                .setContentText(mContext.getString(R.string.usercenter_dialog_content_exit))
                .showCancelButton(true)
                .setConfirmText(mContext.getString(R.string.confirm))
                .setCancelText(mContext.getString(R.string.cancel))
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    exitCurrentAccount();
                })
                .setCancelClickListener(SweetAlertDialog::dismiss)
                .show();
    }


    /**
     * Push services are stopped before the logout request. The screen-record push is closed only
     * when its service is running.
     */
    private void exitCurrentAccount() {
        if (ServiceUtils.isServiceRunning(ScreenRecordService.class)) {
            ScreenRecordService.closePush();
        }
        NetCheckService.closePush();
        if (null != mPresenter) {
            mPresenter.logout();

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        setCurrentPage(PageType.loading);
    }

    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        super.onEventMainThread(messageEvent);
        // Other event keys are handled only by the base class.
        if ("ykt_update_user_info".equals(messageEvent.getKey())) {
            //修改图像
            Rpicasso.getPicasso(mContext).load(GlobalVariables.getUserAvatar()).error(R.drawable.defult_avatar).placeholder(R.drawable.defult_avatar).into(mIcUserHead);
        }

    }

    @Override
    public void getUserNewsCountSuccess(BeanBase base) {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("ykt_refresh_news_count");

        // Zero hides the badge with INVISIBLE, so it keeps its space, and posts 0.
        if (base.getNewsCount() == 0) {
            mTvSendCount.setVisibility(View.INVISIBLE);
            messageEvent.setObj(0);
        } else {
            mTvSendCount.setVisibility(View.VISIBLE);
            // The badge caps at two digits: 100 or more shows "99+", 42 shows "42". The posted
            // event still carries the raw count, e.g. 150.
            if (base.getNewsCount() >= 100) {
                mTvSendCount.setText("99+");
            } else {
                mTvSendCount.setText("" + base.getNewsCount());
            }
            messageEvent.setObj(base.getNewsCount());
        }

        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void getWeixinBind() {
        KLog.e(TAG, "getWeixinBind");
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("绑定微信")
                .setContentText("确定绑定微信吗？")
                .showCancelButton(true)
                .setConfirmText(mContext.getString(R.string.confirm))
                .setCancelText(mContext.getString(R.string.cancel))
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    bindWeChat();
                })
                .setCancelClickListener(SweetAlertDialog::dismiss)
                .show();
    }

    private void bindWeChat() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), WECHAT_APP_ID, true);
// 将该app注册到微信
        if (msgApi.isWXAppInstalled()) {
            msgApi.registerApp(WECHAT_APP_ID);
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_xb_live_state";//用于保持请求和回调的状态，授权请求后原样带回给第三方
            msgApi.sendReq(req);
        } else {
            showMessage("您手机尚未安装微信，请安装后再登录");
        }
    }

    @Override
    public void getWeixinUnBind() {
        // Reached when the account is already bound. Opens the WeChat page instead of binding
        // again.
        KLog.e(TAG,"getWeixinUnBind");
        startContainerActivity(WeiXinFragment.class.getCanonicalName());
    }

    private IsOpenZjyPresenter zjyPresenter;

    @Override
    public void isOpenZjy(IsOpenZjyBean bean) {
        // Only 1 and 0 change the flag. Any other value leaves it unchanged and shows nothing.
        if (bean.getIsZjyUser() == 1) {
            GlobalVariables.setIsOpenZjy(true);
        } else if (bean.getIsZjyUser() == 0) {
            GlobalVariables.setIsOpenZjy(false);
            showMessage(bean.getMsg());
        }
    }


}
