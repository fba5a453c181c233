/*
 * Shows one list of students: those who have studied a cell or those who have not, chosen by an
 * index read from the fragment arguments. request() calls the presenter method that matches the
 * index. The matching success callback turns the response into rows with parseList and replaces
 * the adapter data, and it ignores replies that do not match the current index. A swipe refresh or
 * a "refresh" event starts a request, and course-data replies also pass the two totals to an
 * optional IGetStudiedCount listener.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.statisticsDetail;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.app.zjy.discuss.statistics.BeanCourseData;
import com.rallevel.resourcecenter.app.zjy.discuss.statistics.BeanUnStudyStuList;
import com.rallevel.resourcecenter.bean.BeanCourseWareStudy;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class StudyStatisticsDetailFragment extends BaseMvpFragment<StudyStatisticsDetailPresenter> implements StudyStatisticsDetailContract.View {
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    private String TAG = "StudyStatisticsDetailFragment";
    private String mOpenClassId;
    private String mCellId;
    /**
     * 0 selects the studied list and the course-data request, and any other value selects the
     * not-studied list. Refresh events can overwrite it at any time.
     */
    private int mIndex;
    private StudyStatisticsDetailAdapter mAdapter;
    private BeanCourseData mBeanCourseData;
    private BeanUnStudyStuList mBeanUnStudyStuList;
    /**
     * Set through setStudiedCount. It receives the studied and not-studied totals each time course
     * data arrives while the index is 0.
     */
    private IGetStudiedCount mListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null){
            mOpenClassId = bundle.getString("openClassId");
            mCellId = bundle.getString("cellId");
            // The index defaults to 0 when the key is absent, so the studied list is shown unless
            // newInstance was given another value.
            mIndex = bundle.getInt("index", 0);
        }
    }

    @Override
    public void getCourseDataSuccess(BeanCourseData beanCourseData) {
        // A reply that arrives after the index has switched to 1 is dropped, so a late course-data
        // response cannot overwrite the not-studied list.
        if ( mIndex == 0){
            mWareStudies = parseList(beanCourseData, mBeanUnStudyStuList, mIndex);
            mAdapter.setNewData(mWareStudies);
            if (mListener != null){
                // The totals come from the server's counts in the response, not from the size of
                // the parsed list.
                mListener.getStudiedCount(beanCourseData.getHasStudyCount(), beanCourseData.getUnStudyCount());
            }
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if ("refresh".equals(event.getKey())){
            // The event object must be the index as text. For example, "1" switches to the
            // not-studied list before the request is sent; a non-numeric value makes parseInt
            // throw NumberFormatException.
            mIndex = Integer.parseInt(event.getObj().toString());
            request();
        }
    }

    @Override
    public void getUnStudyStuListSuccess(BeanUnStudyStuList beanUnStudyStuList) {
        if (mIndex == 1) {
            // With index 1, parseList reads only its second argument, so the first argument is
            // never read on this path.
            mWareStudies = parseList(mBeanCourseData, beanUnStudyStuList, mIndex);
            mAdapter.setNewData(mWareStudies);
        }
    }

    private List<BeanCourseWareStudy> mWareStudies;

    /**
     * The values go into the argument Bundle so that onCreate can read them back, including when
     * Android recreates the fragment.
     */
    public static StudyStatisticsDetailFragment newInstance(int indx, String openClassId, String cellId){
        Bundle args = new Bundle();
        args.putString("openClassId", openClassId);
        args.putString("cellId", cellId);
        args.putInt("index", indx);
        StudyStatisticsDetailFragment studyStatisticsDetailFragment = new StudyStatisticsDetailFragment();
        studyStatisticsDetailFragment.setArguments(args);
        return studyStatisticsDetailFragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_refresh;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StudyStatisticsDetailPresenter();
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // The adapter starts with no data; rows appear only after the first successful reply calls
        // setNewData.
        mAdapter = new StudyStatisticsDetailAdapter(R.layout.res_fragment_final_detail, null);
        // Pulling to refresh goes through setCurrentPage(loading), which shows the spinner and
        // sends the request for the current index.
        mRefresh.setOnRefreshListener(()-> {
            setCurrentPage(PageType.loading);
        });
        mRvList.addItemDecoration(new DividerItemDecoration(mContext, RecyclerView.VERTICAL));
        mRvList.setAdapter(mAdapter);
    }

    /**
     * For each entry in the response list chosen by index, copies stuId, stuCode, name and avatar
     * into a new BeanCourseWareStudy. Index 0 reads only the course data and any other index reads
     * only the not-studied list. An empty source list gives an empty result.
     */
    public ArrayList<BeanCourseWareStudy> parseList(BeanCourseData beanCourseData, BeanUnStudyStuList beanUnStudyStuList, int index){
        ArrayList<BeanCourseWareStudy> wareStudies = new ArrayList<>();
        if (index == 0) {
            for (BeanCourseData.HasStudyListBean bean : beanCourseData.getHasStudyList()) {
                BeanCourseWareStudy study = new BeanCourseWareStudy();
                study.setStuId(bean.getStuId());
                study.setStuCode(bean.getStuCode());
                study.setName(bean.getStuName());
                study.setAvatar(bean.getAvator());
                wareStudies.add(study);
            }
        }else {
            for (BeanUnStudyStuList.UnStudyListBean bean : beanUnStudyStuList.getUnStudyList()) {
                BeanCourseWareStudy study = new BeanCourseWareStudy();
                study.setStuId(bean.getStuId());
                study.setStuCode(bean.getStuCode());
                study.setName(bean.getStuName());
                study.setAvatar(bean.getAvator());
                wareStudies.add(study);
            }
        }
        return wareStudies;
    }

    @Override
    public void showMessage(String s) {
        showToast(s);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        // Nothing happens, and no request is sent, while the refresh view is not bound.
        if (mRefresh == null){
            return;
        }
        // The spinner is cleared first, so every state except loading ends with it hidden.
        mRefresh.setRefreshing(false);
        switch (currentPage){
            case normal:
                mRefresh.setRefreshing(false);
                break;
            case loading:
                mRefresh.setRefreshing(true);
                request();
                break;

        }
    }

    /**
     * Both calls send the same class and cell ids; only the endpoint differs by index.
     */
    private void request(){
        if (mIndex == 0){
            //抽样（已学）
            mPresenter.getCourseData(mOpenClassId, mCellId);
        }else {
            //抽样（未学）
            mPresenter.getUnStudyStuList(mOpenClassId, mCellId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and passing null turns the
     * callback off.
     */
    public void setStudiedCount(IGetStudiedCount l){
        mListener = l;
    }

    public interface IGetStudiedCount{
        void getStudiedCount(int hasStudyCount, int unStudyCount);
    }
}
