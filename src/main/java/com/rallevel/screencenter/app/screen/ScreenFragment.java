/*
 * Drives the screen-casting page: it shows whether a full cast (RealCastService) or a half cast
 * (ScreenUtil) is live, lists today's classroom teaching sessions, and routes taps to casting and
 * teaching tools through ARouter. Connection state is re-read by updateScreen on start, resume,
 * refresh and EventBus events, while the session list arrives from ScreenPresenter through
 * getFaceTeachListSuccess. The stored screen address in Constant, a ';'-separated string, decides
 * whether a tap connects directly or sends the user to the classroom list or scanner. When a
 * direct connection is made, the helpers set Constant's screen type and close the other cast mode.
 */
package com.rallevel.screencenter.app.screen;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brasavia.classroom.connect.NsConnectHelper;
import com.brasavia.classroom.connect.NsConnectService;
import com.brasavia.rtsp.RealCastService;
import com.brasavia.rtsp.model.RecordModel;
import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.screencenter.R;
import com.rallevel.screencenter.R2;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.compentservice.screen.ScreenUtil;
import com.seltavex.compentservice.screen.mqtt.MqttEntity;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.GetPhotoBySys;
import com.seltavex.compentservice.widget.PpwEditView;
import com.seltavex.library_utils.IpUtils;
import com.seltavex.library_utils.LogUtils;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:投屏
 */

public class ScreenFragment extends BaseMvpFragment<ScreenPresenter> implements ScreenContract.IView {
    @BindView(R2.id.mTvScreenState)
    TextView mTvScreenState;

    @BindView(R2.id.mCloseScreen)
    TextView mCloseScreen;
    @BindView(R2.id.mRvList)
    RecyclerView mRvList;
    @BindView(R2.id.mRefresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R2.id.mFaceTeachTitle)
    TextView mFaceTeachTitle;
    /**
     * Created in initView with no data; getFaceTeachListSuccess replaces its contents and its
     * footer on every load.
     */
    private ScreenAdapter mAdapter;
    private static String TAG = "ScreenFragment";
    /**
     * Kept after a tv_picture tap so onActivityResult can ask the same window to resolve the
     * picked image; it stays null until then.
     */
    private ChooseActionPopWindow chooseActionPopWindow;

    @Override
    protected int setLayout() {
        return R.layout.scr_fragment_screen;
    }

