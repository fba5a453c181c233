/*
 * Runs a screen that either creates a class or edits one, chosen by whether a class was passed in
 * at construction. Part of the form state lives in view tags: the school text view's tag holds the
 * school id, the term view's tag holds the term id, and the counsellor view's tag holds the
 * teacher list. The confirm handler reads all three back from there. The presenter loads the term
 * list and, in edit mode, the existing class, and its callbacks fill the form. Teacher lists come
 * back through a bus event, a picked school through an activity result, and a successful save
 * closes the screen.
 */
package com.rallevel.app_zjy.app.classes.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.other.search.BeanSchoolInfo;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.rallevel.app_zjy.app.classes.addclsses.BeanTeacherBase.BeanTeacher;
import com.rallevel.app_zjy.app.classes.addclsses.BeanZjyClassBase.BeanZjyClass;
import com.rallevel.app_zjy.app.classes.create.choose.TeachTeamFragment;
import com.rallevel.app_zjy.app.classes.selectschool.SelectSchoolActivity;
import com.rallevel.app_zjy.utils.SelectDialog;
import com.rallevel.app_zjy.utils.TermPickDialogUtil;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.ListUtils;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 创建/编辑班级
 */
public class CreateClassFragment extends BaseMvpFragment<CreateClassPresenter> implements CreateClassContract.View {

    public static final String TAG = "CreateClassFragment";
    @BindView(R2.id.ll_school)
    LinearLayout mLlSchool;
    /**
     * Course id passed in by newInstance; it is sent with every save and copied into mCreateClass
     * in initView.
     */
    private String mCourseOpenId;
    /**
     * Teachers counted by the size view and handed to the team screen; the bus event replaces this
     * list and loading an existing class appends to it.
     */
    private List<BeanTeacher> teacherList = new ArrayList<>();

    /**
     * Null until the term list loads, so clicks on the term view do nothing until then.
     */
    private TermPickDialogUtil mTermPickDialogUtil;
    /**
     * Class being edited; null means create mode, which decides the title, which fields are locked
     * and whether the existing class is fetched.
     */
    private BeanZjyClass mZjyClass;
    /**
     * Collects the values sent on save; the confirm check treats an open class type of 0 as not
     * yet chosen.
     */
    private BeanCreateClass mCreateClass;

    // 默认当前老师
    private BeanTeacher classTeacher = new BeanTeacher();

    @BindView(R2.id.tv_school)
    TextView mTvSchool;
    @BindView(R2.id.tv_class_mode)
    TextView mTvClassMode;
    @BindView(R2.id.tv_class_name)
    EditText mTvClassName;
    @BindView(R2.id.tv_term_type)
    TextView mTvTermType;

    @BindView(R2.id.tv_counsellor_teacher)
    TextView mTvCounsellorTeacher;
    @BindView(R2.id.teacher_size)
    TextView teacherSize;

    /**
     * Pass null zjyClass for a new class or the class to edit; onCreate reads both values back
     * under the same keys.
     */
    public static CreateClassFragment newInstance(BeanZjyClass zjyClass, String courseOpenId) {
        CreateClassFragment fragment = new CreateClassFragment();
        Bundle args = new Bundle();
        args.putString("ykt_course_open_id", courseOpenId);
        args.putParcelable(BeanZjyClass.TAG, zjyClass);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mZjyClass = arguments.getParcelable(BeanZjyClass.TAG);
            mCourseOpenId = arguments.getString("ykt_course_open_id");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CreateClassPresenter();
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText((mZjyClass == null) ? "新增班级" : "编辑班级");

    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_add_class;
    }

