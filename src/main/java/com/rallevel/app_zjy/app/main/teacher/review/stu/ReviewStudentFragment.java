/*
 * Lists students waiting to join a class and lets the teacher search, jump by letter, tick
 * students, and approve or ignore them in one batch. Every search text change and every
 * pull-to-refresh asks the presenter for the list with the current filter. The presenter's success
 * callback feeds sortList, which tags each student with a letter, sorts the list and rebuilds the
 * sticky headers. Ticked students are kept as ids in stuArray, which the approve and ignore
 * buttons join into one comma-separated string. The success callbacks then clear the selection,
 * close the progress dialog and reload.
 */
package com.rallevel.app_zjy.app.main.teacher.review.stu;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.other.WaveSideBar;
import com.prinono.widget.other.search.BeanSort;
import com.prinono.widget.other.search.TitleItemDecoration;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.main.teacher.review.BeanReviewStudentBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class ReviewStudentFragment extends BaseMvpFragment<ReviewStudentPresenter> implements ReviewStudentContract.IView{

    public static final String TAG = "ReviewStudentFragment";
    @BindView(R.id.et_filter_edit)
    EditText mFilterEdit; // 搜索框
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.side_bar)
    WaveSideBar mSideBar; // 快速选择栏
    @BindView(R.id.rv_list)
    RecyclerView mRvList; // 列表
    @BindView(R.id.tv_total_selection)
    TextView mTvTotalSelection; // 全选
    @BindView(R.id.right_side)
    WaveSideBar mRightSide; // 右边快速选择栏


    private ReviewStudentAdapter mAdapter;
    private LinearLayoutManager mLayoutManager; // 布局管理器

    private List<BeanReviewStudentBase.GtClassUserBean> mStudentList; // 真实数据源
    private List<BeanReviewStudentBase.GtClassUserBean> mSortList;  // 过滤后的数据源
    private PinyinComparator mComparator; // 拼音比较器
    private TitleItemDecoration<BeanReviewStudentBase.GtClassUserBean> mDecoration; // 吸顶标题分割线
    /**
     * Last search text. It stays null until the user types and is sent as-is on every reload.
     */
    private String mCondition;
    /**
     * Ids of ticked students. Row checkbox clicks toggle them, select-all fills the list, and each
     * successful batch action empties it.
     */
    private List<String> stuArray = new ArrayList<>();
    /**
     * Progress dialog for the current batch request; it is null until the first approve or ignore
     * click.
     */
    private SweetAlertDialog mDialog;

    public static ReviewStudentFragment newInstance() {
        ReviewStudentFragment fragment = new ReviewStudentFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ReviewStudentPresenter();
    }


    @Override
    public void initTopView(View v) {
        super.initTopView(v);
        mToolbarTitle.setText("进班审核");
    }

    @Override
    public void initView() {
        mStudentList = new ArrayList<>();
        mSortList = new ArrayList<>();

        mComparator = new PinyinComparator(); // 初始化 拼音比较器
        mFilterEdit.setHint("输入姓名或学号进行查询");
        mFilterEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                mCondition = s.toString();
                // Each keystroke sends a new request with the full text, rather than filtering the
                // already loaded rows locally.
                mPresenter.getRegStuByClass(mCondition);
            }
        });

        // 适配刷新控件的颜色
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // 刷新控件的下拉刷新
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        // The adapter starts with no data; rows arrive only through sortList after a load.
        mAdapter = new ReviewStudentAdapter(R.layout.zjy_item_review_student, null);
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);

        mRvList.setLayoutManager(mLayoutManager);  // 设置布局管理器
        // Both side bars map a touched letter to the first row with that initial. A result of -1
        // means no student has that initial, so the list does not move.
        mSideBar.setOnTouchLetterChangeListener(letter -> {
            int section = mAdapter.getPositionForSection(letter.charAt(0));
            if (section != -1) {
                mLayoutManager.scrollToPositionWithOffset(section, 0);
            }
        });

        mRightSide.setOnTouchLetterChangeListener(letter -> {
            int section = mAdapter.getPositionForSection(letter.charAt(0));
            if (section != -1) {
                mLayoutManager.scrollToPositionWithOffset(section, 0);
            }
        });
        mRvList.setAdapter(mAdapter); // 设置适配器
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
        // A checkbox click toggles that student's id in stuArray: an id already present is
        // removed, and an absent one is added.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ch_open_service) {
                if (stuArray.contains(Objects.requireNonNull(mAdapter.getItem(position)).getGtStuId())) {
                    stuArray.remove(Objects.requireNonNull(mAdapter.getItem(position)).getGtStuId());
                } else {
                    stuArray.add(Objects.requireNonNull(mAdapter.getItem(position)).getGtStuId());
                }
            }
        });
    }

    @Override
    public void getRegStuByClassSuccess(BeanReviewStudentBase response) {
        sortList(response.getGtClassUserList());
    }

    /**
     * 数据排序
     */
    private void sortList(List<BeanReviewStudentBase.GtClassUserBean> dataList) {
        // An empty result clears the rows and returns early. For example, a search with no matches
        // shows the empty view.
        if (dataList.size() == 0){
            mStudentList.clear();
            mSortList.clear();
            mAdapter.setNewData(mStudentList);
            return;
        }
        // filledData returns a new list holding the same item objects, each given a letter, so
        // mStudentList is replaced by that list.
        mStudentList = filledData(dataList);
        Collections.sort(mStudentList, mComparator);
        mAdapter.setNewData(mStudentList);
        //获取过滤后的数据源
        if (mSortList.size() != 0) {
            mSortList.clear();
        }
        mSortList.addAll(mStudentList);
        // 重新写新的吸顶类;
        if (mDecoration != null) {
            mRvList.removeItemDecoration(mDecoration);
        }
        // The decoration is built from the sorted list so that the headers line up with the
        // adapter's rows.
        mDecoration = new TitleItemDecoration<>(mContext, mStudentList);
        mRvList.addItemDecoration(mDecoration);
    }

    @Override
    public void auditsClssStuSuccess(BeanBase response) {
        // The approved students leave the selection before the reload, and setCurrentPage(loading)
        // then fetches again with the current search text.
        stuArray.clear();
        mDialog.dismiss();
        showToast(response.getMsg());
        setCurrentPage(PageType.loading);
    }

    @Override
    public void ignoreClssStuSuccess(BeanBase response) {
        stuArray.clear();
        mDialog.dismiss();
        setCurrentPage(PageType.loading);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
        // Errors from list loads can arrive before any batch action has created the dialog, hence
        // the null check.
        if (mDialog != null){
            mDialog.dismiss();
        }
    }


    /**
     * 为RecyclerView填充数据
     */
    private List<BeanReviewStudentBase.GtClassUserBean> filledData(List<BeanReviewStudentBase.GtClassUserBean> date) {
        // This local list shadows the field of the same name; only the returned list is used.
        List<BeanReviewStudentBase.GtClassUserBean> mSortList = new ArrayList<>();

        for (int i = 0; i < date.size(); i++) {
            BeanReviewStudentBase.GtClassUserBean item = date.get(i);

            String pinyin = item.getStuNameInitials();
            // Only the first character of the initials decides the letter. For example, "zs" gives
            // "Z", while "1a" or a non-Latin first character gives "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                item.setLetter(sortString.toUpperCase());
            } else {
                item.setLetter("#");
            }
            mSortList.add(item);
        }
        return mSortList;
    }

    /**
     * 字母排序比较器
     */
    public static class PinyinComparator implements Comparator<BeanSort> {
        @Override
        public int compare(BeanSort o1, BeanSort o2) {
            // Equal letters compare as equal, "#" sorts before everything, "@" sorts after
            // everything, and other letters sort alphabetically. For example, "B", "#", "A" sort
            // to "#", "A", "B". Collections.sort is stable, so students sharing a letter keep the
            // order they arrived in.
            if (o1.getLetter().equals(o2.getLetter())) {
                return 0;
            } else if (o1.getLetter().equals("@")
                    || o2.getLetter().equals("#")) {
                return 1;
            } else if (o1.getLetter().equals("#")
                    || o2.getLetter().equals("@")) {
                return -1;
            } else {
                return o1.getLetter().compareTo(o2.getLetter());
            }
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_review_student;
    }

    @OnClick({R.id.tv_adopt, R.id.tv_total_selection,R.id.tv_ignore})
    public void onViewClicked(View view) {
        // Returns early when CommonUtil reports a fast repeat click, so a quick double tap does
        // nothing.
        if (!CommonUtil.isNotFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_adopt) {
            if (stuArray.size() == 0) {
                showToast("您并未选中任何学生");
            } else {
                // List.toString gives "[a, b]"; removing the brackets and spaces yields "a,b" as
                // the id string sent to the presenter.
                String array = stuArray.toString().replaceAll("[\\[\\]]", "").replaceAll(" ", "");
                mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE).setTitleText("请稍后");
                mDialog.show();
                mPresenter.auditsClassStu(array);
            }
        } else if (id == R.id.tv_ignore) {
            if (stuArray.size() == 0) {
                showToast("您并未选中任何学生");
            } else {
                mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE).setTitleText("请稍后");
                mDialog.show();
                String array = stuArray.toString().replaceAll("[\\[\\]]", "").replaceAll(" ", "");
                mPresenter.ignoreClassStu(array);
            }
        } else if (id == R.id.tv_total_selection) {
            // The selection is rebuilt from scratch. Select-all ticks every row and adds its id,
            // while cancel unticks every row and leaves stuArray empty. The button text is the
            // only record of which mode is active.
            stuArray.clear();
            if (mTvTotalSelection.getText().toString().equals("全选")) {
                mTvTotalSelection.setText("取消全选");
                for (BeanReviewStudentBase.GtClassUserBean bean : mAdapter.getData()) {
                    bean.setChecked(true);
                    stuArray.add(bean.getGtStuId());
                }
            } else {
                mTvTotalSelection.setText("全选");
                for (BeanReviewStudentBase.GtClassUserBean bean : mAdapter.getData()) {
                    bean.setChecked(false);
                }
            }
            // Redraws every row so the checkboxes follow the changed checked flags.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // mRefresh is null while the views are not bound, so calls that arrive then are ignored.
        if (mRefresh == null){
            return;
        }
        // The spinner is always stopped first. Only the loading state turns it back on and fetches
        // with the current filter; other states just end the refresh.
        mRefresh.setRefreshing(false);
        switch (pageType){
            case loading:
                mRefresh.setRefreshing(true);
                mPresenter.getRegStuByClass(mCondition);
                break;
            default:
                break;
        }
    }
}