    /**
     * Arguments are an empty Bundle; the fragment reads no arguments.
     */
    public static ScreenFragment newInstance() {
        Bundle args = new Bundle();
        ScreenFragment fragment = new ScreenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ScreenPresenter();
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        mToolbarTitle.setText("投屏");
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("投屏帮助");
        // The help button opens the shared web page activity with a help URL and a page title as
        // string extras.
        mRightButton.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/web_center/WebActivity")
                    .withString("ykt_url", "https://help.example/help-doc/%E5%B8%B8%E8%A7%81%E9%97%AE%E9%A2%98/%E6%95%99%E5%B8%88%E5%A6%82%E4%BD%95%E8%BF%9B%E8%A1%8C%E6%8A%95%E5%B1%8F.html?tdsourcetag=s_pctim_aiomsg")
                    .withString("ykt_course_title", "投屏帮助")
                    .navigation();
        });
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh goes through the same loading path as onResume, so a swipe re-reads cast
        // state and re-requests the list.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mAdapter = new ScreenAdapter(R.layout.scr_item_main_faceteach, null);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Returns early when CommonUtil.isNotFastClick() reports a repeat tap, so one tap
            // opens one activity.
            if (!CommonUtil.isNotFastClick()) {
                return;
            }
            // The tapped session is serialised to JSON with Gson and handed over as a string
            // extra, so the receiving activity must parse the same bean shape.
            ARouter.getInstance().build("/faceteach/FaceTeachActivity")
                    .withString("ykt_bundle_data",new Gson().toJson(mAdapter.getItem(position)))
                    .navigation();
        });
        mAdapter.setOnItemLongClickListener(new BaseAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseAdapter ad, View view, int position) {
                // A long press opens the delete flow for that item's id; requireNonNull throws if
                // the adapter has no item at that position.
                deleteFaceTeach(Objects.requireNonNull(mAdapter.getItem(position)).getId(), mRvList);
                return true;
            }
        });
        mRvList.setAdapter(mAdapter);

        // Closing also clears the stored screen address, so the next full or half tap goes to the
        // classroom list or the scanner instead of connecting directly.
        mCloseScreen.setOnClickListener(v -> {
            closeScreen();
            Constant.setScreenText("");
        });
    }
    /**
     * Tears down the classroom connection and the half cast, then lets updateScreen re-read the
     * live state instead of assuming the page is disconnected.
     */
    private void closeScreen() {
        NsConnectHelper.getInstance().destroyConnect();
        NsConnectService.endConnect();
        ScreenUtil.getInstance().close(true);
        showMessage("投屏已关闭");
        updateScreen();
    }

    /**
     * Same teardown as closeScreen but without the toast.
     */
    private void closeScreenByHalf() {
        NsConnectHelper.getInstance().destroyConnect();
        NsConnectService.endConnect();
        ScreenUtil.getInstance().close(true);
        updateScreen();
    }

    /**
     * Shows a bottom popup with only delete in use (edit is hidden); delete asks for confirmation,
     * and only the confirm button calls the presenter, whose success lands in delFaceTeachSuccess.
     */
    public void deleteFaceTeach(final String id, View parent) {
        PpwEditView mEditView = new PpwEditView(mContext, new PpwEditView.IOnClickListener() {
            @Override
            public void onDelete() {

                SweetAlertDialog mSweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("删除此课堂教学后不能恢复")
                        .setContentText("确定删除？")
                        .setCancelText("取消")
                        .setConfirmClickListener(sDialog -> {
                            mPresenter.delFaceTeach(id);
                            sDialog.dismissWithAnimation();
                        })
                        .setCancelClickListener(Dialog::dismiss);
                mSweetAlertDialog.show();
            }

            @Override
            public void onEdit() {
            }

            @Override
            public void onCancel() {
            }
        });
        // The slide animation is kept at its end state (fill-after) and applied to both the popup
        // body and its cancel view before the popup is shown at the bottom of parent.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
        animation.setFillAfter(true);
        mEditView.getPpwAnim().startAnimation(animation);
        mEditView.getTvCancel().startAnimation(animation);
        mEditView.getTvEdit().setVisibility(View.GONE);
        mEditView.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showMessage(@NonNull String message) {
        showToast(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        setCurrentPage(PageType.loading);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        if (mRefresh == null) return;
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                if (mRefresh != null) {
                    mRefresh.setRefreshing(true);
                }
                updateScreen();
                mPresenter.getFaceTeach();
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if ("socket_connect_state_change".equals(event.getKey())) {
            //socket连接状态变化时
            updateScreen();
        }
        if (event.message == MessageEvent.MessageType.StartCast) {//投屏事件
            updateScreen();
        }

        if ("socket_connect_confirm_login".equals(event.getKey())) {//二维码登录确认
            mTvScreenState.setText("请在网页端单击《点击进入投屏》按钮");
            mTvScreenState.setTextColor(ContextCompat.getColor(getContext(), R.color.active_color1));
        }
    }

    /**
     * 全投屏关闭或电脑端退出时显示未连接
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThread(com.brasavia.rtsp.event.MessageEvent event) {
        if (event.message == com.brasavia.rtsp.event.MessageEvent.MessageType.CloseAll) {
            LogUtils.iTag(TAG, "onEvent: CloseAll");
            screenDisConnect();
        } else if (event.message == com.brasavia.rtsp.event.MessageEvent.MessageType.PC_EXIT) {
            LogUtils.iTag(TAG, "onEvent: PC_EXIT");
            screenDisConnect();
        }
    }


    @Override
    public void getFaceTeachListSuccess(BeanZjyFaceTeachBase bean) {
        mAdapter.setNewData(bean.getDataList());
        if (bean.getDataList() != null && bean.getDataList().size() > 0) {
            mAdapter.removeAllFooterView();
            mFaceTeachTitle.setText("今日课堂教学(" + bean.getDataList().size() + ")");

        } else {
            mFaceTeachTitle.setText("今日课堂教学(" + 0 + ")");
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.scr_item_main_faceteach_empty, mRvList, false);
            TextView hintTv = emptyView.findViewById(R.id.empty_hint);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            String addStr = "您今日还没有课堂教学，点击 【新增】 或点击右上角 【查看全部】 \n\n帮助中心:如何创建课堂教学?";
            builder.append(addStr);

            // Each clickable span draws in the paint's link color without underline and checks for
            // repeat taps before routing.
            ClickableSpan addFaceTeachSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (!CommonUtil.isNotFastClick()) {
                        return;
                    }
                    // The add page gets all four course and class extras as null, so it opens
                    // without a preselected course or class.
                    ARouter.getInstance()
                            .build("/faceteach/AddFaceTeachActivity")
                            .withString("ykt_course_open_id", null)
                            .withString("ykt_open_class_id", null)
                            .withString("ykt_course_open_name", null)
                            .withString("ykt_open_class_name", null)
                            .navigation();
                }
            };
            ClickableSpan allFaceTeachSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (!CommonUtil.isNotFastClick()) {
                        return;
                    }
                    ARouter.getInstance().build("/zjy/AllFaceTeachActivity")
                            .withBoolean("ykt_is_from_class", false)
                            .withString("ykt_fragment_id", "AllFaceTeachListFragment")
                            .navigation();
                }
            };
            ClickableSpan helpSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (!CommonUtil.isNotFastClick()) {
                        return;
                    }
                    ARouter.getInstance()
                            .build("/web_center/WebActivity")
                            .withString("ykt_url", "https://help.example/help-doc/%E6%93%8D%E4%BD%9C%E8%A7%86%E9%A2%91/%E8%AF%BE%E5%A0%82%E6%95%99%E5%AD%A6%EF%BC%88%E6%89%8B%E6%9C%BA%E7%AB%AF%EF%BC%89.html")
                            .withString("ykt_course_title", "帮助")
                            .navigation();
                }
            };


            // Span ranges are found with indexOf on the same literal, so the marker texts in
            // addStr and in these calls must change together, or indexOf returns -1 and setSpan
            // gets an invalid range.
            builder.setSpan(addFaceTeachSpan, addStr.indexOf("【新增】"), addStr.indexOf("【新增】") + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(allFaceTeachSpan, addStr.indexOf("【查看全部】"), addStr.indexOf("【查看全部】") + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(helpSpan, addStr.indexOf("如何创建课堂教学?"), addStr.indexOf("如何创建课堂教学?") + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#04AD84"));
            builder.setSpan(colorSpan, addStr.indexOf("【新增】"), addStr.indexOf("【新增】") + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(colorSpan, addStr.indexOf("【查看全部】"), addStr.indexOf("【查看全部】") + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(colorSpan, addStr.indexOf("如何创建课堂教学?"), addStr.indexOf("如何创建课堂教学?") + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod is what makes the ClickableSpans receive taps; without it the
            // text only looks like links.
            hintTv.setMovementMethod(LinkMovementMethod.getInstance());
            hintTv.setText(builder);
            mAdapter.setFooterView(emptyView);
        }
    }

    @Override
    public void getMqttData(MqttEntity mqttEntity) {
        ScreenUtil.getInstance().startService(getContext(), mqttEntity);
    }

    @Override
    public void delFaceTeachSuccess(BeanBase bean) {
        //刷新并发送更新课堂教学列表事件
        setCurrentPage(PageType.loading);
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("ykt_reload_faceteach_list");
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * 不自动加载，数据在 onResume 中获取
     */
    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Updates the cast labels as soon as the page becomes visible; onResume then runs the full
        // loading path.
        updateScreen();
    }


    /**
     * 更新界面显示
     */
    private void updateScreen() {
        if (isRealCastServiceRunning()) {//如果全投屏连接中
            screenConnect();
            mTvScreenState.setText("全投屏已连接");
        } else if (ScreenUtil.getInstance().isConnected()) {//如果半投屏连接中
            screenConnect();
            mTvScreenState.setText("半投屏已连接");
        } else {
            screenDisConnect();
        }
    }


    /**
     * 投屏未连接
     */
    private void screenDisConnect() {
        // INVISIBLE hides the close button but keeps its layout space, so the label does not
        // shift.
        mCloseScreen.setVisibility(View.INVISIBLE);
        mTvScreenState.setText("投屏未连接");
        Drawable blackIc = getResources().getDrawable(R.drawable.scr_ic_svg_screen_black);
        mTvScreenState.setCompoundDrawablesWithIntrinsicBounds(blackIc, null, null, null);
        // setCompoundDrawablePadding takes pixels, so the gap is 4 px and not density-scaled.
        mTvScreenState.setCompoundDrawablePadding(4);
        mTvScreenState.setTextColor(ContextCompat.getColor(getContext(), R.color.font_color_light));
    }

    /**
     * 投屏已连接
     */
    private void screenConnect() {
        mCloseScreen.setVisibility(View.VISIBLE);
        Drawable screenIc = getResources().getDrawable(R.drawable.scr_ic_svg_screen_maincolor);
        mTvScreenState.setCompoundDrawablesWithIntrinsicBounds(screenIc, null, null, null);
        mTvScreenState.setCompoundDrawablePadding(4);
        mTvScreenState.setTextColor(ContextCompat.getColor(getContext(), R.color.mainColor));
    }

    @OnClick({R2.id.faceteach_all, R2.id.tv_full_screen, R2.id.im_full_screen, R2.id.tv_full_des,
            R2.id.im_half_screen, R2.id.tv_half_screen, R2.id.tv_half_des, R2.id.tv_black_board,
            R2.id.tv_picture, R2.id.tv_course_ware, R2.id.tv_remote_input, R2.id.tv_desk})
    public void onViewClicked(View view) {
        // Taps on a label, its icon or its description share one branch, so the three views act as
        // one button.
        int vId = view.getId();
        /*查看全部*/
        if (vId == R.id.faceteach_all) {
            ARouter.getInstance().build("/zjy/AllFaceTeachActivity")
                    .withBoolean("ykt_is_from_class", false)
                    .withString("ykt_fragment_id", "AllFaceTeachListFragment")
                    .navigation();

        } else if (vId == R.id.tv_full_screen || vId == R.id.im_full_screen || vId == R.id.tv_full_des) {
            /*开启全屏投屏*/
            if (isRealCastServiceRunning()) {
                showMessage("正在同屏中,请先断开当前投屏！");
                return;
            }

            /*如果投屏地址为空，则进入教室列表*/
            if (TextUtils.isEmpty(Constant.getScreenText())) {
                Constant.setScreenType(2);
                ARouter.getInstance().build("/screen_center/ClassRoomActivity").navigation();
            } else {
                /*显示端投屏或ip不匹配时进入教室列表*/
                if (checkIsDP(Constant.getScreenText()) || !checkIp(Constant.getScreenText())) {
                    Constant.setScreenType(2);
                    ARouter.getInstance().build("/screen_center/ClassRoomActivity").navigation();
                } else {
                    if (ScreenUtil.getInstance().isConnected()) {
                        /*半投屏已连接时直接连接全投屏*/
                        directConnectionFull(Constant.getScreenText());
                    } else {
                        /*半投屏未连接时进入教室列表*/
                        Constant.setScreenType(2);
                        ARouter.getInstance().build("/screen_center/ClassRoomActivity").navigation();
                    }
                }
            }

        } else if (vId == R.id.im_half_screen || vId == R.id.tv_half_screen || vId == R.id.tv_half_des) {
            /*开启半投屏*/
            if (TextUtils.isEmpty(Constant.getScreenText())) {
                /*如果Url连接为空，默认进入扫码界面*/
                startHalfScreen();
            } else {
                /*其他情况需要进行直接连接操作*/
                if (isRealCastServiceRunning() && !checkIsDP(Constant.getScreenText()) && checkIp(Constant.getScreenText())) {
                    directConnectionHalf();
                } else {
                    startHalfScreen();
                }
            }
        }


        /*开启黑板*/
        else if (vId == R.id.tv_black_board) {
            ARouter.getInstance().build("/resource_center/BlackBoardActivity")
                    .navigation();
        }

        /*开启图片*/
        else if (vId == R.id.tv_picture) {
            // The picker window is anchored to the toolbar title; its result comes back through
            // onActivityResult.
            chooseActionPopWindow = ChooseActionPopWindow.newInstance(this, null, mContext);
            chooseActionPopWindow.setShowLocation(mToolbarTitle);
            chooseActionPopWindow.performImage();
        }

        /*课件播放*/
        else if (vId == R.id.tv_course_ware) {
            ARouter.getInstance()
                    .build("/zjy/ZjyActivity")
                    .withString("ykt_fragment_id", "AllCourseContainerFragment")
                    .navigation();
        }
        /*快捷输入*/
        else if (vId == R.id.tv_remote_input) {
            startQuickInput();
        }

        /*录像（需全投屏已连接）*/
        else if (vId == R.id.tv_desk) {
            // Video capture is only offered while a full cast is live; the system camera app
            // handles the recording.
            if (!isRealCastServiceRunning()) {
                ToastUtil.showShort("全投屏未连接");
                return;
            }
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (2000 == requestCode) {//拍照
            // A non-empty photo path is opened in the blackboard page as its ykt_url extra for
            // editing.
            String path = GetPhotoBySys.getImage(getContext(), requestCode, resultCode, data);
            if (!StringUtils.isEmpty(path)) {//进入黑板视图编辑
                ARouter.getInstance().build("/resource_center/BlackBoardActivity")
                        .withString("ykt_url", path)
                        .navigation();
            }
        } else if (chooseActionPopWindow != null) {//选择图片
            // Any request code other than 2000 is treated as an image pick. This needs
            // chooseActionPopWindow from the tv_picture click and is skipped without it. Only the
            // first returned path is used.
            ArrayList<String> filePathList = chooseActionPopWindow.getFilePath(mContext, requestCode, resultCode, data);
            if (filePathList.size() > 0) {
                String path = filePathList.get(0);
                if (!StringUtils.isEmpty(path)) {//进入黑板视图编辑
                    ARouter.getInstance().build("/resource_center/BlackBoardActivity")
                            .withString("ykt_url", path)
                            .navigation();
                }
            }
        }
    }

    /**
     * 进行半投屏
     */
    private void startHalfScreen() {
        // Refuses while a full cast is live; otherwise it sets screen type 0 and opens the scanner
        // page in scan mode with status 1.
        boolean running = isRealCastServiceRunning();
        if (running) {
            showMessage("正在同屏中,请先断开当前投屏！");
        } else {
            Constant.setScreenType(0);
            //扫描二维码
            ARouter.getInstance()
                    .build("/screen_center/ScreenMainActivity")
                    .withString("ykt_data_type", "scan")
                    .withInt("ykt_status", 1)
                    .navigation();
        }
    }


    /**
     * 是否正在全屏投影中
     */
    private boolean isRealCastServiceRunning() {
        // Reads RealCastService's static live flag, so every check in this class sees the same
        // full-cast state.
        return RealCastService.isLive();
    }

    /**
     * 启动快速输入
     */
    private void startQuickInput() {
        // Quick input only opens while a full cast is live; otherwise it shows a toast.
        boolean running = isRealCastServiceRunning();
        if (running) {
            ARouter.getInstance().build("/screen_center/QuickInputActivity").navigation();
        } else {
            ToastUtil.showShort("全投屏未连接，请先连接全投屏");
        }
    }

    /**
     * 判断投屏地址中的ip是否匹配
     *
     * @param url 投屏地址
     * @return true ：符合  false 不符合
     */
    private boolean checkIp(String url) {
        // The second field is passed to IpUtils.matchIp, and a non-empty result counts as a match.
        // The limit of -1 keeps empty trailing fields, so "a;;c" still has three parts.
        String[] split = url.split(";", -1);
        return !TextUtils.isEmpty(IpUtils.matchIp(mContext, split[1]));
    }

    /**
     * 判断是不是显示端投屏
     *
     * @param url 投屏地址
     * @return true ：为显示端投屏  false 不是显示端投屏
     */
    private boolean checkIsDP(String url) {
        String[] split = url.split(";", -1);
        // Example: "a;b" (2 parts) is display-side, "a;b;c" (3) is not, "a;b;c;icveplayer" is not,
        // and "a;b;c;x" is; three parts or a fourth field of "icveplayer" mean a direct cast is
        // possible.
        return split.length <= 2 || split.length > 3 && !"icveplayer".equals(split[3]);
    }

    /**
     * 进行直接连接全投屏
     */
    private void directConnectionFull(String url) {
        // The push target is the IP matched from field 1 with field 2 as the stream id and a fixed
        // port; the lock flag is cleared before starting the push.
        Constant.setIsLiteVersion(true);
        String[] split = url.split(";", -1);
        String ip = IpUtils.matchIp(mContext, split[1]);
        RecordModel model = new RecordModel();
        model.ip = ip;
        model.streamid = split[2];
        model.port = "555";
        RealCastService.isLock = false;
        RealCastService.startPush(mContext, model);
        // finish only schedules the host activity's end, so the screen-type updates and half-cast
        // close below still run in this call.
        getActivity().finish();
        Constant.setScreenType(2);//全屏
        Constant.setScreenNewtype(2);//全屏
        //关闭半屏幕投屏
        ScreenUtil.getInstance().close(false);
    }

    /**
     * 进行直接连接半投屏
     */
    private void directConnectionHalf() {
        String screenText = Constant.getScreenText();
        String[] split = screenText.split(";", -1);
        // Three parts: field 0 is the socket id and field 2 goes to the half-cast service. Two or
        // five parts: field 0 is sent to the presenter, and getMqttData starts the service later;
        // new type 3 or 4 marks which form was used.
        if (split.length == 3) {//三段式二维码
            ScreenManager.socketId = split[0];
            ScreenUtil.getInstance().startService(getContext(), split[2], split[0]);
            getActivity().finish();
            Constant.setScreenType(0);//半屏
            Constant.setScreenNewtype(1);
            //关闭全投屏推流
            RealCastService.closePush();
        } else if (split.length == 2 || split.length == 5) {//两段或五段式二维码
            mPresenter.getMqttData(split[0]);
            Constant.setScreenType(0);//半屏
            if (split.length == 2) {
                Constant.setScreenNewtype(3);
            } else {
                Constant.setScreenNewtype(4);
            }
            //关闭全投屏推流
            RealCastService.closePush();
        } else {//二维码不对
            // Any other part count is treated as a bad QR code: a message is shown and the host
            // activity is closed.
            showMessage("二维码有误！");
            getActivity().finish();
        }
    }


}
