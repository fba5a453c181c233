/*
 * A screen for joining a class by invitation code. A submit tap checks that the field is not blank
 * and passes its text to the presenter. The presenter maps reply codes to the two success
 * callbacks or to a toast. Code 1 only shows the server message and leaves the screen open, while
 * code 2 shows it and goes back.
 */
package com.rallevel.app_zjy.app.main.student.joinclass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

/**
 * 学生通过邀请码加入班级
 */

public class StuJoinOpenClassFragment extends BaseMvpFragment<StuJoinOpenClassPresenter> implements StuJoinOpenClassContract.View {

    public static final String TAG = StuJoinOpenClassFragment.class.getSimpleName();
    @BindView(R2.id.et_class_code)
    EditText mEtClassCode;
    @BindView(R2.id.tv_includeHeaderTitle)
    TextView tvIncludeHeaderTitle;

    public static StuJoinOpenClassFragment newInstance() {

        Bundle args = new Bundle();

        StuJoinOpenClassFragment fragment = new StuJoinOpenClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_stu_join_open_class;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StuJoinOpenClassPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setCurrentPage(PageType state) {

    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        // The title is set on the bound header view from this layout.
        tvIncludeHeaderTitle.setText("输入邀请码");
    }

    @Override
    public void stuJoinOpenClassByCodeSuccess(BeanBase beanBase) {
        showToast(beanBase.getMsg());
    }
    @Override
    public void stuJoinOpenClassByCodeSecondSuccess(BeanBase beanBase) {
        showToast(beanBase.getMsg());
        getActivity().onBackPressed();
    }

    @OnClick({R2.id.tv_submit, R2.id.ll_join_class})
    public void onViewClicked(View view) {
        // Both the submit button and the join-class row call this method, but only the submit id
        // leads to a request.
        if (view.getId() == R.id.tv_submit) {
            ConfirmSubmit();
        }
    }

    private void ConfirmSubmit() {
        // Empty or whitespace-only input shows a toast and sends nothing.
        if (TextUtils.isEmpty(mEtClassCode.getText().toString().trim())) {
            showMessage("班级邀请码不能为空");
            return;
        }
        mPresenter.stuJoinOpenClassByCode(mEtClassCode.getText().toString());
    }


    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }


}
