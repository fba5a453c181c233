/*
 * Shows one student's answers for one class test as a list, with the student's name as the toolbar
 * title. onCreate reads the student, course and test from the arguments, and initView installs an
 * adapter with no data plus an empty-state view. When setCurrentPage receives loading, the
 * presenter is asked for the answers. Its success callback then replaces the adapter data.
 */
package com.rallevel.faceteach.app.teacher.test.result.detail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.student.exam.bean.BeanExamReportBase;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.BeanTestInfo;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.MemberInfoBean;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.BaseApplication;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class StuTestDetailsFragment extends BaseMvpFragment<StuTestDetailsPresenter> implements StuTestDetailsContract.View {
    @BindView(R2.id.recycle)
    RecyclerView recycle;
    private MemberInfoBean memberInfo;
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mFaceInfo;
    private BeanTestInfo testInfo;
    private StuTestDetailsAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three arguments are needed later: initTopView uses memberInfo, and the loading
        // request uses all three.
        if (getArguments() != null) {
            memberInfo = getArguments().getParcelable(MemberInfoBean.TAG);
            mFaceInfo = getArguments().getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
            // The test info is read as Serializable under the literal key "BeanTestInfo", while
            // the other two are read as Parcelable under their TAG keys.
            testInfo = (BeanTestInfo) getArguments().getSerializable("BeanTestInfo");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_stu_test_details;
    }

    @Override
    public void initTopView(View topView) {
        super.initTopView(topView);
        mToolbarTitle.setText(memberInfo.getStuName());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StuTestDetailsPresenter();
    }

    @Override
    public void initView() {
        // Starts with null data, so rows appear only after getStuAnswerListSuccess; until then the
        // empty view stands in.
        adapter = new StuTestDetailsAdapter(R.layout.item_listview_test_details_tea, null);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, recycle);

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(BaseApplication.getInstance(), message, 4000);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading page starts a request; every other page type is ignored.
        switch (pageType) {
            case loading:
                mPresenter.getStuAnswerList(mFaceInfo.getCourseOpenId(), testInfo.getClassTestId(), memberInfo.getStuId());
                break;
            default:
                break;
        }
    }

    @Override
    public void getStuAnswerListSuccess(BeanExamReportBase reportBase) {
        // Replaces any earlier rows with the report's question list.
        adapter.setNewData(reportBase.getStuQuestionList());
    }
}
