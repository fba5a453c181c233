/*
 * Teacher screen for a running ask: it lists the students in the ask, lets the teacher tick
 * students one by one or all at once, and scores one student or every ticked student through a
 * PpwMarkScore popup. The presenter fetches the list and saves scores. Each successful save
 * reloads the list and pushes the score to ScreenManager, and every loaded list is also pushed
 * there as member info. Score listeners store the score, the student and the name in fields that
 * the save callback reads back, so a listener call must come before its success callback. Other
 * actions switch to another selection screen, or end the ask and close the activity.
 */
package com.rallevel.faceteach.app.teacher.ask.shakehandask;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.teacher.ask.bean.BeanStuAskListBase;
import com.rallevel.faceteach.app.teacher.ask.shakehandask.handselect.HandSelectFragment;
import com.rallevel.faceteach.app.teacher.ask.shakehandask.shakeask.ShakeSelectFragment;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanMemberInfo;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.compentservice.widget.PpwMarkScore;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ShakeHandFragment extends BaseMvpFragment<ShakeHandPresenter> implements ShakeHandContract.View {
    public static final String TAG = "ShakeHandFragment";

    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    private ShakeHandAdapter mAdapter;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R2.id.root_view)
    LinearLayout mRootView;
    @BindView(R2.id.cb_select_all)
    CheckBox   mCbSelectAll;
    @BindView(R2.id.tv_choose_man)
    TextView   mTvChooseMan;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.content)
    TextView content;
    private PopupWindow mPopWindow;


    /**
     * Ask id read from the ykt_id argument; it is sent with every list, score and end request and
     * passed on to the next selection screen.
     */
    private String                     mAskId;
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mBeanZjyFaceTeach;

    /**
     * Student last chosen for scoring; for a batch it is the last ticked student in list order.
     */
    private BeanStuAskListBase.BeanStuAskList mBeanStuAskList;
    private boolean mOrSelect=false;
    /**
     * Score and display name of the pending save, read back in saveStuAskScoreSuccess.
     */
    private String  mScore;
    private String mStuName;
    /**
     * False until the first list arrives, so only the first push to ScreenManager.shakeStudents
     * after creation passes false.
     */
    private boolean isRefresh=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values come from the arguments; the same keys are used again when handing over to
        // the next screen in showContinueChoosePpw.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mAskId = bundle.getString("ykt_id");
            mBeanZjyFaceTeach =bundle.getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ShakeHandPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_shake_hand;
    }
    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("提问");
    }
    @Override
    public void initView() {
        content.setMovementMethod(ScrollingMovementMethod.getInstance()) ;
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pulling to refresh goes through setCurrentPage(loading), which shows the spinner and
        // requests the list again.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        mAdapter = new ShakeHandAdapter(R.layout.faceteach_item_stu_rob_ask, null);
        mRvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mRvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);

        // Tapping a row toggles its checked flag. Unticking also clears select-all, while ticking
        // never sets it, even when every row ends up ticked. notifyDataSetChanged makes convert
        // redraw the checkboxes.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (Objects.requireNonNull(mAdapter.getItem(position)).isChecked()) {
                Objects.requireNonNull(mAdapter.getItem(position)).setChecked(false);
                mCbSelectAll.setChecked(false);
                mAdapter.notifyDataSetChanged();
            } else {
                Objects.requireNonNull(mAdapter.getItem(position)).setChecked(true);
                mAdapter.notifyDataSetChanged();
            }
        });

        // The mark area registered by the adapter opens a popup for this one student, and the
        // result comes back through mIBtnOnClickListener.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId()==R.id.rl_mark_layout){
                PpwMarkScore ppwMarkScore = new PpwMarkScore(mContext, mAdapter.getItem(position), mIBtnOnClickListener);
                ppwMarkScore.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
            }
        });

        ScreenManager.shake(mBeanZjyFaceTeach.getOpenClassIds(),mBeanZjyFaceTeach.getCourseOpenId(),mBeanZjyFaceTeach.getId());
    }

    @OnClick({R2.id.select_all, R2.id.tv_batch_score,R2.id.tv_end,R2.id.tv_choose_man})
    public void OnClickViewed(View view) {
        if (view.getId() == R.id.select_all) {
            // An empty list has nothing to select, so the box is forced unchecked.
            if (mAdapter.getData().size() == 0) {
                mCbSelectAll.setChecked(false);
            } else {
                // The box's current state decides the direction: if it is checked, every row and
                // the box are unticked; if it is clear, all are ticked. For example, with three
                // rows and the box clear, all three become ticked and the box is checked.
                if (mCbSelectAll.isChecked()) {
                    for (BeanStuAskListBase.BeanStuAskList temp : mAdapter.getData()) {
                        temp.setChecked(false);
                    }
                    mCbSelectAll.setChecked(false);
                } else {
                    for (BeanStuAskListBase.BeanStuAskList temp : mAdapter.getData()) {
                        temp.setChecked(true);
                    }
                    mCbSelectAll.setChecked(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (view.getId() == R.id.tv_batch_score) {
            // The batch popup opens only if at least one row is ticked. It receives the whole
            // list, and mClickListener later picks out the ticked rows itself.
            mOrSelect = false;
            for (BeanStuAskListBase.BeanStuAskList temp : mAdapter.getData()) {
                if (temp.isChecked()) {
                    mOrSelect = true;
                    break;
                }
            }
            if (mOrSelect) {
                PpwMarkScore ppwMarkScore = new PpwMarkScore(mContext, mAdapter.getData(), mClickListener);
                ppwMarkScore.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
            } else {
                showMessage("当前没有选中任何人");
            }
        }else if(view.getId()==R.id.tv_choose_man){
            // Any earlier popup is dismissed before a new one is built, so repeated taps do not
            // stack popups.
            if(mPopWindow!=null)
                mPopWindow.dismiss();
            showContinueChoosePpw();
        } else if (view.getId() == R.id.tv_end) {
            // Ending needs confirmation; the request goes out only on confirm, and overAskSuccess
            // then finishes the activity.
            new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("提示")
                    .setContentText("确定要结束提问吗？")
                    .setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        mPresenter.overAsk(mAskId);
                    })
                    .setCancelText(getResources().getString(R.string.cancel))
                    .setCancelClickListener(sweetAlertDialog ->
                             sweetAlertDialog.dismiss()
                            ).show();
        }
    }

    @Override
    public void getStuAskedListSuccess(BeanStuAskListBase bean) {
        // New data replaces all rows, so the select-all box is cleared to match.
        mCbSelectAll.setChecked(false);
        mAdapter.setNewData(bean.getDataList());
        title.setText(bean.getTitle());
        content.setText(bean.getContent());

        // Each row is copied into a BeanMemberInfo with its id, name, avatar and the score as
        // text, for the ScreenManager push.
        List<BeanMemberInfo> list=new ArrayList<>(bean.getDataList().size());
        for (BeanStuAskListBase.BeanStuAskList temp:bean.getDataList()){
            BeanMemberInfo bean1=new BeanMemberInfo();
            bean1.setAvator(temp.getAvator());
            bean1.setId(temp.getId());
            bean1.setName(temp.getName());
            bean1.setPerformanceScore(String.valueOf(temp.getPerformanceScore()));
            list.add(bean1);
        }
        ScreenManager.shakeStudents(mBeanZjyFaceTeach.getId(),mBeanZjyFaceTeach.getOpenClassIds(),mBeanZjyFaceTeach.getCourseOpenId(),list,isRefresh);
        isRefresh=true;
    }

    @Override
    public void saveStuAskScoreSuccess(BeanBase bean) {
        showMessage(bean.getMsg());
        // Reloading the list shows the new score. The push to ScreenManager uses the fields set by
        // the listener that started this save, and clearing mStuName afterwards leaves no stale
        // name for the next one.
        setCurrentPage(PageType.loading);
        ScreenManager.markScore(mBeanStuAskList.getId(),mScore,mStuName);
        mStuName="";
    }

    @Override
    public void overAskSuccess(BeanBase bean) {
        getActivity().finish();
    }

    /**
     * Single-student scoring: an empty score is ignored. Otherwise the score, the student and the
     * name are stored for saveStuAskScoreSuccess before the request is sent.
     */
    private PpwMarkScore.IBtnOnClickListener mIBtnOnClickListener=new PpwMarkScore.IBtnOnClickListener() {
        @Override
        public void onClickSetScore(String score, Object beanStuAskList) {
            if(TextUtils.isEmpty(score)){
                return;
            }
            mScore=score;
            mBeanStuAskList=(BeanStuAskListBase.BeanStuAskList)beanStuAskList;
            mStuName=mBeanStuAskList.getName();
            mPresenter.saveStuAskScore(score,mBeanStuAskList.getId(),mAskId);
        }
    };

    /**
     * Batch scoring: collects the ids of ticked rows in list order into one comma-joined string
     * with a trailing comma, keeps the first ticked name and adds the count to it. For three
     * ticked rows with ids a, b and c, the ids become "a,b,c," and the name becomes the first name
     * followed by "等3人". A single ticked row keeps just its own name.
     */
    private PpwMarkScore.IBtnOnClickListener mClickListener=new PpwMarkScore.IBtnOnClickListener() {
        @Override
        public void onClickSetScore(String score, Object beanStuAskLists) {
            if(TextUtils.isEmpty(score)){
                return;
            }
            mScore=score;
            StringBuffer sb=new StringBuffer();
            int count=0;
            for (BeanStuAskListBase.BeanStuAskList temp:mAdapter.getData()){
                if(temp.isChecked()){
                    count++;
                    sb.append(temp.getId()+",");
                    mBeanStuAskList=temp;
                    if(count==1) {
                        mStuName = temp.getName();
                    }
                }
            }
            if(count>0&&count!=1){
                mStuName=mStuName+"等"+count+"人";
            }
            mPresenter.saveStuAskScore(score, sb.toString(), mAskId);
        }
    };

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        // Returns early once the view bindings are gone and mRefresh is null.
        if (mRefresh == null) {
            return;
        }
        // The spinner is stopped first. Only loading restarts it and requests the list; any other
        // page type leaves it stopped.
        mRefresh.setRefreshing(false);
        switch (currentPage) {
            case normal:
                mRefresh.setRefreshing(false);
                break;
            case loading:
                mRefresh.setRefreshing(true);
                mPresenter.getStuAskedList(mAskId);
                break;
            default:
                break;
        }
    }

    private void showContinueChoosePpw() {
        // Builds a small popup a quarter of the screen width wide that offers two ways to pick
        // students. Each option opens its screen with the same ykt_id and teaching bean arguments
        // and then finishes the current activity.
        View continuePlayPpwView = LayoutInflater.from(mContext).inflate(R.layout.faceteach_ppw_currency_to_score_tea, null);
        WindowManager windowManager = getActivity().getWindowManager();
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        mPopWindow = new PopupWindow(continuePlayPpwView);
        mPopWindow.setWidth(width / 4);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The view is measured unconstrained because the popup height is WRAP_CONTENT, and that
        // height is needed to place the popup above the button before it is shown.
        continuePlayPpwView.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
        int popHeight = continuePlayPpwView.getMeasuredHeight();
        // A background is set together with setOutsideTouchable so that a touch outside dismisses
        // the popup.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        TextView chooseManView=continuePlayPpwView.findViewById(R.id.ppw_tv_choose_man);
        TextView shakeView=continuePlayPpwView.findViewById(R.id.ppw_tv_shake_shake);
        chooseManView.setOnClickListener(v -> {
            mPopWindow.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("ykt_id", mAskId);
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mBeanZjyFaceTeach);
            startContainerActivity(HandSelectFragment.class.getCanonicalName(), bundle);
            getActivity().finish();
        });
        shakeView.setOnClickListener(v -> {
            mPopWindow.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("ykt_id", mAskId);
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mBeanZjyFaceTeach);
            startContainerActivity(ShakeSelectFragment.class.getCanonicalName(), bundle);
            getActivity().finish();
        });


        // Show the popup centred horizontally above the choose-man button
        int[] localtion = new int[2];
        mTvChooseMan.getLocationOnScreen(localtion);
        // For a button at x 400 and 200 wide on a 1920-wide screen, the popup is 480 wide and
        // starts at 400 + 100 - 240 = 260. Its bottom edge sits 10 pixels above the button's top.
        mPopWindow.showAtLocation(mTvChooseMan, Gravity.NO_GRAVITY,
                (localtion[0] + mTvChooseMan.getWidth() / 2) - mPopWindow.getWidth() / 2,
                localtion[1] - popHeight - 10);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(!Constant.getOpenVedio()){    //只有视频关闭时才释放投屏资源
            ScreenManager.closeResource();
        }
    }
}
