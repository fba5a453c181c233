/*
 * Teacher screen for one question session: it shows the question text and the students' list, lets
 * the teacher score a student, and ends the session. Every reload goes through
 * setCurrentPage(loading), which asks the presenter for the list. The presenter answers with
 * getStuAskedListSuccess, which fills the adapter and hands the students to ScreenManager. Reloads
 * come from a swipe, the timer, a matching push event and a saved score. Scoring runs row tap,
 * then PpwMarkScore, then mIBtnOnClickListener, then saveStuAskScore. Ending runs the button, a
 * progress dialog, overAsk, then overAskSuccess.
 */
package com.rallevel.faceteach.app.teacher.ask.robask;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.ask.bean.BeanStuAskListBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanMemberInfo;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.bean.PushEntity;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.compentservice.widget.PpwMarkScore;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RobAskFragment extends BaseMvpFragment<RobAskPresenter> implements RobAskContract.View {

    public static final String TAG = "RobAskFragment";

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    private RobAskAdapter mAdapter;

    /**
     * Id and display name of the question, read from the fragment arguments under "ykt_id" and
     * "ykt_name".
     */
    private String mAskId;
    private String mAskTitle;
    /**
     * The score and the row of the last scoring request are kept so saveStuAskScoreSuccess can
     * report them to ScreenManager.
     */
    private String mScore;
    /**
     * False until the first list arrives; ScreenManager.shakeStudents gets false once and true on
     * every later reload.
     */
    private boolean isRefresh = false;
    private SweetAlertDialog mDialog;
    private BeanStuAskListBase.BeanStuAskList mBeanStuAskList;
    /**
     * initView and several callbacks dereference this, so the arguments must carry it under
     * BeanZjyFaceTeach.TAG.
     */
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mBeanZjyFaceTeach;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mAskId = bundle.getString("ykt_id");
            mAskTitle = bundle.getString("ykt_name");
            mBeanZjyFaceTeach = bundle.getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
        }
    }

    @Override
    public void initTopView(View mRootView) {
        super.initTopView(mRootView);
        mToolbarTitle.setText(mAskTitle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ScreenManager resources are released when the view goes away unless
        // Constant.getOpenVedio() reports true.
        if(!Constant.getOpenVedio()){
            ScreenManager.closeResource();
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RobAskPresenter();
    }

    @Override
    public void initView() {
        content.setMovementMethod(ScrollingMovementMethod.getInstance());//让textview支持滚动
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // A swipe only requests the loading state; setCurrentPage starts the fetch.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        // Starts without data; setNewData fills it when the list arrives.
        mAdapter = new RobAskAdapter(R.layout.faceteach_item_stu_rob_ask, null);
        mRvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mRvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
        mAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int pos) {
                if (view.getId() == R.id.rl_mark_layout) {
                    // The popup gets the tapped row and the shared score listener and is shown at
                    // the bottom of the root view.
                    new PpwMarkScore(mContext, mAdapter.getItem(pos), mIBtnOnClickListener).showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
                }
            }
        });
        // Runs once each time the view is built, before polling starts, with this session's id.
        ScreenManager.startActivities(2, null,0,0,null,null,false,mBeanZjyFaceTeach.getId());
        // poll the list every 5 seconds until the fragment's view is destroyed
        Observable.interval(0,5, TimeUnit.SECONDS)
                .take(Integer.MAX_VALUE)
                .compose(RxUtils.schedulersTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        setCurrentPage(PageType.loading);
                    }
                }, new Consumer<Throwable>() {
                    // An error ends the interval stream in RxJava, so polling stops until the view
                    // is created again.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_rob_ask;
    }

    /**
     * An empty score is ignored. Otherwise the score and the row are stored before the request is
     * sent, because the success callback reads them back.
     */
    private PpwMarkScore.IBtnOnClickListener mIBtnOnClickListener = new PpwMarkScore.IBtnOnClickListener() {
        @Override
        public void onClickSetScore(String score, Object obj) {
            if (TextUtils.isEmpty(score)) {
                return;
            }
            mScore = score;
            mBeanStuAskList = (BeanStuAskListBase.BeanStuAskList) obj;
            mPresenter.saveStuAskScore(score, mBeanStuAskList.getId(), mAskId);
        }
    };

    @Override
    public void getStuAskedListSuccess(BeanStuAskListBase data) {
        // The question's title and text are refreshed on every successful load, not only the list.
        title.setText(data.getTitle());
        content.setText(data.getContent());
        mAdapter.setNewData(data.getDataList());
        // Copies each row into a BeanMemberInfo for ScreenManager; an int score of 85 becomes the
        // string "85".
        List<BeanMemberInfo> memberInfos = new ArrayList<>(data.getDataList().size());
        for (BeanStuAskListBase.BeanStuAskList stu : data.getDataList()) {
            BeanMemberInfo info = new BeanMemberInfo();
            info.setAvator(stu.getAvator());
            info.setId(stu.getId());
            info.setName(stu.getName());
            info.setPerformanceScore(String.valueOf(stu.getPerformanceScore()));
            memberInfos.add(info);
        }
        ScreenManager.shakeStudents(mBeanZjyFaceTeach.getId(), mBeanZjyFaceTeach.getOpenClassIds(), mBeanZjyFaceTeach.getCourseOpenId(), memberInfos, isRefresh);
        isRefresh = true;
    }

    @OnClick(R.id.btn_over_answering)
    public void onClickViewed(View view) {
        switch (view.getId()) {
            // The dialog cannot be cancelled, so it stays up while overAsk is pending;
            // overAskSuccess reuses this same instance.
            case R.id.btn_over_answering:
                // progress dialog
                mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE);
                mDialog.setTitleText("请稍候").show();
                mDialog.setCancelable(false);
                mPresenter.overAsk(mAskId);
                break;
            default:
                break;
        }
    }

    @Override
    public void overAskSuccess(BeanBase baseBase) {
        // Turns the progress dialog into a result dialog carrying the server's message.
        mDialog.setTitleText(baseBase.getMsg());
        mDialog.setConfirmText("确定");
        mDialog.setConfirmClickListener(sDialog -> {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismissWithAnimation();
            }
            // Confirming closes the whole host activity, not just this fragment.
            getActivity().finish();
        });
        // switch to the success style
        mDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
    }

    @Override
    public void saveStuAskScoreSuccess(BeanBase baseBase) {
        showToast(baseBase.getMsg());
        // Reloads so the row shows its new score, then reports the stored student id, score and
        // name.
        setCurrentPage(PageType.loading);
        ScreenManager.markScore(mBeanStuAskList.getId(), mScore, mBeanStuAskList.getName());
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Only push events under "ykt_active_info" whose activity id matches this session trigger
        // a reload; other sessions' events are ignored.
        if ("ykt_active_info".equals(event.getKey())) {
            PushEntity entity = (PushEntity) event.getObj();
            if(entity.getActivityId().equals(mBeanZjyFaceTeach.getId())) {
                setCurrentPage(PageType.loading);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // mRefresh is null before binding and after unbind, so late timer ticks, pushes or
        // callbacks do nothing then.
        if (mRefresh == null) {
            return;
        }
        // The spinner is reset for every page type; only loading turns it back on and calls
        // getStuAskedList.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                mPresenter.getStuAskedList(mAskId);
                break;
            default:
                break;
        }
    }
}
