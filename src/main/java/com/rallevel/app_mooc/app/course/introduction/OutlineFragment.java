/*
 * Lists a course's outline and answers a tap on any row with a message about the course's state.
 * It reuses IntroductionPresenter and its contract, so the same detail request that serves the
 * introduction fills this list through getMoocCourseDetailSuccess. The course comes in as a
 * serialized argument, and its finished-state value decides which message a tap shows.
 */
package com.rallevel.app_mooc.app.course.introduction;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prinono.widget.recyclerview.decoration.RecyclerViewDecoration;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.R2;
import com.rallevel.app_mooc.app.course.introduction.adapter.OutlineAdapter;
import com.rallevel.app_mooc.bean.BeanMoocCourseDetail;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class OutlineFragment extends BaseMvpFragment<IntroductionPresenter> implements IntroductionContract.View {

    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    private OutlineAdapter mAdapter;
    private BeanCourse mBeanCourse;

    /**
     * Uses the same BeanCourse.TAG key that onCreate reads back.
     */
    public static OutlineFragment newInstance(BeanCourse beanCourse) {
        OutlineFragment fragment = new OutlineFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BeanCourse.TAG, beanCourse);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            mBeanCourse = (BeanCourse) bundle.getSerializable(BeanCourse.TAG);
        }
    }

    @Override
    public void initView() {
        //实例化适配器
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; rows appear only when the success callback passes the outline to
        // setNewData.
        mAdapter = new OutlineAdapter(null);
        mRvList.setAdapter(mAdapter);
        mRvList.addItemDecoration(new RecyclerViewDecoration(10));
        // 点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap only shows a message chosen by getAllIsFinished. Value 1 picks one of two
            // prompts by isMyCourse, 2 reports not started, and 3 reports ended. Any other value
            // shows nothing, and a course with value 3 gives the same ended message whichever row
            // is tapped.
            if (mBeanCourse.getAllIsFinished() == 1) {
                if (mBeanCourse.isMyCourse()) {
                    showMessage("点击继续学习后才能查看课件");
                } else {
                    showMessage("点击加入学习后才能查看课件");
                }
            } else if (mBeanCourse.getAllIsFinished() == 2) {
                // 未开始
                showMessage("课程还未开始");
            } else if (mBeanCourse.getAllIsFinished() == 3) {
                // 已结束
                showMessage("课程已结束");
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IntroductionPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this point getMoocCourseDetailSuccess must not run, since it writes through
        // mAdapter.
        mAdapter = null;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        switch (currentPage) {
            case normal:

                break;
            case noNetwork:

                break;
            case loading:
                // Relies on onCreate having set mBeanCourse; the response updates only the outline
                // list.
                mPresenter.getMoocCourseDetail(mBeanCourse.getCourseOpenId());
                break;
            case noData:

                break;
            case timeOutError:

                break;
        }
    }

    /**
     * Uses only the course outline and replaces all of the adapter's rows with it.
     */
    @Override
    public void getMoocCourseDetailSuccess(BeanMoocCourseDetail bean) {
        mAdapter.setNewData(bean.getCourseOutline());
    }
}
