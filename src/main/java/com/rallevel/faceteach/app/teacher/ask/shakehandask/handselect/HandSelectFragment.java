/*
 * Lets a teacher pick students for a question from a searchable, sortable list and submit them.
 * Searching, tapping a sort tab and pull-to-refresh all send the same presenter request with the
 * current sort column, direction and search text, and each successful load clears the selection.
 * Selection is kept in two places that must stay in step: the checked flag on each adapter item,
 * which the row draws, and mBeanAllAskStuList, which drives the count label and the submitted ids.
 * Submitting sends the ids; on success it opens the shake-hand screen and finishes this activity.
 */
package com.rallevel.faceteach.app.teacher.ask.shakehandask.handselect;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.ask.bean.BeanAllAskStuListBase;
import com.rallevel.faceteach.app.teacher.ask.bean.BeanSaveQuizStuBase;
import com.rallevel.faceteach.app.teacher.ask.shakehandask.ShakeHandFragment;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HandSelectFragment extends BaseMvpFragment<HandSelectPresenter> implements HandSelectContract.View {

    public static final String TAG = "HandSelectFragment";
    /**
     * Read from the arguments; its course-open id and id go into every list request, and it is
     * handed on to the next screen.
     */
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mBeanZjyFaceTeach;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.rb_number)
    RadioButton mRbNumber;
    @BindView(R.id.rb_frequency)
    RadioButton mRbFrequency;
    @BindView(R.id.rb_score)
    RadioButton mRbScore;
    @BindView(R.id.v_bar)
    View mVBar;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.cb_select_all)
    CheckBox mCbSelectAll;
    @BindView(R.id.tv_placement)
    TextView mTvPlacement;
    /**
     * Question id from the "ykt_id" argument; sent with list requests and the save call, and
     * passed on after saving.
     */
    private String mAskId;
    /**
     * A third of the screen width, set in initViewBar; the indicator bar is this wide and the
     * three tabs sit at offsets 0, barWidth and 2*barWidth.
     */
    private int barWidth;
    /**
     * Current x offset of the indicator bar, used as the start of the next slide animation.
     */
    private int currentPosition = 0;
    private String orderColumn = "StuNo";//排序列名称，StuNo-学号,joinAskCount-提问次数,joinAskScore-提问得分
    /**
     * One direction value is shared by all three sort tabs, and each tab tap flips it before
     * requesting, so switching to another column also flips whatever direction the previous column
     * left.
     */
    private String mIsAsc = "1"; //排序方向，0 或 1，默认为1
    private String mSearchBox = ""; //搜索框匹配内容
    private static final String NUMBER= "StuNo";  //学号
    private static final String FREQUENCY= "joinAskCount"; //参与提问次数
    private static final String SCORE= "joinAskScore"; //参与提问得分
    private HandSelectAdapter mAdapter;
    /**
     * Students currently picked; built from row taps and the select-all control and cleared on
     * each reload.
     */
    private List<BeanAllAskStuListBase.BeanAllAskStuList> mBeanAllAskStuList = new ArrayList<>();
    /**
     * Row count of the last load, compared with the selection size to tick select-all once every
     * row has been picked.
     */
    private int mListSize;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null.
        Bundle arguments = getArguments();
        if (null != arguments) {
            mAskId = arguments.getString("ykt_id");
            mBeanZjyFaceTeach = arguments.getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
        }
    }

    @Override
    public void initTopView(View v) {
        super.initTopView(v);
        mToolbarTitle.setText("提问");
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pulling goes through setCurrentPage(loading), which shows the spinner and reloads with
        // the current sort and search.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        // Starts with no data; rows arrive through getAllAskStuListSuccess.
        mAdapter = new HandSelectAdapter(R.layout.faceteach_item_hand_select_ask,null);
        mRvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mRvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view,mRvList);
        initViewBar();
        // The label shows the selection count, "确定(0)" at start.
        mTvPlacement.setText("确定("+mBeanAllAskStuList.size()+")");
        mEdtSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Each text change stores the text and reloads at once, so later sort taps and
                // refreshes keep the same filter.
                mSearchBox = s.toString();
                mPresenter.getAllAskStuList(mBeanZjyFaceTeach.getCourseOpenId(), mBeanZjyFaceTeach
                        .getId(),mAskId,orderColumn,mIsAsc,mSearchBox);
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping a checked row unpicks it and unticks select-all, since not every row is
            // picked any more; tapping an unchecked row picks it. Both the list and the item's
            // flag change, so the redrawn checkbox and the count agree.
            if (Objects.requireNonNull(mAdapter.getItem(position)).isChecked()){
                mBeanAllAskStuList.remove(mAdapter.getItem(position));
                mCbSelectAll.setChecked(false);
                Objects.requireNonNull(mAdapter.getItem(position)).setChecked(false);
            } else {
                mBeanAllAskStuList.add(mAdapter.getItem(position));
                Objects.requireNonNull(mAdapter.getItem(position)).setChecked(true);
            }
            // E.g. with 5 rows loaded, picking the fifth makes both sizes 5 and ticks select-all.
            if (mListSize == mBeanAllAskStuList.size()){
                mCbSelectAll.setChecked(true);
            }
            mTvPlacement.setText("确定("+mBeanAllAskStuList.size()+")");
            // Full redraw so the tapped row's checkbox reflects its new flag.
            mAdapter.notifyDataSetChanged();
        });
    }

    private void initViewBar() {
        // E.g. a 1080-pixel-wide display gives barWidth 360, putting the frequency tab at 360 and
        // the score tab at 720.
        barWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth()/3;
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mVBar.getLayoutParams();
        linearParams.width = barWidth;
        mVBar.setLayoutParams(linearParams);
    }

    @OnClick({R.id.rb_number, R.id.rb_frequency, R.id.rb_score,R.id.select_all,R.id.tv_placement})
    public void onClickViewed(View view) {
        int i = view.getId();
        if (i == R.id.rb_number) {
            // Each sort tab slides the bar from its recorded offset to its own, records the new
            // offset, then flips direction and reloads.
            setAnimationControl(mVBar, currentPosition, 0);
            currentPosition = 0;
            HandSelectNumber();
        } else if (i == R.id.rb_frequency) {
            setAnimationControl(mVBar, currentPosition, barWidth);
            currentPosition = barWidth;
            HandSelectFrequency();
        } else if (i == R.id.rb_score) {
            setAnimationControl(mVBar, currentPosition, 2 * barWidth);
            currentPosition = 2 * barWidth;
            HandSelectScore();
        }else if (i == R.id.select_all){
            // The selection is rebuilt from scratch: with no rows it stays empty and the box is
            // unticked; otherwise the box's current state decides whether every row is unpicked or
            // all are picked, and the box is toggled to match.
            mBeanAllAskStuList.clear();
            if (mAdapter.getData().size() == 0){
                mCbSelectAll.setChecked(false);
            }else {
                if (mCbSelectAll.isChecked()){
                    for (BeanAllAskStuListBase.BeanAllAskStuList beanAllAskStuList : mAdapter.getData()) {
                        beanAllAskStuList.setChecked(false);
                    }
                    mCbSelectAll.setChecked(false);
                }else{
                    for (BeanAllAskStuListBase.BeanAllAskStuList beanAllAskStuList : mAdapter.getData()) {
                        mBeanAllAskStuList.add(beanAllAskStuList);
                        beanAllAskStuList.setChecked(true);
                    }
                    mCbSelectAll.setChecked(true);
                }

            }
            mTvPlacement.setText("确定("+mBeanAllAskStuList.size()+")");
            mAdapter.notifyDataSetChanged();
        }else if (i == R.id.tv_placement){
            // With nothing picked this only shows a toast and sends no request.
            if (mBeanAllAskStuList.size() == 0){
                showToast("还没有选中学生");
                return;
            }
            submit();
        }
    }


    /**
     * Moves the view horizontally from fromX to toX over 100 ms; fillAfter keeps it drawn at toX
     * afterwards, because its layout position never changes and it would otherwise snap back to 0.
     */
    private void setAnimationControl(View mScrollerView, int fromX, int toX) {
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(100);
        animation.setInterpolator(new LinearInterpolator());
        mScrollerView.startAnimation(animation);
    }

    private void submit(){
        // Each id is followed by a comma, e.g. ids 7 and 9 give "7,9,".
        StringBuffer buffer = new StringBuffer();
        for (BeanAllAskStuListBase.BeanAllAskStuList bean :mBeanAllAskStuList){
            buffer.append(bean.getId()+",");
        }
        mPresenter.saveQuizStu(mAskId,2,buffer.toString(),0);
    }

    /**
     * Selects the student-number column, flips the shared direction and shows the matching arrow
     * on this tab (down when it becomes "0", up when "1"), resets the other tabs to up arrows in
     * black, highlights this tab and reloads.
     */
    private void HandSelectNumber(){
        orderColumn = NUMBER;
        if (mIsAsc.equals("1")){
            mRbNumber.setText("↓ 学号");
            mIsAsc = "0";
        }else {
            mRbNumber.setText("↑ 学号");
            mIsAsc = "1";
        }
        mRbFrequency.setText("↑ 次数");
        mRbScore.setText("↑ 得分");
        mRbNumber.setTextColor(ContextCompat.getColor(mContext,R.color.mainColor));
        mRbFrequency.setTextColor(Color.BLACK);
        mRbScore.setTextColor(Color.BLACK);
        mPresenter.getAllAskStuList(mBeanZjyFaceTeach.getCourseOpenId(), mBeanZjyFaceTeach
                .getId(),mAskId,orderColumn,mIsAsc,mSearchBox);
    }

    /**
     * Same steps as HandSelectNumber, for the ask-count column.
     */
    private void HandSelectFrequency(){
        orderColumn = FREQUENCY;
        if (mIsAsc.equals("1")){
            mRbFrequency.setText("↓ 次数");
            mIsAsc = "0";
        }else {
            mRbFrequency.setText("↑ 次数");
            mIsAsc = "1";
        }
        mRbNumber.setText("↑ 学号");
        mRbScore.setText("↑ 得分");
        mRbFrequency.setTextColor(ContextCompat.getColor(mContext,R.color.mainColor));
        mRbNumber.setTextColor(Color.BLACK);
        mRbScore.setTextColor(Color.BLACK);
        mPresenter.getAllAskStuList(mBeanZjyFaceTeach.getCourseOpenId(), mBeanZjyFaceTeach
                .getId(),mAskId,orderColumn,mIsAsc,mSearchBox);
    }

    /**
     * Same steps as HandSelectNumber, for the ask-score column.
     */
    private void HandSelectScore(){
        orderColumn = SCORE;
        if (mIsAsc.equals("1")){
            mRbScore.setText("↓ 得分");
            mIsAsc = "0";
        }else {
            mRbScore.setText("↑ 得分");
            mIsAsc = "1";
        }
        mRbNumber.setText("↑ 学号");
        mRbFrequency.setText("↑ 次数");
        mRbScore.setTextColor(ContextCompat.getColor(mContext,R.color.mainColor));
        mRbNumber.setTextColor(Color.BLACK);
        mRbFrequency.setTextColor(Color.BLACK);
        mPresenter.getAllAskStuList(mBeanZjyFaceTeach.getCourseOpenId(), mBeanZjyFaceTeach
                .getId(),mAskId,orderColumn,mIsAsc,mSearchBox);
    }

    @Override
    public void getAllAskStuListSuccess(BeanAllAskStuListBase beanAllAskStuListBase) {
        // A fresh load drops the previous selection, resets the label to "确定(0)", records the new
        // row count and unticks select-all before showing the rows.
        mBeanAllAskStuList.clear();
        mTvPlacement.setText("确定("+mBeanAllAskStuList.size()+")");
        mListSize = beanAllAskStuListBase.getStuList().size();
        mCbSelectAll.setChecked(false);
        mAdapter.setNewData(beanAllAskStuListBase.getStuList());
    }

    @Override
    public void saveQuizStuSuccess(BeanSaveQuizStuBase beanSaveQuizStuBase) {
        // Hands the same question id and course object to the shake-hand screen, then finishes
        // this activity, so back navigation does not return to this list.
        Bundle bundle = new Bundle();
        bundle.putString("ykt_id", mAskId);
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mBeanZjyFaceTeach);
        startContainerActivity(ShakeHandFragment.class.getCanonicalName(), bundle);
        Objects.requireNonNull(getActivity()).finish();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_hand_select_ask;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HandSelectPresenter();
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Does nothing when the views are not bound.
        if (mRefresh == null) {
            return;
        }
        // The spinner is stopped first, so any page type except loading leaves it off; loading
        // turns it back on and reloads with the current sort and search.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case normal:
                mRefresh.setRefreshing(false);
                break;
            case loading:
                mRefresh.setRefreshing(true);
                mPresenter.getAllAskStuList(mBeanZjyFaceTeach.getCourseOpenId(), mBeanZjyFaceTeach
                        .getId(),mAskId,orderColumn,mIsAsc,mSearchBox);
                break;
        }
    }
}
