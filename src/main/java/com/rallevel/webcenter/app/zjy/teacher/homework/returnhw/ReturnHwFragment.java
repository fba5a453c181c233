/*
 * Shows the screen where a teacher returns homework with a written reason. onCreate reads the
 * student homework id, names and an optional GroupRejectBean from the fragment arguments. A
 * confirmation dialog guards the return button. On confirmation the presenter sends a group
 * rejection if a GroupRejectBean was supplied, and a single-student rejection otherwise. On
 * success the fragment shows a toast, closes its activity and posts a "return_success"
 * MessageEvent on EventBus for other screens.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.returnhw;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.homework.groupreview.bean.GroupRejectBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import org.greenrobot.eventbus.EventBus;

/**
 * 退回作业
 */
public class ReturnHwFragment extends BaseMvpFragment<ReturnHwPresenter>  implements IReturnHwContract.View{

    @BindView(R.id.edittext)
    EditText edittext;

    private String homeworkStuId;

    private String stuName;

    private String homeworkName;

    private GroupRejectBean rejectBean;//小组


    @Override
    protected int setLayout() {
        return R.layout.web_fragment_return_hw;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments every field stays null, so the title falls back to the generic text
        // and the single-student path is taken.
        if (getArguments() != null) {
            homeworkStuId = getArguments().getString("homeworkStuId");
            stuName = getArguments().getString("stuName");
            homeworkName = getArguments().getString("homeworkName");
            // Whether this is null decides later which reject request is sent.
            rejectBean = getArguments().getParcelable(GroupRejectBean.TAG);
        }
    }

    @Override
    public void initTopView(android.view.View topView) {
        super.initTopView(topView);
        // Both names must be non-empty to build the specific title, as in "正在退回 " + stuName + " 的
        // " + homeworkName. If either is missing, the generic title is used.
        if(!TextUtils.isEmpty(stuName) && !TextUtils.isEmpty(homeworkName)){
            mToolbarTitle.setText("正在退回 "+stuName+" 的 "+homeworkName);
        }else{
            mToolbarTitle.setText("作业退回");

        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ReturnHwPresenter();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setCurrentPage(PageType currentPage) {

    }



    @OnClick({R.id.delete, R.id.tv_return, R.id.cancel})
    public void onViewClicked(android.view.View view) {
        int id = view.getId();
        if (id == R.id.delete) {
            edittext.setText("");
        } else if (id == R.id.tv_return) {
            // The reason is read and trimmed before the dialog opens, so later edits are not sent.
            // An empty reason is still passed to the presenter.
            final String  content=edittext.getText().toString().trim();
            // dialog type 3
            new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("提示")
                    .setContentText("您正在退回该作业，确定还是取消？")
                    .setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        // Group rejection wins whenever a GroupRejectBean was passed in the
                        // arguments; homeworkStuId is then ignored.
                        if(rejectBean == null)
                            mPresenter.rejectHomework(homeworkStuId,content);
                        else
                            mPresenter.rejectGroupHomeWork(rejectBean,content);
                    })
                    .setCancelText("取消")
                    .show();
        } else if (id == R.id.cancel) {
            // Cancel closes the host activity without sending any request.
            getActivity().finish();
        }
    }


    @Override
    public void rejectHomeworkSuccess(BeanBase beanBase) {
        showToast("退回成功");
        // The activity is finished before the event is posted. Listeners find the event by the key
        // "return_success".
        getActivity().finish();
        MessageEvent messageEvent=new MessageEvent();
        messageEvent.setKey("return_success");
        EventBus.getDefault().post(messageEvent);
    }
}
