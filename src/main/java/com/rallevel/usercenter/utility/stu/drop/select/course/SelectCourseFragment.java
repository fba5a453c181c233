/*
 * Shows a paged, searchable list of courses in which at most one row is checked by tapping, and
 * posts the confirmed course back on the event bus. Loading goes through setCurrentPage(loading),
 * which resets to page 1 and asks the presenter. The presenter answers through
 * getStuStudyClassSuccess, which replaces or appends rows and moves currentIndex on.
 * Pull-to-refresh, every edit of the filter text and the adapter's load-more all feed the same
 * request method, which shares currentIndex and courseTitle. A course passed in the arguments is
 * rechecked when it shows up in a loaded page.
 */
package com.rallevel.usercenter.utility.stu.drop.select.course;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.utility.bean.CourseBean;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCourseFragment extends BaseMvpFragment<SelectCoursePresenter> implements SelectCourseContract.View {
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.filter_edit)
    EditText filterEdit;

    /**
     * The last course picked. It starts from the "select_course" argument and is used to recheck
     * that course when a page containing it arrives.
     */
    private CourseBean.DataListBean chooseCourse;
    private SelectCourseAdapter mAdapter;
    /**
     * Next page to request. Loading resets it to 1, and each successful answer sets it to the
     * answered page plus one.
     */
    private int currentIndex = 1;
    /**
     * Current filter text, sent with every request. It stays null until the user first edits the
     * filter.
     */
    private String courseTitle;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            chooseCourse = getArguments().getParcelable("select_course");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_select_course;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SelectCoursePresenter();
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("课程列表");
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        refresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        mAdapter = new SelectCourseAdapter(R.layout.usercenter_fragment_select_course_item, null);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseBean.DataListBean dataListBean = mAdapter.getData().get(position);
            // Turns every other row off and flips the tapped row, so a second tap on a checked row
            // unchecks it and leaves no row checked.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                CourseBean.DataListBean temp = mAdapter.getData().get(i);
                if (i == position) {
                    temp.setChoose(!temp.isChoose());
                } else {
                    temp.setChoose(false);
                }
            }
            // A tap that unchecks the row leaves chooseCourse as it was.
            if (dataListBean.isChoose()) {
                chooseCourse = dataListBean;
            }
            mAdapter.notifyDataSetChanged();

        });
        // Load-more asks for currentIndex. After page 1 arrives that is 2, after page 2 it is 3,
        // and so on.
        mAdapter.setOnLoadMoreListener(this::getStuStudyClass, rvList);
        filterEdit.setHint("请输入课程名搜索");
        filterEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                courseTitle = s.toString();
                // Each change of the text resets to page 1 and sends a new request at once, so
                // fast typing can leave several page-1 requests outstanding.
                setCurrentPage(PageType.loading);
            }
        });
    }

    @Override
    public void showMessage(String message) {
        showToast(message);

    }

    @Override
    public void setCurrentPage(PageType type) {
        // refresh is null once the view bindings have been cleared by unbind, so nothing is
        // touched after the view is gone.
        if (refresh == null) {
            return;
        }
        // The spinner is stopped for every page type. Only loading starts it again and reloads
        // from page 1.
        refresh.setRefreshing(false);
        switch (type) {
            case loading:
                refresh.setRefreshing(true);
                currentIndex = 1;
                getStuStudyClass();
                break;

        }
    }

    private void getStuStudyClass() {
        mPresenter.getStuStudyClass(currentIndex, courseTitle);
    }

    @Override
    public void getStuStudyClassSuccess(CourseBean bean, int pageIndex) {
        List<CourseBean.DataListBean> dataList = bean.getDataList();
        // contains and indexOf rely on the bean's equals, so the earlier choice is rechecked only
        // if it compares equal to an item in this page.
        if (chooseCourse != null && dataList.contains(chooseCourse)) {
            dataList.get(dataList.indexOf(chooseCourse)).setChoose(true);
        }
        // Page 1 replaces the list; later pages are appended. pageIndex is the page this answer's
        // request asked for: with two page-1 requests out (quick typing), currentIndex has
        // already moved on when the second answer arrives.
        if (pageIndex == 1) {
            mAdapter.setNewData(dataList);
        } else {
            mAdapter.addData(dataList);
        }
        mAdapter.loadMoreComplete();
        // Only a full page of 10 items means more pages may follow
        mAdapter.setEnableLoadMore(dataList.size() == 10);
        currentIndex = pageIndex + 1;
    }


    @OnClick(R2.id.tv_confirm)
    public void onViewClicked() {
        CourseBean.DataListBean selectBean = null;
        // If several rows are checked, the last one in list order is sent.
        for (CourseBean.DataListBean bean : mAdapter.getData()) {
            if (bean.isChoose()) {
                selectBean = bean;
            }
        }
        if (selectBean == null) {
            showMessage("请选择课程");
            return;
        }
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("select_course");
        Bundle bundle = new Bundle();
        bundle.putParcelable("ykt_bundle_data", selectBean);
        messageEvent.setObj(bundle);
        EventBus.getDefault().post(messageEvent);
        // Posts the event before leaving the screen, so subscribers receive the course under the
        // "ykt_bundle_data" key.
        getActivity().onBackPressed();
    }
}