    @Override
    public void initView() {
        mCreateClass = new BeanCreateClass();
        // Create mode defaults the school tag to the user's own school and fills classTeacher from
        // the logged-in user. Edit mode locks school and type, and the rest arrives through
        // getOpenClassInfoSuccess.
        if (mZjyClass == null) {
            mTvSchool.setTag(Constant.getSchoolId());
            classTeacher.setTeaName(GlobalVariables.getDisplayName());
            classTeacher.setTeaEmployeeNum(GlobalVariables.getUserName());
            classTeacher.setTeaId(GlobalVariables.getUserId());
            classTeacher.setAvatorUrl(GlobalVariables.getUserAvatar());
            setTeacherSize();
            mTvCounsellorTeacher.setTag(teacherList);
        } else {
            mPresenter.getOpenClassInfo(mZjyClass.getOpenClassId());
            mTvSchool.setEnabled(false);
            mTvClassMode.setEnabled(false);
            mTvSchool.setTextColor(ContextCompat.getColor(mContext, R.color.font_color2));
            mTvClassMode.setTextColor(ContextCompat.getColor(mContext, R.color.font_color2));

            // 开班类型 1：本校班级 2：外校班级 4：教师培训
            switch (mZjyClass.getOpenClassType()) {
                case 1:
                    mTvClassMode.setText("本校班级");
                    break;
                case 2:
                    mTvClassMode.setText("外校班级");
                    mLlSchool.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    mTvClassMode.setText("教师培训");
                    break;
            }
            // Copied so the confirm check passes in edit mode, where the disabled mode view cannot
            // open the picker.
            mCreateClass.setOpenClassType(mZjyClass.getOpenClassType());

        }
        mCreateClass.setCourseOpenId(mCourseOpenId);
        mCreateClass.setCreatorId(Constant.getUserId());

    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state does anything: it starts the term fetch whose success builds
        // mTermPickDialogUtil.
        switch (pageType) {
            case loading:
                // 加载学期表
                mPresenter.getTermList();
                break;
        }

    }

    @Override
    public void getTerListSuccess(BeanTermBase beanTermBase) {
        mTermPickDialogUtil = new TermPickDialogUtil((Activity) mContext, beanTermBase.getTermList());
    }

    private void showSelectClassMode() {

        // Modes 1 and 4 are applied at once, while mode 2 waits for the presenter's school check
        // and is applied in confirmSchoolVersionSuccess. Each switch clears the name and term text
        // so values from the previous mode are not shown.
        SelectDialog.OnItemClickListener onItemClickListener = (selectDialog, id) -> {
            if (id == R.id.btn1) {
                selectDialog.dismiss();
                // 本校班级，默认本校
                mTvClassMode.setText("本校班级");
                mCreateClass.setOpenClassType(1);
                mTvClassName.setText("");
                mTvTermType.setText("");
                mTvSchool.setTag(GlobalVariables.getSchoolId());
                mLlSchool.setVisibility(View.GONE);

                // classTeacher is one reused instance, so this check stops it being added again
                // when the user switches modes more than once.
                if (!teacherList.contains(classTeacher)) {
                    teacherList.add(classTeacher);
                }
                setTeacherSize();

            } else if (id == R.id.btn2) {
                selectDialog.dismiss();
                // 外校班级
                mPresenter.confirmSchoolVersion();
            } else if (id == R.id.btn3) {
                selectDialog.dismiss();
                // 教师培训班
                mTvClassMode.setText("教师培训");
                mCreateClass.setOpenClassType(4);
                mTvClassName.setText("");
                mTvTermType.setText("");
                mTvSchool.setTag(Constant.getSchoolId());
                mLlSchool.setVisibility(View.GONE);
                if (!teacherList.contains(classTeacher)) {
                    teacherList.add(classTeacher);
                }
                setTeacherSize();
            }
        };

        SelectDialog dialog = new SelectDialog(mContext, onItemClickListener);
        dialog.show();


    }



