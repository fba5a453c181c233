/*
 * Shows one image-text cell: on the loading page state it asks GraphicPresenter for the cell, then
 * puts the HTML content into an HtmlView, the cell name in the toolbar and one downloadable row
 * per attachment. When Constant.getRole() returns 1 and the resource type is 1, it builds a
 * BeanPush and counts seconds with a one-second timer. onResume zeroes the count, and onStop sends
 * it through PushPresenter with a timestamp and a key from CommonUtil. Every onStop also posts a
 * refresh event on EventBus, and onDestroyView releases the download helper.
 */
package com.rallevel.resourcecenter.app.zjy.graphic;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.Gson;
import com.prinono.widget.nineGrid.HtmlView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.commonInterface.push.BeanPush;
import com.seltavex.compentservice.commonInterface.push.PushPresenter;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.TcpUtil;
import com.seltavex.compentservice.utils.download.DownloadUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;

import java.text.ParseException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class GraphicFragment extends BaseMvpFragment<GraphicPresenter> implements GraphicContract.View {
    public static final String TAG = "GraphicFragment";

    private String mOpenClassId;
    private String mCourseOpenId;
    private BeanResource mResource;
    /**
     * Non-null only when initView passed the role and type checks; onStop uses it as the switch
     * for sending study time.
     */
    private BeanPush mBeanPush;
    /**
     * Read only from the arguments; newInstance never sets it, so it stays false unless a caller
     * adds the flag itself.
     */
    private boolean isHideToolbar = false;
    @BindView(R2.id.tv_content)
    HtmlView mTvContent;
    @BindView(R2.id.lv_annex)
    LinearLayout mLvAnnex;

    //学生学习时长（秒）
    private long mStudyTime = 0;
    private DownloadUtils mDownloadUtil;

    @Override
    protected void initPresenter() {
        mPresenter = new GraphicPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            mResource = mBundle.getParcelable(BeanResource.TAG);
            mCourseOpenId = mBundle.getString("ykt_course_open_id");
            mOpenClassId = mBundle.getString("ykt_open_class_id");
            isHideToolbar = mBundle.getBoolean("isHideToolbar",false);
        }

        updateConstantCode();

    }

    public static GraphicFragment newInstance(String courseOpenId, String classOpenId, BeanResource resource) {
        Bundle bundle = new Bundle();
        bundle.putString("ykt_course_open_id",courseOpenId);
        bundle.putString("ykt_open_class_id",classOpenId);
        bundle.putParcelable(BeanResource.TAG,resource);
        GraphicFragment fragment = new GraphicFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initView() {
        // Both checks must hold; otherwise no timer runs and onStop sends nothing, though the
        // download helper is still created.
        if (Constant.getRole() == 1 && 1 == mResource.getType()){
            mBeanPush = new BeanPush(mCourseOpenId, mOpenClassId, mResource.getCellId(), mResource.getCellLogId(), mResource.getStuCellPicCount()
                    , mResource.getStuStudyNewlyPicNum(), mResource.getToken(),"","","");

            // interval(0, 1, SECONDS) ticks at once and then every second, so about 5.5 s on
            // screen gives 6 ticks; binding to DESTROY_VIEW stops it with the view, not on pause
            // or stop.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(Integer.MAX_VALUE)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new BaseObserver(this, new ObserverOnNext<Long>() {
                        @Override
                        public void onNext(Long value) {
                            KLog.e(mStudyTime);
                            mStudyTime++;
                        }
                    }));
        }
        mDownloadUtil = new DownloadUtils(mContext);
    }

    @Override
    public void initTopView(View topView) {
        super.initTopView(topView);

        // When hidden, the title is not set here; getImgTextUrlSuccess still writes the cell name
        // to mToolbarTitle later.
        if (isHideToolbar){
            mToolbar.setVisibility(View.GONE);
        }else {
            mToolbarTitle.setText(mResource.getTitle());
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_zjy_graphic;
    }

    @Override
    public void showMessage(@NonNull String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(@NonNull PageType pageType) {
        // Only the loading state starts the request; other page states are ignored here.
        switch (pageType) {
            case loading:
                mPresenter.getImgTextUrl(mCourseOpenId,mResource.getCellId());
                break;
        }
    }

    @Override
    public void getImgTextUrlSuccess(BeanGraphicBase bean) {
        // Content, toolbar title and attachments all come from the same cellInfo; the title set in
        // initTopView is replaced by the cell name.
        mTvContent.setText(bean.getCellInfo().getCellContent());
        mToolbarTitle.setText(bean.getCellInfo().getCellName());
        showAnnexFile(bean.getCellInfo().getRarJsonData());
    }

    private void showAnnexFile(List<BeanGraphicBase.CellInfoBean.RarJsonDataBean> rarJsonData) {
        // Clearing first keeps rows from piling up when the request succeeds more than once.
        mLvAnnex.removeAllViews();
        for (int i = 0; i < rarJsonData.size(); i++) {
            BeanGraphicBase.CellInfoBean.RarJsonDataBean data = rarJsonData.get(i);
            View annexItem = View.inflate(mContext, R.layout.res_item_img_text, null);
            TextView tvTitle = annexItem.findViewById(R.id.tv_annex_title);
            ImageView ivDownload = annexItem.findViewById(R.id.iv_annex_download);
            tvTitle.setText(data.getDocTitle());
            ivDownload.setOnClickListener(v -> {
                // Gson returns null for a null or empty string, which is the case the message
                // covers; the parsed bean then gets this page's cell id and the attachment title
                // before download.
                BeanResource be = new Gson().fromJson(data.getResourceUrl(),BeanResource.class);
                if (be == null){
                    showToast("下载地址有误,请稍后再试!");
                    return;
                }
                be.setCellId(mResource.getCellId());
                be.setTitle(data.getDocTitle());
                mDownloadUtil.download(be);
            });
            // Adding at index i keeps rows in list order.
            mLvAnnex.addView(annexItem,i);
        }
    }

    private void updateConstantCode() {
        TcpUtil.getInstance().TcpUtilConnect();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer is not paused between onStop and onResume, so this reset discards those ticks
        // and each visible period is counted from zero.
        mStudyTime = 0;

    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBeanPush != null){
            mBeanPush.setStuCellViewTime(mStudyTime);
            // If dateToStamp throws, answerTime stays null and that null is passed on to
            // getSecretKey and the push.
            String answerTime = null;
            try {
                answerTime = CommonUtil.dateToStamp();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String secretKey = CommonUtil.getSecretKey(answerTime,mResource.getCellId());
            mBeanPush.setStuId(Constant.getUserId());
            mBeanPush.setAnswerTime(answerTime);
            mBeanPush.setSecretKey(secretKey);
            PushPresenter.newStuProcessCellLog(mBeanPush);
        }
        // Posted on every stop, with or without a push.
        MessageEvent refresh = new MessageEvent();
        refresh.setKey("ykt_refresh_directory_list");
        EventBus.getDefault().post(refresh);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when initView never ran; it is destroyed with the view, matching where initView
        // creates it.
        if (mDownloadUtil != null){
            mDownloadUtil.destroy();
        }
    }
}
