/*
 * Shows the searchable, filterable list of all courses with pull-to-refresh and paging. Search
 * text, the spinner choice and pull-to-refresh each go through setCurrentPage(loading), which
 * resets to page 1 and asks the presenter. Load-more advances the page and asks for the next one.
 * The presenter answers through getMoocCourseListSuccess with the page it requested, and it calls
 * setCurrentPage(noData) when a page comes back empty. Every request reads the shared course-name,
 * page and filter fields.
 */
package com.rallevel.app_mooc.app.main.allcourse;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.prinono.widget.spinner.MaterialSpinner;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.R2;
import com.rallevel.app_mooc.app.course.CourseDetailActivity;
import com.rallevel.app_mooc.app.main.mycourse.BeanCourseBase;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class AllCourseFragment extends BaseMvpLazyFragment<AllCoursePresenter> implements AllCourseContract.View {

    @BindView(R2.id.filter_edit)
    EditText mFilterEdit;
    @BindView(R2.id.rl_sort)
    FrameLayout mRlSort;
    @BindView(R2.id.sp_sport)
    MaterialSpinner mSpSport;
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    private AllCourseAdapter mAdapter;
    /**
     * Null until the first text change. After the box is cleared it holds an empty string rather
     * than null.
     */
    private String mCourseName = null;//课程名称
    private int mCurrentPage=1;//当前页
    private boolean first=true;
    /**
     * Passed unchanged to the presenter as the state filter, and also written onto a tapped
     * course. It is 0 until the spinner reports a choice.
     */
    private int mAllIsFinished;//课程开放状态（下拉框选中项）


    public static AllCourseFragment newInstance() {
        Bundle args = new Bundle();
        AllCourseFragment fragment = new AllCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    protected void initPresenter() {
        mPresenter=new AllCoursePresenter();
    }

    @Override
    public void initView() {
        mFilterEdit.setHint("请输入课程名称");
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mFilterEdit.setElevation(0);
        }
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mAdapter = new AllCourseAdapter(R.layout.mooc_item_main_all_course, null);
        mRvList.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(1);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position is checked against the data size and the row against null, so a tap
            // that no longer matches loaded data does nothing.
            if (position>=mAdapter.getData().size())return;
            BeanCourse beanCourse = mAdapter.getData().get(position);
            if (beanCourse ==null)return;
            Intent intent = new Intent(mContext, CourseDetailActivity.class);
            // The tapped course object in the adapter's own list gets the current filter value
            // before it goes into the intent. Both state extras are false on this screen.
            beanCourse.setAllIsFinished(mAllIsFinished);
            intent.putExtra("ykt_course_state",false);
            intent.putExtra("ykt_crate_course_state",false);
            intent.putExtra(BeanCourse.TAG, beanCourse);
            startActivity(intent);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // The page is advanced before the request, so its answer is for a page above 1 and is
            // appended.
            mCurrentPage++;
            mPresenter.getMoocCourseList(mCurrentPage,mCourseName,mAllIsFinished);
        }, mRvList);
        mFilterEdit.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Every edit, including clearing the box, restarts from page 1 with the new text,
                // so each change sends one request.
                mCourseName=s.toString();
                setCurrentPage(PageType.loading);
            }
        });

        String[] types = getResources().getStringArray(R.array.mooc_course_type);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.common_textview,types);
        mSpSport.setAdapter(adapter);
        mSpSport.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                mAllIsFinished=position;
                setCurrentPage(PageType.loading);
            }
        });
        mAdapter.setEmptyView(R.layout.empty_view,mRvList);
    }

    @Override
    protected int setLayout() {
        return R.layout.mooc_fragment_all_course;
    }

    @Override
    public void fetchData() {
        setCurrentPage(PageType.loading);

    }

    @Override
    public void getMoocCourseListSuccess(BeanCourseBase data, int page) {
        // Page 1 replaces the list, and any later page appends. page is the page this answer's
        // request asked for: a load-more may have advanced mCurrentPage while a page-1 request
        // (a search or a filter change) was out.
        if(page==1){
            mAdapter.setNewData(data.getList());
        }else {
            mAdapter.addData(data.getList());
        }
        mAdapter.loadMoreComplete();
        // Load-more stays on only while fewer items are shown than the server's total count. With
        // a total of 25 and pages of 10, it is on after 10 and 20 items and turns off at 25.
        mAdapter.setEnableLoadMore(mAdapter.getData().size() < data.getPagination().getTotalCount() );
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // mRefresh is null once the views are unbound, so late calls do nothing. The indicator is
        // cleared first, and only the loading case turns it back on.
        if (mRefresh==null)return;
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                mCurrentPage=1;
                mPresenter.getMoocCourseList(mCurrentPage,mCourseName,mAllIsFinished);
                break;
            case noData:
                // Reached when the presenter receives an empty page. It ends load-more, and the
                // indicator has already been cleared above.
                mAdapter.loadMoreEnd();
                break;
            default:
                break;
        }
    }
}
