/*
 * Shows one student's answers, one row per question, for the homework passed in the fragment
 * arguments. Header taps and pull-to-refresh call the presenter with the homework's ids, a sort
 * field and a direction. The presenter calls getStuHkQueDetailsSuccess back, and that replaces the
 * adapter's data. Each header label shows an arrow, and the three toggle flags keep that arrow and
 * the direction sent in step.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.history.record;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanZjyHomeworkBase;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class RecordListFragment extends BaseMvpFragment<RecordListPresenter> implements RecordListContract.View{
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.sort)
    TextView mNumber;
    @BindView(R2.id.stu_name)
    TextView mType;
    @BindView(R2.id.stu_num)
    TextView mScore;
    /**
     * Read from the "mHomework" argument in onCreate. It supplies the course, class, homework,
     * student and submission ids for every request.
     */
    private BeanZjyHomeworkBase.BeanHomework mHomework;
    private RecordListAdapter adapter;
    /**
     * A false flag means the next tap on that header sends ascDesc 0 and shows ↓. A true flag
     * means it sends 1 and leaves the ↑ set by initState. A tap on one header clears the other two
     * flags, so a newly chosen column always starts from 0.
     */
    private boolean isNumber=false;
    private boolean isType=false;
    private boolean isScore=false;
    private RecordListBean recordListBean;
    /**
     * The direction for the next header request, written only by getAsc.
     */
    private int isAsc=0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mHomework = getArguments().getParcelable("mHomework");
        }
    }

    @Override
    public void initTopView(android.view.View inflate) {
        super.initTopView(inflate);
        mToolbarTitle.setText("作答记录");
    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_hwdatadetail;
    }

    @Override
    protected void initPresenter() {
        mPresenter=new RecordListPresenter();
    }

    @Override
    public void initView() {
        initState();
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // A refresh resets every label to ↑ and clears all flags, then loads through
        // setCurrentPage with no sort field.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initState();
                isNumber=false;isType=false;isScore=false;
                setCurrentPage(PageType.loading);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data, so the empty view shows until the first result arrives.
        adapter = new RecordListAdapter(R.layout.web_fragment_hwdatastatistics_dataitem, null);
        rvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view,rvList);


    }

    @OnClick({R2.id.sort, R2.id.stu_name, R2.id.stu_num})
    public void onViewClicked(android.view.View view) {
        int id = view.getId();
        if (id == R.id.sort) {
                // Example with the flag false: isAsc becomes 0, initState sets "题号↑", which is
                // then replaced by "题号↓", and the request sends 0. The flag then flips to true, so
                // the next tap sends 1 and keeps "题号↑".
                getAsc(isNumber);
                initState();isType=false;isScore=false;
                if (!isNumber) {
                    mNumber.setText("题号↓");
                }

                // All three header requests pass level 2 and differ only in the sort field name
                // and isAsc.
                mPresenter.getStuHkQueDetails(mHomework.getCourseOpenId(),mHomework.getOpenClassId(),mHomework.getHomeworkId(),
                        mHomework.getStuId(),mHomework.getHomeworkStuId(),2,"sortOrder", isAsc);
                // The flip happens after the request, so the value sent always comes from the flag
                // as it stood before the tap.
                isNumber=!isNumber;
        } else if (id == R.id.stu_name) {
                // Same toggle as the number header, sorting by "questionType".
                getAsc(isType);
                initState();isNumber=false;isScore=false;
                if (!isType) {
                    mType.setText("题型↓");
                }

                mPresenter.getStuHkQueDetails(mHomework.getCourseOpenId(),mHomework.getOpenClassId(),mHomework.getHomeworkId(),
                        mHomework.getStuId(),mHomework.getHomeworkStuId(),2,"questionType", isAsc);
                isType=!isType;
        } else if (id == R.id.stu_num) {
                // Same toggle, sorting by "getScore".
                getAsc(isScore);
                initState();isNumber=false;isType=false;
                if (!isScore) {
                    mScore.setText("得分/总分↓");
                }
                mPresenter.getStuHkQueDetails(mHomework.getCourseOpenId(),mHomework.getOpenClassId(),mHomework.getHomeworkId(),
                        mHomework.getStuId(),mHomework.getHomeworkStuId(),2,"getScore", isAsc);
                isScore=!isScore;
        }
    }

    /**
     * Maps true to 1 and false to 0, and stores the result in isAsc, which the request reads.
     */
    private int getAsc(boolean b) {
        if (b) {
            isAsc=1;
        }else{
            isAsc=0;
        }
        return isAsc;
    }


    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        // The spinner is stopped first so that every page type other than loading leaves it off.
        // The loading case turns it back on before requesting.
        refresh.setRefreshing(false);
        switch (currentPage){
            case loading:
                refresh.setRefreshing(true);
                // A load sends an empty sort field with direction 1, unlike the header taps.
                mPresenter.getStuHkQueDetails(mHomework.getCourseOpenId(),mHomework.getOpenClassId(),mHomework.getHomeworkId(),
                        mHomework.getStuId(),mHomework.getHomeworkStuId(),2,"", 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void getStuHkQueDetailsSuccess(RecordListBean recordListBean) {
        this.recordListBean=recordListBean;
        // The whole list is replaced with the question list of the response.
        adapter.setNewData(recordListBean.getData().getQuestions());

    }

    /**
     * Resets all three header labels to ↑. Callers then set the active column to ↓ when its flag
     * is false.
     */
    private void initState(){
        mNumber.setText("题号↑");

        mType.setText("题型↑");

        mScore.setText("得分/总分↑");

    }

}
