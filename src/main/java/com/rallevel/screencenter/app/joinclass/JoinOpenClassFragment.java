/*
 * Lets a student enter a class code and submit it, or jump to the scan screen instead. Views are
 * bound through the matching binding class, initTopView sets the header title and back button, and
 * taps on the submit button or the join-class row go to onViewClicked, where fast repeat taps are
 * dropped. Submission goes through JoinOpenClassPresenter, which reports back through one of three
 * methods. stuJoinOpenClassByCodeSuccess only shows a toast. stuJoinOpenClassByCodeSecondSuccess
 * shows a toast and leaves the page. showMessage shows the message.
 */
package com.rallevel.screencenter.app.joinclass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rallevel.screencenter.R;
import com.rallevel.screencenter.R2;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class JoinOpenClassFragment extends BaseMvpFragment<JoinOpenClassPresenter> implements JoinOpenClassContract.View {
    public static final String TAG = "JoinOpenClassFragment";
    @BindView(R2.id.et_class_code)
    EditText mEtClassCode;
    @BindView(R2.id.tv_includeHeaderTitle)
    TextView tvIncludeHeaderTitle;
    @BindView(R2.id.li_includeHeaderLeft)
    LinearLayout mliIncludeHeaderLeft;

    /**
     * The arguments bundle is empty, so the fragment takes no parameters.
     */
    public static JoinOpenClassFragment newInstance() {
        JoinOpenClassFragment fragment = new JoinOpenClassFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new JoinOpenClassPresenter();
    }

    @Override
    public void setCurrentPage(PageType baseFragPageType) {
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        tvIncludeHeaderTitle.setText("输入邀请码");
        // The header's back button uses the activity's back handling, the same path as the system
        // back key.
        mliIncludeHeaderLeft.setOnClickListener(view -> getActivity().onBackPressed());
    }

    @Override
    public void stuJoinOpenClassByCodeSuccess(BeanBase result) {
        showToast(result.getMsg());
    }

    @Override
    public void stuJoinOpenClassByCodeSecondSuccess(BeanBase result) {
        showToast(result.getMsg());
        // Only this result leaves the page; the first success callback keeps the user on it.
        getActivity().onBackPressed();

    }

    @Override
    protected int setLayout() {
        return R.layout.scr_fragment_stu_join_open_class;
    }

    @Override
    public void initView() {
    }

    @OnClick({R2.id.tv_submit,
            R2.id.ll_join_class})
    public void onViewClicked(View view) {
        int vid = view.getId();
        //重复点击限制
        if (!CommonUtil.isNotFastClick()) {
            return;
        }
        if (vid == R.id.tv_submit) {
            ConfirmSubmit();
        } else {//打开扫一扫页面后关闭当前页
            // Only two ids are bound, so any click other than submit comes from the ll_join_class
            // row. No ykt_data_type is sent, so ScreenMainActivity shows the scan fragment with
            // status 3.
            ARouter.getInstance().build("/screen_center/ScreenMainActivity")
                    .withInt("ykt_status", 3)
                    .navigation();
            getActivity().onBackPressed();
        }
    }

    private void ConfirmSubmit() {
        // Input that is only whitespace counts as empty and is rejected before any request is
        // made.
        if (TextUtils.isEmpty(mEtClassCode.getText().toString().trim())) {
            showMessage("班级邀请码不能为空");
            return;
        }
        // The code is sent as typed, without trimming.
        mPresenter.stuJoinOpenClassByCode(mEtClassCode.getText().toString());
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }
}
