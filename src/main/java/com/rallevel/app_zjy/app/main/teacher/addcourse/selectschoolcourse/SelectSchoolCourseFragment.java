/*
 * Lets the user pick an existing school course to link and returns that choice to the previous
 * screen. Each edit of the filter text asks the presenter for the courses of the school id given
 * in the arguments. The result gets group letters, is sorted, is shown, and is decorated with
 * sticky letter headers. The side bar jumps the list to a letter through the adapter, and tapping
 * a course posts it on the EventBus under "baseCourse" and then goes back. initView must run
 * before any result arrives, because sortList uses the comparator, adapter and lists it creates.
 */
package com.rallevel.app_zjy.app.main.teacher.addcourse.selectschoolcourse;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prinono.widget.other.WaveSideBar;
import com.prinono.widget.other.search.BeanSort;
import com.prinono.widget.other.search.TitleItemDecoration;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: SelectSchoolCourseFragment
 * @Description: 选择学校已有课程
 */
public class SelectSchoolCourseFragment extends BaseMvpFragment<SelectSchoolCoursePresenter> implements SelectSchoolCourseContract.View {

    @BindView(R2.id.filter_edit)
    EditText filterEdit;
    @BindView(R2.id.sideBar)
    WaveSideBar mSideBar;
    @BindView(R2.id.course_list)
    RecyclerView mRecyclerView;

    private LinearLayoutManager manager;
    /**
     * School id read from the "SchoolId" argument in onCreate; it stays null when there are no
     * arguments and is passed to the presenter unchanged.
     */
    private String mSchoolId;

    /**
     * Trimmed filter text, updated on each text change and sent with every load request; it is
     * null until the first edit.
     */
    private String courseNameOrCode;

    private PinyinComparator mComparator;

    /**
     * Latest course list from the server; sortList replaces it with its letter-filled, sorted
     * version, which the adapter and the header decoration then share.
     */
    private List<CourseBean> mCourseList;
    private List<CourseBean> mSortCourseList;
    /**
     * Sticky-header decoration built from the current list, kept so it can be removed before a new
     * one is added.
     */
    private TitleItemDecoration<CourseBean> mDecoration;
    SelectSchoolCourseAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSchoolId = bundle.getString("SchoolId");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SelectSchoolCoursePresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_select_schoolcourse;
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        mToolbarTitle.setText("关联学校课程");
        filterEdit.setHint("输入课程名称或编码搜索");
    }

    @Override
    public void initView() {
        mComparator = new PinyinComparator();

        // A side-bar touch passes a letter, and its first char is looked up in the adapter. When a
        // row is found, it is scrolled to the very top with offset 0.
        mSideBar.setOnTouchLetterChangeListener((String letter) -> {
            // 该字母为索引
            int position = mAdapter.getPositionForSection(letter.charAt(0));
            if (position != -1) {
                manager.scrollToPositionWithOffset(position, 0);
            }
        });
        mCourseList = new ArrayList<>();
        mSortCourseList = new ArrayList<>();
        // The adapter starts with null data; sortList fills it later through setNewData.
        mAdapter = new SelectSchoolCourseAdapter(android.R.layout.simple_list_item_1, null);
        manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, mRecyclerView);
        // Child clicks come from the text view registered in the adapter's convert. The chosen
        // bean travels as the MessageEvent's object, and onBackPressed then closes this screen.
        mAdapter.setOnItemChildClickListener((BaseAdapter adapter, View view, int position) -> {
            CourseBean courseBean = mAdapter.getItem(position);
            if (courseBean != null) {
                mAdapter.notifyItemChanged(position);
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setKey("baseCourse");
                messageEvent.setObj(courseBean);
                EventBus.getDefault().post(messageEvent);
                getActivity().onBackPressed();
            }
        });
        filterEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Every change, including clearing the box, stores the trimmed text and starts a
                // new request through the loading page state.
                courseNameOrCode = s.toString().trim();
                setCurrentPage(PageType.loading);
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:
                // Only the loading state does work here: it requests courses for the school with
                // the current filter, while normal and error change nothing.
                mPresenter.getBaseCourseList(mSchoolId, courseNameOrCode);
                break;
            case normal:
                break;
            case error:
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void getBaseCourseListSuccess(CourseListBean courseListBean) {
        // mCourseList can become null here; sortList then returns at once and the list keeps
        // showing the previous results.
        mCourseList = courseListBean.getCourseList();
        sortList();
    }

    /**
     * 根据名称首字母为每条数据设置分组字母，非字母的归入 #
     */
    private List<CourseBean> filledData(List<CourseBean> courseBeans) {
        // Returns a new list holding the same beans, each given its letter in place, so the
        // caller's beans change too. Only a single character A–Z passes the full-string match; an
        // initial like "ab" becomes "AB", fails the one-character pattern, and is grouped under #.
        List<CourseBean> mSortList = new ArrayList<>();

        for (int i = 0; i < courseBeans.size(); i++) {
            CourseBean courseBean = courseBeans.get(i);
            // 取名称首字母
            String letter = courseBean.getNameInitials().toUpperCase();
            if (letter.matches("[A-Z]")) {
                courseBean.setLetter(letter);
            } else {
                courseBean.setLetter("#");
            }
            mSortList.add(courseBean);
        }
        return mSortList;
    }

    /**
     * 排序数据
     */
    private void sortList() {
        // A null server list leaves the adapter and the decoration as they were.
        if (mCourseList == null) {
            return;
        }
        // 填充首字母
        mCourseList = filledData(mCourseList);
        // 根据a-z进行排序源数据
        Collections.sort(mCourseList, mComparator);
        // The adapter gets the sorted list itself. Because Collections.sort is stable, courses
        // that share a letter keep their server order.
        mAdapter.setNewData(mCourseList);
        if (mSortCourseList.size() != 0) {
            mSortCourseList.clear();
        }
        mSortCourseList.addAll(mCourseList);

        // The old decoration is removed first; otherwise each refresh would stack another set of
        // headers over the list.
        if (mDecoration != null) {
            mRecyclerView.removeItemDecoration(mDecoration);
        }
        // 重新渲染悬浮
        mDecoration = new TitleItemDecoration<>(getContext(), mCourseList);
        mRecyclerView.addItemDecoration(mDecoration);
    }

    /**
     * Orders beans by group letter: equal letters tie, "#" always sorts first, "@" always sorts
     * last, and other letters compare as strings. For example, B, #, A sorts to #, A, B.
     */
    public static class PinyinComparator implements Comparator<BeanSort> {

        @Override
        public int compare(BeanSort o1, BeanSort o2) {
            // 根据首字母对列表数据排序，@ 和 # 特殊处理
            if (o1.getLetter().equals(o2.getLetter())) {
                return 0;
            } else if (o1.getLetter().equals("@")
                    || o2.getLetter().equals("#")) {
                // 往后加
                return 1;
            } else if (o1.getLetter().equals("#")
                    || o2.getLetter().equals("@")) {
                // 往前加
                return -1;
            } else {
                // 对第一个字母进行比较
                return o1.getLetter().compareTo(o2.getLetter());
            }
        }
    }
}
