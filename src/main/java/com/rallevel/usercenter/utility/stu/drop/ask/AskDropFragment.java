/*
 * Drives the withdrawal request form: the user picks a course, enters a reason, picks an approving
 * teacher and optional extra teachers, then submits. Course and teacher choices are made on other
 * screens started through startContainerActivity and return as bus events handled in
 * onEventMainThread. The chosen course lives as the tag of the courseChoose view, which every
 * button checks before acting, while the two adapters hold the approval and extra teacher lists.
 * On success the form posts refresh and locate events and resets itself.
 */
package com.rallevel.usercenter.utility.stu.drop.ask;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.utility.bean.CourseBean;
import com.rallevel.usercenter.utility.bean.TeacherBean;
import com.rallevel.usercenter.utility.stu.drop.select.SelectTeacherFragment;
import com.rallevel.usercenter.utility.stu.drop.select.course.SelectCourseFragment;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AskDropFragment extends BaseMvpFragment<AskDropPresenter> implements AskDropContract.View{
    @BindView(R2.id.course_choose)
    TextView courseChoose;
    @BindView(R2.id.reason)
    EditText etReason;
    @BindView(R2.id.add_approval)
    LinearLayout addApproval;
    @BindView(R2.id.add_teacher)
    LinearLayout addTeacher;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R2.id.choose_course)
    RelativeLayout chooseCourse;
    @BindView(R2.id.approval_list)
    RecyclerView approvalList;
    @BindView(R2.id.duplicate_list)
    RecyclerView duplicateList;

    /**
     * Approval teacher list; only its first entry's id is sent on submit.
     */
    private AskDropAdapter mAdapterApproval;
    /**
     * Extra teacher list; every entry's id is sent on submit.
     */
    private AskDropAdapter mAdapterDuplicate;

    /**
     * The arguments bundle is empty; the fragment needs no input at creation.
     */
    public static AskDropFragment newInstance() {
        Bundle args = new Bundle();
        AskDropFragment fragment = new AskDropFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_ask_drop;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AskDropPresenter();
    }

    @Override
    public void initView() {
        // Each RecyclerView gets its own layout manager, since one manager cannot be attached to
        // two views at once.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        duplicateList.setLayoutManager(layoutManager1);
        approvalList.setLayoutManager(layoutManager2);

        // Both adapters start empty and are filled only by the select_course and
        // choose_teacher_list events.
        mAdapterApproval = new AskDropAdapter(R.layout.usercenter_fragment_ask_drop_item, null);
        mAdapterDuplicate = new AskDropAdapter(R.layout.usercenter_fragment_ask_drop_item, null);

        approvalList.setAdapter(mAdapterApproval);
        duplicateList.setAdapter(mAdapterDuplicate);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
    }

    @OnClick({R2.id.choose_course, R2.id.add_approval, R2.id.add_teacher, R2.id.tv_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Passes the current course, if any, to the course picker under select_course.
        if (id == R.id.choose_course) {
            Bundle bundle = new Bundle();
            Object data = courseChoose.getTag();
            if (data != null) {
                bundle.putParcelable("select_course", (CourseBean.DataListBean) data);
            }
            startContainerActivity(SelectCourseFragment.class.getCanonicalName(),
                    bundle);
        } else if (id == R.id.add_approval) {
            /*
            添加审批教师
             */
            Object data = courseChoose.getTag();
            // Teacher picking needs a course, because the course is forwarded to the picker below.
            if (data == null) {
                showMessage("请选择课程");
                return;
            }
            Bundle bundle = new Bundle();
            // status 1 marks the approval list; the choose_teacher_list handler reads the same
            // status key to decide which adapter gets the result.
            bundle.putInt("status", 1);
            // teacher_list carries the current entries of the list being edited, and
            // remove_teacher_list carries the other list's entries.
            bundle.putParcelableArrayList("teacher_list", (ArrayList<? extends Parcelable>)
                    mAdapterApproval.getData());
            bundle.putParcelableArrayList("remove_teacher_list", (ArrayList<? extends Parcelable>)
                    mAdapterDuplicate.getData());
            bundle.putParcelable("select_course", (CourseBean.DataListBean) data);
            startContainerActivity(SelectTeacherFragment.class.getCanonicalName(),
                    bundle);
        } else if (id == R.id.add_teacher) {
            /*
            添加重复辅导教师
             */
            Object data = courseChoose.getTag();
            if (data == null) {
                showMessage("请选择课程");
                return;
            }
            // Extra teachers can be added only after an approving teacher is chosen.
            if (mAdapterApproval == null || mAdapterApproval.getData().size() == 0) {
                showMessage("请选择审批教师");
                return;
            }
            Bundle bundle = new Bundle();
            // status 2 targets the extra list, and the two lists swap roles compared with the
            // approval branch.
            bundle.putInt("status", 2);
            bundle.putParcelableArrayList("teacher_list",(ArrayList<? extends Parcelable>)
                    mAdapterDuplicate.getData());
            bundle.putParcelableArrayList("remove_teacher_list", (ArrayList<? extends Parcelable>)
                    mAdapterApproval.getData());
            bundle.putParcelable("select_course", (CourseBean.DataListBean) data);
            startContainerActivity(SelectTeacherFragment.class.getCanonicalName(),
                    bundle);
        } else if (id == R.id.tv_confirm) {
            // Checks run in order: course, then reason, then approval teacher; the first failure
            // shows a message and stops the submit.
            CourseBean.DataListBean courseBean = (CourseBean.DataListBean) courseChoose.getTag();
            if (courseBean == null) {
                showMessage("请选择课程");
                return;
            }
            // Trimmed, so a reason made only of spaces counts as empty.
            String strReason = etReason.getText().toString().trim();
            if (TextUtils.isEmpty(strReason)) {
                showMessage("请输入退出事由");
                return;
            }
            if (mAdapterApproval == null
                    || mAdapterApproval.getData().size() == 0) {
                showMessage("请选择审批教师");
                return;
            }

            // Only the first approval entry is used: with approval entries A and B, only A's id is
            // sent.
            String teacherId = mAdapterApproval.getData().get(0).getAssistTeacherId();
            // Ids are collected in list order; an empty extra list yields an empty array.
            List<String>  oldTeacherId = new ArrayList<>();
            for (TeacherBean.AssistTeaListBean data:mAdapterDuplicate.getData()) {
                oldTeacherId.add(data.getAssistTeacherId());
            }
            // On success the presenter calls back saveStuQuitClassSuccess.
            mPresenter.saveStuQuitClass(courseBean.getCourseOpenId(), courseBean.getOpenClassId(),strReason,
                    teacherId, oldTeacherId.toArray(new String[]{}));
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // The picked course arrives in a Bundle, carried as the event object, under the key
        // ykt_bundle_data.
        if ("select_course".equals(event.getKey())) {
            Bundle bundle = (Bundle) event.getObj();
            CourseBean.DataListBean courseBean = bundle.getParcelable("ykt_bundle_data");
            if (courseBean == null) {
                return;
            }
            courseChoose.setText(courseBean.getCourseName());
            //保存课程对象
            courseChoose.setTag(courseBean);
            // The course's assistant teacher, when it has a name, seeds the approval list.
            List<TeacherBean.AssistTeaListBean> assistTeaListBeans = new ArrayList<>();
            TeacherBean.AssistTeaListBean assistTeaListBean = new TeacherBean.AssistTeaListBean();
            //筛选辅导教师
            if (!TextUtils.isEmpty(courseBean.getAssistTeacherName())) {
                assistTeaListBean.setAssistTeaAvatorUrl(courseBean.getAssistAvatorUrl());
                assistTeaListBean.setAssistTeacherName(courseBean.getAssistTeacherName());
                assistTeaListBean.setAssistTeacherNum((courseBean.getAssistTeacherNum()));
                assistTeaListBean.setAssistTeacherId(courseBean.getAssistTeacherId());
                assistTeaListBeans.add(assistTeaListBean);
            }
            List<TeacherBean.AssistTeaListBean> mainTeaListBeans = new ArrayList<>();
            TeacherBean.AssistTeaListBean mainTeaListBean = new TeacherBean.AssistTeaListBean();
            //筛选主讲教师
            if (!TextUtils.equals(courseBean.getAssistTeacherId(), courseBean.getMainTeacherId())
                    && !TextUtils.isEmpty(courseBean.getMainTeacherName())) {
                mainTeaListBean.setAssistTeaAvatorUrl(courseBean.getMainTeaAvatorUrl());
                mainTeaListBean.setAssistTeacherName(courseBean.getMainTeacherName());
                mainTeaListBean.setAssistTeacherNum((courseBean.getMainTeacherNum()));
                mainTeaListBean.setAssistTeacherId(courseBean.getMainTeacherId());
                mainTeaListBeans.add(mainTeaListBean);
            }
            // Choosing a course replaces both lists, dropping any teachers picked earlier.
            mAdapterApproval.setNewData(assistTeaListBeans);
            mAdapterDuplicate.setNewData(mainTeaListBeans);
        } else if ("choose_teacher_list".equals(event.getKey())) {
            Bundle bundle = (Bundle) event.getObj();
            int key = bundle.getInt("status");
            ArrayList<TeacherBean.AssistTeaListBean> list = bundle.getParcelableArrayList("ykt_bundle_data");
            // A status other than 1 or 2 leaves both lists unchanged.
            if (key == 1) {
                mAdapterApproval.setNewData(list);
            } else if (key == 2) {
                // The returned order is reversed before display: a result of A, B, C is shown as
                // C, B, A.
                Collections.reverse(list);
                mAdapterDuplicate.setNewData(list);
            }
        }
    }

    @Override
    public void saveStuQuitClassSuccess(BeanBase beanBase) {
        showMessage(beanBase.getMsg());
        // refresh_drop_course is posted before locate_drop_course; DropFragment reacts to the
        // second by switching to the records tab.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("refresh_drop_course");
        EventBus.getDefault().post(messageEvent);
        MessageEvent messageEvent2 = new MessageEvent();
        messageEvent2.setKey("locate_drop_course");
        EventBus.getDefault().post(messageEvent2);
        //重置界面
        courseChoose.setText("请选择");
        courseChoose.setTag(null);
        etReason.setText("");
        mAdapterApproval.setNewData(null);
        mAdapterDuplicate.setNewData(null);
    }
}
