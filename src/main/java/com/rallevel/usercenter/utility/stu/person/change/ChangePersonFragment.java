/*
 * Collects a student's display name, user name and number, a course, a reason, one approver and
 * copy recipients, and passes them to the presenter to submit. Course and teacher choices come
 * back as MessageEvents from selection screens that onViewClicked opens. The chosen course is
 * stored in courseChoose's tag, and both teacher pickers and submit require it. On success the
 * fragment posts two refresh events and clears the form.
 */
package com.rallevel.usercenter.utility.stu.person.change;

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
import com.rallevel.usercenter.utility.stu.drop.ask.AskDropAdapter;
import com.rallevel.usercenter.utility.stu.drop.select.SelectTeacherFragment;
import com.rallevel.usercenter.utility.stu.drop.select.course.SelectCourseFragment;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChangePersonFragment extends BaseMvpFragment<ChangePersonPresenter>
        implements ChangePersonContract.View {

    @BindView(R2.id.tv_displayName)
    EditText tvDisplayName;

    @BindView(R2.id.tv_user_name)
    EditText tvUserName;

    @BindView(R2.id.tv_user_number)
    EditText tvUserNumber;

    @BindView(R2.id.reason)
    EditText reason;

    @BindView(R2.id.approval_list)
    RecyclerView approvalList;

    @BindView(R2.id.add_approval)
    LinearLayout addApproval;

    @BindView(R2.id.duplicate_list)
    RecyclerView duplicateList;

    @BindView(R2.id.add_teacher)
    LinearLayout addTeacher;

    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R2.id.course_choose)
    TextView courseChoose;

    @BindView(R2.id.choose_course)
    RelativeLayout chooseCourse;

    private AskDropAdapter mAdapterApproval;
    private AskDropAdapter mAdapterDuplicate;

    /**
     * The argument bundle is empty, so the fragment needs no input and reads its starting values
     * in initView.
     */
    public static ChangePersonFragment newInstance() {
        Bundle args = new Bundle();
        ChangePersonFragment fragment = new ChangePersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_change_person;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ChangePersonPresenter();
    }

    @Override
    public void initView() {
        // Each RecyclerView gets its own LayoutManager because one instance cannot be attached to
        // two RecyclerViews.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);

        duplicateList.setLayoutManager(linearLayoutManager);
        approvalList.setLayoutManager(linearLayoutManager1);

        // Both adapters start with no data and are filled only by the selection events handled in
        // onEventMainThread.
        mAdapterApproval = new AskDropAdapter(R.layout.usercenter_fragment_ask_drop_item, null);
        mAdapterDuplicate = new AskDropAdapter(R.layout.usercenter_fragment_ask_drop_item, null);

        approvalList.setAdapter(mAdapterApproval);
        duplicateList.setAdapter(mAdapterDuplicate);

        // Prefills the three text fields from the signed-in user's stored values. The user can
        // still edit them before submitting.
        tvDisplayName.setText(GlobalVariables.getDisplayName());
        tvUserName.setText(GlobalVariables.getUserName());
        tvUserNumber.setText(GlobalVariables.getEmployeeNumber());
    }

    @Override
    public void showMessage(String message){
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType type) {

    }

    @OnClick({R2.id.add_approval, R2.id.add_teacher, R2.id.tv_confirm, R2.id.choose_course})
    public void onViewClicked(View view) {
        // R.id values are not compile-time constants in a library module, so no switch here
        int id = view.getId();
        // Compares ids with if/else because R.id values in a library module are not constants. In
        // the approval picker, status 1 marks the result for the approval list. The current
        // approvers go out as teacher_list and the copy recipients as remove_teacher_list.
        if (id == R.id.add_approval) {
            if (courseChoose.getTag() == null) {
                showMessage("请选择课程");
                return;
            }

            Bundle args = new Bundle();
            args.putInt("status", 1);
            args.putParcelableArrayList("teacher_list", (ArrayList<? extends Parcelable>) mAdapterApproval.getData());
            args.putParcelableArrayList("remove_teacher_list", (ArrayList<? extends Parcelable>) mAdapterDuplicate.getData());
            args.putParcelable("select_course", (CourseBean.DataListBean) courseChoose.getTag());
            startContainerActivity(SelectTeacherFragment.class.getCanonicalName(), args);

        } else if (id == R.id.add_teacher) {
            if (courseChoose.getTag() == null) {
                showMessage("请选择课程");
                return;
            }

            // Copy recipients can only be picked after at least one approver is chosen.
            if (mAdapterApproval == null || mAdapterApproval.getData().size() == 0) {
                showMessage("请选择审批教师");
                return;
            }

            Bundle args1 = new Bundle();
            // Status 2 routes the result to the copy list. The two lists swap roles compared with
            // the approval branch: copy recipients become teacher_list and approvers become
            // remove_teacher_list.
            args1.putInt("status", 2);
            args1.putParcelableArrayList("teacher_list", (ArrayList<? extends Parcelable>) mAdapterDuplicate.getData());
            args1.putParcelableArrayList("remove_teacher_list", (ArrayList<? extends Parcelable>) mAdapterApproval.getData());
            args1.putParcelable("select_course", (CourseBean.DataListBean) courseChoose.getTag());
            startContainerActivity(SelectTeacherFragment.class.getCanonicalName(), args1);

        } else if (id == R.id.tv_confirm) {
            // Checks run in a fixed order, and the first failure shows its message and stops. For
            // example, an empty name is reported before a short user name.
            String displayName = tvDisplayName.getText().toString().trim();
            if (TextUtils.isEmpty(displayName)) {
                showMessage("请输入姓名");
                return;
            }

            String userName = tvUserName.getText().toString().trim();
            if (TextUtils.isEmpty(userName)) {
                showMessage("请输入用户名");
                return;
            }

            // Length is counted after trimming, so "  abc12 " has 5 characters and is rejected.
            if (userName.length() < 6) {
                showMessage("用户名至少6位");
                return;
            }

            String employeeNO = tvUserNumber.getText().toString().trim();
            if (TextUtils.isEmpty(employeeNO)) {
                showMessage("请输入学号");
                return;
            }

            // This re-checks the course tag, because submit does not depend on the teacher pickers
            // having been opened.
            CourseBean.DataListBean selectCourse = (CourseBean.DataListBean) courseChoose.getTag();
            if (selectCourse == null) {
                showMessage("请选择课程");
                return;
            }

            String reasonStr = reason.getText().toString().trim();
            if (TextUtils.isEmpty(reasonStr)) {
                showMessage("请输入修改事由");
                return;
            }

            if (mAdapterApproval == null || mAdapterApproval.getData().size() == 0) {
                showMessage("请选择审批教师");
                return;
            }

            List<String> teacherIDs = new ArrayList<>();
            // Only the first approver's id is sent, even if the list holds more. Every copy
            // recipient's id is added in list order.
            String approachID = mAdapterApproval.getData().get(0).getAssistTeacherId();
            for (TeacherBean.AssistTeaListBean listBean : mAdapterDuplicate.getData()) {
                teacherIDs.add(listBean.getAssistTeacherId());
            }

            mPresenter.saveStuEditInfo(
                    userName,
                    displayName,
                    employeeNO,
                    selectCourse.getCourseOpenId(),
                    selectCourse.getOpenClassId(),
                    reasonStr,
                    approachID,
                    teacherIDs.toArray(new String[]{})
            );
        } else if (id == R.id.choose_course) {
            // The current course, if one is set, is passed along so the chooser can show it as
            // selected. With no course, the bundle goes out empty.
            Bundle bundle = new Bundle();
            if (courseChoose.getTag() != null){
                CourseBean.DataListBean listBean = (CourseBean.DataListBean) courseChoose.getTag();
                bundle.putParcelable("select_course", listBean);
            }
            startContainerActivity(SelectCourseFragment.class.getCanonicalName(), bundle);
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // The chosen course arrives in the bundle under "ykt_bundle_data". A null course leaves
        // the form unchanged.
        if ("select_course".equals(event.getKey())) {
            Bundle bundle = (Bundle) event.getObj();
            CourseBean.DataListBean courseBean = bundle.getParcelable("ykt_bundle_data");
            if (courseBean == null) {
                return;
            }

            courseChoose.setText(courseBean.getCourseName());
            // The tag holds the whole course bean. The picker branches and submit read it back
            // from there.
            courseChoose.setTag(courseBean);

            List<TeacherBean.AssistTeaListBean> mainTeacherList = new ArrayList<>();
            TeacherBean.AssistTeaListBean listBean = new TeacherBean.AssistTeaListBean();

            // The approval list gets the course's assist teacher, but only if that teacher has a
            // non-empty name. Otherwise the list stays empty.
            if (!TextUtils.isEmpty(courseBean.getAssistTeacherName())) {
                listBean.setAssistTeaAvatorUrl(courseBean.getAssistAvatorUrl());
                listBean.setAssistTeacherName(courseBean.getAssistTeacherName());
                listBean.setAssistTeacherNum(courseBean.getAssistTeacherNum());
                listBean.setAssistTeacherId(courseBean.getAssistTeacherId());

                mainTeacherList.add(listBean);
            }

            List<TeacherBean.AssistTeaListBean> assistTeacherList = new ArrayList<>();
            TeacherBean.AssistTeaListBean listBean2 = new TeacherBean.AssistTeaListBean();

            // The copy list gets the main teacher, copied into the same assist-teacher fields.
            // This happens only when the main teacher's id differs from the assist teacher's id
            // and the name is non-empty. For example, if both ids are "7", the copy list stays
            // empty, so one teacher never appears in both lists.
            if (!TextUtils.equals(courseBean.getAssistTeacherId(), courseBean.getMainTeacherId()) && !TextUtils.isEmpty(courseBean.getMainTeacherName())) {
                listBean2.setAssistTeaAvatorUrl(courseBean.getMainTeaAvatorUrl());
                listBean2.setAssistTeacherName(courseBean.getMainTeacherName());
                listBean2.setAssistTeacherNum(courseBean.getMainTeacherNum());
                listBean2.setAssistTeacherId(courseBean.getMainTeacherId());

                assistTeacherList.add(listBean2);
            }

            // Choosing a course replaces both lists and discards any teachers picked earlier.
            mAdapterApproval.setNewData(mainTeacherList);
            mAdapterDuplicate.setNewData(assistTeacherList);
        } else if ("choose_teacher_list".equals(event.getKey())) {
            Bundle bundle = (Bundle) event.getObj();
            // Status picks the target list: 1 is the approval list and 2 is the copy list. Any
            // other status is ignored.
            int status = bundle.getInt("status");
            ArrayList<TeacherBean.AssistTeaListBean> listBeans = bundle.getParcelableArrayList("ykt_bundle_data");
            if (status == 1) {
                mAdapterApproval.setNewData(listBeans);
            } else if (status == 2) {
                mAdapterDuplicate.setNewData(listBeans);
            }
        }
    }

    @Override
    public void saveStuEditInfoSuccess(BeanBase bean) {
        // Called by the presenter only when the server returns code 1.
        showMessage(bean.getMsg());

        // Posts "refresh_drop_course" and then "locate_drop_course" so other screens listening on
        // the bus update.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("refresh_drop_course");
        EventBus.getDefault().post(messageEvent);

        MessageEvent messageEvent1 = new MessageEvent();
        messageEvent1.setKey("locate_drop_course");
        EventBus.getDefault().post(messageEvent1);

        // Clearing the tag makes the pickers and submit require a course again. All fields are
        // emptied, including the ones initView had prefilled.
        courseChoose.setText("请选择");
        courseChoose.setTag(null);
        reason.setText("");
        mAdapterApproval.setNewData(null);
        mAdapterDuplicate.setNewData(null);
        tvDisplayName.setText("");
        tvUserNumber.setText("");
        tvUserName.setText("");
    }
}