    @Override
    public void getOpenClassInfoSuccess(BeanClassInfoBase beanClassInfoBase) {
        // The school and term ids go into view tags, where onViewClicked reads them on confirm.
        mTvSchool.setText(beanClassInfoBase.getOpenClassInfo().getSchoolName());
        mTvSchool.setTag(beanClassInfoBase.getOpenClassInfo().getSchoolId());
        mTvClassName.setText(beanClassInfoBase.getOpenClassInfo().getName());
        mTvTermType.setTag(beanClassInfoBase.getOpenClassInfo().getTermId());
        mTvTermType.setText(beanClassInfoBase.getOpenClassInfo().getTermName());
        // Assistants are appended to whatever teacherList already holds rather than replacing it.
        for (BeanClassInfoBase.OpenClassInfoBean.AssistTeaListBean bean : beanClassInfoBase.getOpenClassInfo().getAssistTeaList()) {
            BeanTeacher beanTeacher = new BeanTeacher();
            beanTeacher.setTeaEmployeeNum(bean.getAssistTeacherNum());
            beanTeacher.setTeaId(bean.getAssistTeacherId());
            beanTeacher.setTeaName(bean.getAssistTeacherName());
            beanTeacher.setAvatorUrl(bean.getAssistTeaAvatorUrl());
            teacherList.add(beanTeacher);
        }
        setTeacherSize();
        mTvCounsellorTeacher.setTag(teacherList);
        // Only this callback sets the id, so a save in create mode sends whatever id mCreateClass
        // started with.
        mCreateClass.setId(beanClassInfoBase.getOpenClassInfo().getId());
        mCreateClass.setTermId(beanClassInfoBase.getOpenClassInfo().getTermId());
        mCreateClass.setCreatorId(Constant.getUserId());
        mCreateClass.setId(beanClassInfoBase.getOpenClassInfo().getId());
        mCreateClass.setName(beanClassInfoBase.getOpenClassInfo().getName());

    }

    private String list2str(List<String> list) {
        return ListUtils.toString(ListUtils.list2string(list));
    }

