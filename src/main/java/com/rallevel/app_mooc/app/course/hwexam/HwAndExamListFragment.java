/*
 * Shows a swipe-to-refresh list of homework and exam entries. newInstance stores the arguments,
 * onCreate reads them back, and initView wires the refresh gesture, the adapter and child-click
 * navigation. A pull to refresh only calls setCurrentPage with loading, which shows the spinner
 * and resets the page counter. fetchData does nothing, and a later setCurrentPage call with any
 * other page type turns the spinner off. The list gets four identical fixed strings, and a tap on
 * a row's assessment or record button opens the matching screen in a container activity.
 */
package com.rallevel.app_mooc.app.course.hwexam;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.R2;
import com.rallevel.app_mooc.app.course.hwexam.assessment.AssessmentListFragment;
import com.rallevel.app_mooc.app.course.hwexam.record.RecordContainFragment;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class HwAndExamListFragment extends BaseMvpLazyFragment<HwAndExamListPresenter> implements HwAndExamListContract.View {


    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;

    private HwAndExamListAdapter mAdapter;
    /**
     * Page counter that starts at 1 and is reset to 1 when a refresh begins.
     */
    private int mCurrentPage = 1;

    private int type;

    private BeanCourse mBeanCourse;

    /**
     * A boxed Boolean, so it stays null unless onCreate finds arguments.
     */
    private Boolean mIsCrateCourse;

    /**
     * Packs the type, course and flag into the argument Bundle under the keys onCreate reads, so
     * the values survive when the system recreates the fragment.
     */
    public static HwAndExamListFragment newInstance(int type, BeanCourse courseBean,boolean isCrateCourse) {
        Bundle args = new Bundle();
        HwAndExamListFragment fragment = new HwAndExamListFragment();
        args.putInt("type", type);
        args.putSerializable(BeanCourse.TAG, courseBean);
        args.putBoolean("isCrateCourse",isCrateCourse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults: type 0, with the course and the flag
        // null.
        if (bundle != null){
            type = bundle.getInt("type");
            mBeanCourse = (BeanCourse) bundle.getSerializable(BeanCourse.TAG);
            mIsCrateCourse = bundle.getBoolean("isCrateCourse");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HwAndExamListPresenter();
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        refresh.setOnRefreshListener(() -> {
            setCurrentPage(PageType.loading);
        });

        // The adapter starts with null data, and setNewData supplies the rows after the listener
        // is attached.
        mAdapter = new HwAndExamListAdapter(R.layout.mooc_fragment_list_item, null);
        rvList.setAdapter(mAdapter);

        List<String> strings = new ArrayList<>();
        strings.add("232");
        strings.add("232");
        strings.add("232");
        strings.add("232");

        // Child clicks arrive only for the ids registered in the adapter's convert. The view id
        // picks which fragment, named by its canonical class name, the container activity shows.
        mAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.assessment) {
                    startContainerActivity(AssessmentListFragment.class.getCanonicalName());
                } else if (id == R.id.assessment_record) {
                    startContainerActivity(RecordContainFragment.class.getCanonicalName());
                }
            }
        });


        // Four equal strings give four identical rows, since the adapter ignores the item text.
        mAdapter.setNewData(strings);




    }

    @Override
    public void fetchData() {

    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Skips the call when the views are not bound, before binding or after unbinding.
        if (refresh == null) {
            return;
        }
        // The spinner is always cleared first, so any state other than loading ends a refresh.
        // Loading turns it back on and resets the page to 1.
        refresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                mCurrentPage = 1;
                break;
            default:
                break;
        }
    }




}