    @Override
    public void saveOpenClassInfo(BeanBase beanBase) {
        // When the server asks for notice, the screen closes only after the warning dialog is
        // confirmed; otherwise the message is toasted and the screen closes at once.
        if (beanBase.isNeedNotify()) {
            new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                    .setContentText(beanBase.getMsg())
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            requireActivity().onBackPressed();
                        }
                    }).show();
        } else {
            showMessage(beanBase.getMsg());
            requireActivity().onBackPressed();
        }
    }

    @Override
    public void confirmSchoolVersionSuccess() {
        // Runs only after the presenter's school check succeeds. The school tag is cleared so both
        // the teacher and confirm branches demand a school pick, and the current teacher is taken
        // off the list.
        mTvClassMode.setText("外校班级");
        mCreateClass.setOpenClassType(2);
        mTvClassName.setText("");
        mTvTermType.setText("");
        mTvSchool.setTag(null);
        mLlSchool.setVisibility(View.VISIBLE);
        teacherList.remove(classTeacher);
        setTeacherSize();

    }

    @Override
    public void confirmSchoolVersionFailed(String msg) {
        showMessage(msg);
    }

    @OnClick({R2.id.tv_class_mode, R2.id.tv_term_type, R2.id.tv_school, R2.id.tv_confirm, R2.id.rl_counsellor_teacher})
    public void onViewClicked(View view) {
        // Every form value is read from tags and text before branching. This local teacherList
        // comes from the counsellor tag, which setTeacherSize and the bus event keep in step with
        // the field of the same name.
        String schoolId = (String) mTvSchool.getTag();
        String className = mTvClassName.getText().toString().trim();
        List<BeanTeacher> teacherList = (List<BeanTeacher>) mTvCounsellorTeacher.getTag();
        String termId = (String) mTvTermType.getTag();

        // Opening the team screen needs a school and, in create mode, a chosen type; in edit mode
        // the type was already copied in initView.
        if (view.getId() == R.id.rl_counsellor_teacher) {
            if (TextUtils.isEmpty(schoolId)) {
                showMessage("请选择学校");
                return;

            }

            if (mZjyClass == null) {
                switch (mCreateClass.getOpenClassType()) {
                    case 1:
                    case 2:
                    case 4:
                        break;
                    default:
                        showMessage("请选择开班类型");
                        return;
                }
            }

            Bundle bundle = new Bundle();
            bundle.putString("ykt_school_id", schoolId);
            // This status value matches the event key checked in onEventMainThread, which is how
            // the edited list comes back.
            bundle.putString("ykt_status", "0x1001");

            // If the bus event delivered an empty list, the tag is null and null is put here.
            bundle.putParcelableArrayList("team", (ArrayList<? extends Parcelable>) teacherList);
            startContainerActivity(TeachTeamFragment.class.getCanonicalName(), bundle);
        } else if (view.getId() == R.id.tv_class_mode) {
            showSelectClassMode();
        } else if (view.getId() == R.id.tv_term_type) {
            if (mTermPickDialogUtil != null) {
                mTermPickDialogUtil.pickDialog(mTvTermType);
            }
        } else if (view.getId() == R.id.tv_school) {
            // 4099 is the request code onActivityResult matches to take the chosen school.
            startActivityForResult(new Intent(mContext, SelectSchoolActivity.class),
                    4099);
        } else if (view.getId() == R.id.tv_confirm) {
            // Checks run in the order name, term, type, school, teachers. The first failure shows
            // its message and stops the save.
            if (TextUtils.isEmpty(className)) {
                showMessage("班级名称不能为空！");
                return;
            }

            if (TextUtils.isEmpty(termId)) {
                showMessage("请选择学期");
                return;
            }

            if (mCreateClass.getOpenClassType() == 0) {
                showMessage("请选择班级类型");
                return;
            }

            if (TextUtils.isEmpty(schoolId)) {
                showMessage("请选择学校");
                return;
            }

            // Name and term are stored before the teacher check, so they stay updated even if that
            // check then stops the save.
            mCreateClass.setName(className);
            mCreateClass.setTermId(termId);

            if (teacherList == null || teacherList.size() == 0) {
                showMessage("请至少选择一名教师");
                return;
            }

            // Each teacher becomes one object with id, employee number, name and sort order; the
            // avatar is not sent. Two teachers give a JSON array of two such objects.
            JsonArray jsonArray = new JsonArray();
            JsonObject jsonObject;
            for (BeanTeacher beanTeacher : teacherList) {
                jsonObject = new JsonObject();
                jsonObject.addProperty("AssistTeacherId", beanTeacher.getTeaId());
                jsonObject.addProperty("AssistTeacherNum", beanTeacher.getTeaEmployeeNum());
                jsonObject.addProperty("AssistTeacherName", beanTeacher.getTeaName());
                jsonObject.addProperty("SortOrder", beanTeacher.getSortOrder());
                jsonArray.add(jsonObject);
            }

            // The class start argument is null, and the school id comes from the tag, not from
            // mCreateClass.
            mPresenter.saveOpenClassInfoNew(mCreateClass.getId(), mCreateClass.getOpenClassType(), mCreateClass.getName(),
                    mCreateClass.getTermId(), mCourseOpenId, null, jsonArray.toString(), schoolId);

        }
    }

    /**
     * Keeps the count view and the counsellor tag in step with the field list; call it after every
     * change to teacherList.
     */
    private void setTeacherSize() {
        teacherSize.setText(teacherList.size() + "");

        // 将编辑后的教师列表设置到参数里
        mTvCounsellorTeacher.setTag(teacherList);

    }


    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Replaces the field list with the one returned by the team screen. An empty list sets the
        // tag to null, so the confirm branch stops with the at-least-one-teacher message.
        if ("0x1001".equals(event.getKey())) {

            teacherList = (List<BeanTeacher>) event.getObj();

            if (teacherList.size() == 0) {
                teacherSize.setText("0");
                // 将编辑后的教师列表设置到参数里
                mTvCounsellorTeacher.setTag(null);
            } else {
                teacherSize.setText(teacherList.size() + "");
                // 将编辑后的教师列表设置到参数里
                mTvCounsellorTeacher.setTag(teacherList);
            }


        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 4099 carrying a non-null school is used.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4099) {
                if (data != null) {
                    BeanSchoolInfo beanSchoolInfo = (BeanSchoolInfo) data.getSerializableExtra(BeanSchoolInfo.TAG);
                    if (beanSchoolInfo != null) {

                        // A school equal to the user's own is rejected with a warning, and the
                        // previously chosen school stays in place.
                        if (beanSchoolInfo.getId().equals(Constant.getSchoolId())) {
                            new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("提示")
                                    .setContentText("新建外校班级时,所选学校不能与当前所在的学校相同")
                                    .setConfirmClickListener(SweetAlertDialog::dismiss).show();

                        } else {
                            mTvSchool.setText(beanSchoolInfo.getName());
                            mTvSchool.setTag(beanSchoolInfo.getId());
                        }

                    }

                }
            }
        }
    }
}
