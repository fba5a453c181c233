/*
 * Runs a teacher screen that creates or edits an open course. It loads cover choices, form
 * settings and any stored course from AddCoursePresenter, then lets the user pick a cover,
 * visibility, major, base course and certificate rows, and finally checks the form and sends it as
 * JSON through saveOpenCourse. Picker screens are opened with startContainerActivity and reply
 * through MessageEvent keys "major", "baseCourse" and "category", which onEventMainThread handles.
 * Cover uploads go through OssUploadPresenter, and its callbacks share one SweetAlertDialog held
 * in mDialog. A non-empty courseOpenId argument puts the screen in edit mode, which changes the
 * title and the success toast.
 */
package com.rallevel.app_zjy.app.main.teacher.addcourse;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.main.teacher.addcourse.popwindows.CertificationHierarchyBean;
import com.rallevel.app_zjy.app.main.teacher.addcourse.popwindows.ISelectHierarchyFilter;
import com.rallevel.app_zjy.app.main.teacher.addcourse.selectcertification.CertificationCategory;
import com.rallevel.app_zjy.app.main.teacher.addcourse.selectcertification.SelectCertificationFragment;
import com.rallevel.app_zjy.app.main.teacher.addcourse.selectmajor.MajorCategory;
import com.rallevel.app_zjy.app.main.teacher.addcourse.selectmajor.SelectMajorFragment;
import com.rallevel.app_zjy.app.main.teacher.addcourse.selectschoolcourse.CourseBean;
import com.rallevel.app_zjy.app.main.teacher.addcourse.selectschoolcourse.SelectSchoolCourseFragment;
import com.rallevel.app_zjy.utils.SimpleUploadAdapter;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.compentservice.upload.OssUploadContract;
import com.seltavex.compentservice.upload.OssUploadPresenter;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;
import com.seltavex.librarythirduse.choosefile.ChooseType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddCourseFragment extends BaseMvpFragment<AddCoursePresenter> implements AddCourseContract.View
        , OssUploadContract.IView {

    @BindView(R.id.tv_course_name)
    EditText tvCourseName;
    @BindView(R.id.tv_course_code)
    EditText tvCourseCode;
    @BindView(R.id.rv_upload)
    RecyclerView mRvUpload;
    @BindView(R.id.rb_open)
    RadioButton mRbOpen;
    @BindView(R.id.rb_close)
    RadioButton mRbClose;
    @BindView(R.id.rg_range)
    RadioGroup mRgRange;
    @BindView(R.id.poss_yes)
    RadioButton mPossYes;
    @BindView(R.id.poss_no)
    RadioButton mPossNo;
    @BindView(R.id.poss_certion)
    RadioGroup mPossCertion;
    @BindView(R.id.tv_course_major)
    TextView tvCourseMajor;
    @BindView(R.id.tv_course_recourse)
    TextView tvCourseRecourse;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.add_credentials)
    TextView tvAddCredentials;
    @BindView(R.id.zjy_course)
    RelativeLayout mZjyCourse;
    /**
     * Id of the course being edited, read from the "courseOpenId" argument. It is null when
     * adding, and every place that sends it turns null into "".
     */
    private String courseOpenId;
    /**
     * True only when a non-empty courseOpenId was passed. It chooses the edit title in initTopView
     * and the edit toast in saveOpenCourseSucess.
     */
    private boolean isEditState = false;
    private String userId;
    private OssUploadPresenter ossUploadPresenter;
    /**
     * Created on each cover-add click and kept so that onActivityResult can turn the picker result
     * into file paths through the same instance.
     */
    ChooseActionPopWindow chooseActionPopWindow;
    private SimpleUploadAdapter mAdapter;
    /**
     * Cover rows shown in mRvUpload. The click handlers keep at most one row marked with
     * setClick(true), and addCourse saves that row's docUrl as the cover.
     */
    private List<ImageCoverBean> imageCoverBeanList = new ArrayList<>();
    /**
     * Shared by uploadStart, uploadSuccess and uploadError. It is reused when present and switched
     * between progress and error alert types.
     */
    private SweetAlertDialog mDialog;
    /**
     * 1 while the open radio button is checked, 0 for closed. It starts at 0 and is sent as
     * "isOpen".
     */
    private int isOpen = 0;
    /**
     * 1 when the course has certificates. The certificate list is then shown and addCourse sends
     * its rows; with 0 it sends an empty certificate string.
     */
    private int isOpossess = 0;

    private AddCourseAdapter adapter;
    /**
     * Certificate rows. Each row holds three level entries built by addCerListData, and initView
     * adds the first row before the adapter exists.
     */
    private List<CertificationHierarchyBean.CerHichyBean> cerList = new ArrayList<>();
    /**
     * Row index that the next "category" event writes its certificate name into. It is set when
     * that row's select button is tapped.
     */
    private int mPosition = 0;
    /**
     * Base course id from the base-course picker or from the loaded course. It is sent as
     * "courseId", and as "" when unset.
     */
    private String mCourseId;
    /**
     * getCourseOpenInfoSucess sets this to 1 when the server makes the course code mandatory;
     * addCourse then rejects an empty code.
     */
    private int isCodeMustFill = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments decide the mode: with no bundle or an empty id, the screen stays in add mode.
        Bundle bundle = getArguments();
        if (bundle != null) {
            courseOpenId = bundle.getString("courseOpenId");
            if (!TextUtils.isEmpty(courseOpenId))
                isEditState = true;
        }
        userId = Constant.getUserId();
        // Needs ossUploadPresenter to exist already, and initPresenter is what creates it. If
        // initPresenter has not run before this line, takeView throws NullPointerException.
        ossUploadPresenter.takeView(this);
        ossUploadPresenter.setContext(getContext());
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_add_course;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        // The toolbar title is "编辑课程" in edit mode and "新增课程" when adding.
        if (isEditState)
            mToolbarTitle.setText("编辑课程");
        else mToolbarTitle.setText("新增课程");
        // The right toolbar button works as save. Its click reaches addCourse through
        // onViewClicked, which also binds tool_right_button.
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("保存");

    }


    @Override
    protected void initPresenter() {
        mPresenter = new AddCoursePresenter();
        ossUploadPresenter = new OssUploadPresenter();
    }

    @Override
    public void initView() {
        // Requests cover choices, settings and, when editing, the stored course; a new course
        // sends "" as the id. The reply arrives in getCourseOpenInfoSucess, which fills the form.
        mPresenter.getCourseOpenInfo(userId, courseOpenId == null ? "" : courseOpenId);
        mRvUpload.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new SimpleUploadAdapter(R.layout.zjy_cover_view, imageCoverBeanList);
        mRvUpload.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                // Tapping a cover's check mark first clears every cover's flag and then sets only
                // the tapped one, so a single cover stays selected.
                if (view.getId() == R.id.checked) {
                    for (ImageCoverBean bean : mAdapter.getData()) {
                        bean.setClick(false);
                    }
                    mAdapter.getData().get(position).setClick(true);
                    mAdapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.iv_delete) {
                    // Removing a cover that was selected leaves no cover marked, and addCourse
                    // will then refuse to save until another is picked.
                    mAdapter.remove(position);
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        mRgRange.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Keeps isOpen in step with the visibility radio buttons, so addCourse never has
                // to read the buttons directly.
                if (R.id.rb_open == checkedId) {
                    isOpen = 1;
                } else if (R.id.rb_close == checkedId) {
                    isOpen = 0;
                }
            }
        });

        mPossCertion.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing "yes" sets isOpossess to 1 and shows the add button and the certificate
                // list; "no" sets it to 0 and hides both again.
                if (R.id.poss_yes == checkedId) {
                    isOpossess = 1;
                    tvAddCredentials.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.VISIBLE);
                } else if (R.id.poss_no == checkedId) {
                    isOpossess = 0;
                    tvAddCredentials.setVisibility(View.GONE);
                    rvList.setVisibility(View.GONE);
                }
            }
        });

        // Vertical scrolling is turned off for the certificate list through this layout manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvList.setLayoutManager(layoutManager);

        // Seeds the first certificate row before the adapter is built. The list therefore never
        // starts empty, and getCourseOpenInfoSucess can fill row 0 without adding one.
        addCerListData();

        adapter = new AddCourseAdapter(R.layout.zjy_item_credentials, cerList);
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl) {
                    // 筛选
                    AddCourseFragment.this.adapter.filterClick(cerList, position);
                } else if (view.getId() == R.id.select_certification) {
                    // 选择证书
                    startContainerActivity(SelectCertificationFragment.class.getCanonicalName());
                    // The row index is kept so that the later "category" event, sent by the
                    // certificate picker, knows which row to name.
                    mPosition = position;
                } else if (view.getId() == R.id.delete_certification) {
                    // 删除证书
                    if (cerList.size() == 1) {
                        showMessage("至少保留一项");
                        return;
                    }
                    cerList.remove(position);
                    AddCourseFragment.this.adapter.setNewData(cerList);
                }
            }
        });
        adapter.setISelectHierarchyFilter(new ISelectHierarchyFilter() {
            @Override
            public void selectHierarchyFilter(List<CertificationHierarchyBean.CerHichyBean> cerHichyBeanList, int position, int checkPosition) {

            }
        });

    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType mCurrentPage) {

        // Only the loading page type is matched, and it takes no action; every other page type is
        // ignored.
        switch (mCurrentPage) {
            case loading:
                break;
        }
    }


    @OnClick({R.id.tv_course_major, R.id.tv_course_recourse,
            R.id.clear_coursename, R.id.rb_open, R.id.rb_close
            , R.id.add_credentials,
            R.id.clear_coursecode, R.id.tool_right_button})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_course_major) {
            // Opens the major picker with an empty bundle; the choice comes back as a "major"
            // event.
            Bundle bundle = new Bundle();
            // 选择专业大类
            startContainerActivity(SelectMajorFragment.class.getCanonicalName(), bundle);
        } else if (viewId == R.id.tv_course_recourse) {
            // 选择基础课程
            Bundle bundle = new Bundle();
            // The base course picker gets the school id from Constant and answers with a
            // "baseCourse" event.
            bundle.putString("SchoolId", Constant.getSchoolId());
            startContainerActivity(SelectSchoolCourseFragment.class.getCanonicalName(), bundle);
        } else if (viewId == R.id.clear_coursename) {
            tvCourseName.setText("");
        } else if (viewId == R.id.clear_coursecode) {
            tvCourseCode.setText("");
        } else if (viewId == R.id.tool_right_button) {
            // 保存
            addCourse();
        } else if (viewId == R.id.add_credentials) {
            // Appends a fresh row with three unchecked levels and hands the same list back to the
            // adapter so the new row appears.
            addCerListData();
            adapter.setNewData(cerList);
        }
    }

    /**
     * Appends one certificate row with no name and three unchecked levels, ordered junior,
     * intermediate, senior. addCourse and getCourseOpenInfoSucess rely on this order, because they
     * map the level at index j to grade j + 1.
     */
    private void addCerListData() {
        CertificationHierarchyBean.CerHichyBean cerHichyBean = new CertificationHierarchyBean.CerHichyBean();
        List<CertificationHierarchyBean.CerHichyBean.CerChildBean> cerChildBeanList = new ArrayList<>();

        CertificationHierarchyBean.CerHichyBean.CerChildBean cerChildBean1 = new CertificationHierarchyBean.CerHichyBean.CerChildBean();
        cerChildBean1.setHierarchy("初级");
        cerChildBean1.setChecked(false);
        cerChildBeanList.add(cerChildBean1);

        CertificationHierarchyBean.CerHichyBean.CerChildBean cerChildBean2 = new CertificationHierarchyBean.CerHichyBean.CerChildBean();
        cerChildBean2.setHierarchy("中级");
        cerChildBean2.setChecked(false);
        cerChildBeanList.add(cerChildBean2);

        CertificationHierarchyBean.CerHichyBean.CerChildBean cerChildBean3 = new CertificationHierarchyBean.CerHichyBean.CerChildBean();
        cerChildBean3.setHierarchy("高级");
        cerChildBean3.setChecked(false);
        cerChildBeanList.add(cerChildBean3);

        cerHichyBean.setCerChildBeanList(cerChildBeanList);
        cerList.add(cerHichyBean);
    }

    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        super.onEventMainThread(messageEvent);
        // A null major clears the label and its tag. A non-null one sets only the text, and
        // addCourse later reads that text back as the major.
        if ("major".equals(messageEvent.getKey())) {
            MajorCategory.MajorListBean majorListBean = (MajorCategory.MajorListBean) messageEvent.getObj();
            if (majorListBean == null) {
                tvCourseMajor.setText("");
                tvCourseMajor.setTag(null);
            } else {
                tvCourseMajor.setText(majorListBean.getMajor());
            }
        }
        if ("baseCourse".equals(messageEvent.getKey())) {
            // 选择基础课程
            CourseBean courseBean = (CourseBean) messageEvent.getObj();
            // A null base course clears the label and its tag. A chosen one stores its id in
            // mCourseId and fills the name and code fields only if they are empty.
            if (courseBean == null) {
                tvCourseRecourse.setText("");
                tvCourseRecourse.setTag(null);
            } else {
                tvCourseRecourse.setText(courseBean.getCourseName());
                mCourseId = courseBean.getCourseId();
                fillNameAndCode(courseBean.getCourseName(), courseBean.getCourseCode());
            }
        }

        if ("category".equals(messageEvent.getKey())) {
            CertificationCategory.CertificateListBean certificateListBean = (CertificationCategory.CertificateListBean) messageEvent.getObj();
            // Checks the picked name against every row, including the one at mPosition. Picking
            // "A" twice, or picking "A" again for the row that already has it, shows the warning
            // and leaves cerList unchanged.
            if (certificateListBean != null) {
                for (CertificationHierarchyBean.CerHichyBean cerHichyBean : cerList) {
                    if (certificateListBean.getCateName().equals(cerHichyBean.getCerHichyName())) {
                        // 有重复选择
                        showMessage("请勿重复选择同一证书！");
                        return;
                    }
                }
                // The name lands in the row whose select button was tapped last, because mPosition
                // is set at that tap.
                cerList.get(mPosition).setCerHichyName(certificateListBean.getCateName());
                adapter.setNewData(cerList);
            }
        }
    }

    /**
     * Fills the course name and code only where they are blank after trimming, so values the user
     * typed stay as they are. For example, an empty name with code "A1" takes the base course's
     * name and keeps "A1".
     */
    private void fillNameAndCode(String courseName, String courseCode) {
        String oldName = tvCourseName.getText().toString().trim();
        String oldCode = tvCourseCode.getText().toString().trim();
        if (TextUtils.isEmpty(oldName)) {
            tvCourseName.setText(courseName);
        }
        if (TextUtils.isEmpty(oldCode)) {
            tvCourseCode.setText(courseCode);
        }
    }

    private void addCourse() {
        String name = tvCourseName.getText().toString().trim();
        // The major is read from the label text, which onEventMainThread or
        // getCourseOpenInfoSucess set. An empty label stops the save.
        String major = (String) tvCourseMajor.getText();
        String code = tvCourseCode.getText().toString().trim();
        // Checks run in order: name, major, code when required, cover, and then certificate rows.
        // The first failure shows its toast and returns without saving.
        if (TextUtils.isEmpty(name)) {
            showMessage("课程名称不能为空！");
            return;
        }
        if (TextUtils.isEmpty(major)) {
            showMessage("请选择专业大类！");
            return;
        }
        if (isCodeMustFill == 1) {//课程编码必填
            if (TextUtils.isEmpty(code)) {
                showMessage("课程编码不能为空！");
                return;
            }
        }
        String url = null;
        // Finds the selected cover. If several were marked, the last one in list order wins, and
        // with none marked url stays null and the save stops.
        for (ImageCoverBean bean : mAdapter.getData()) {
            if (bean.isClick())
                url = bean.getDocUrl();
        }
        if (url == null) {
            showMessage("请选择课程封面！");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        // The course JSON is built in full before the certificate checks, but it is sent only if
        // every certificate row passes.
        jsonObject.addProperty("courseOpenId", courseOpenId == null ? "" : courseOpenId);
        jsonObject.addProperty("openCourseName", name);
        jsonObject.addProperty("openCourseCode", code);
        jsonObject.addProperty("openCourseCoverUrl", url);
        jsonObject.addProperty("isOpen", isOpen);
        jsonObject.addProperty("courseId", mCourseId == null ? "" : mCourseId);

        jsonObject.addProperty("marjorCategory", major);
        // With certificates switched on, every row must have a chosen name and at least one
        // checked level, or nothing is sent.
        if (isOpossess == 1) {
            // 证书信息
            List<JsonObject> listJsonObject = new ArrayList<>();

            for (CertificationHierarchyBean.CerHichyBean bean : cerList) {
                // A row whose name still equals the text "选择证书" has no certificate picked from the
                // picker, so the save stops there.
                if ("选择证书".equals(bean.getCerHichyName())) {
                    showMessage("请先选择证书");
                    return;
                }
                JsonObject jo = new JsonObject();
                boolean isCheck = false;
                String grade = "";

                // Builds a comma list of 1-based level numbers. For example, with intermediate and
                // senior checked, j = 1 and j = 2 give "2,3"; isCheck turns true on the first
                // match.
                for (int j = 0; j < bean.getCerChildBeanList().size(); j++) {
                    if (bean.getCerChildBeanList().get(j).isChecked()) {
                        if (grade.length() > 0) {
                            grade = grade + "," + (j + 1);
                            isCheck = true;
                        } else {
                            grade = (j + 1) + "";
                            isCheck = true;
                        }

                    }
                }

                // A row with no level checked stops the save even if its certificate name is set.
                if (!isCheck) {
                    showMessage("尚未选择证书等级");
                    return;
                }
                jo.addProperty("certificateName", bean.getCerHichyName());
                jo.addProperty("certificateGrade", grade);
                listJsonObject.add(jo);
            }
            // The course object and the certificate array travel as two separate JSON strings; the
            // number 2 is passed as it stands.
            mPresenter.saveOpenCourse(jsonObject.toString(), userId, 2, listJsonObject.toString());
        } else {
            // Without certificates the fourth argument is an empty string instead of a JSON array.
            mPresenter.saveOpenCourse(jsonObject.toString(), userId, 2, "");
        }

    }

    @Override
    public void getCourseOpenInfoSucess(CourseOpenBean courseOpenBean) {
        if (courseOpenBean != null) {
            // When isSet is 0 the zjy_course section is hidden; when it is 1 the section keeps its
            // layout state.
            if (courseOpenBean.getIsSet() == 0) {//自建课程开关，0-关闭，1-开启
                mZjyCourse.setVisibility(View.GONE);
            }
            if (courseOpenBean.getIsCodeMustFill() == 1) //课程编码必填，0-选填，1-必填
            {
                isCodeMustFill = 1;
                // Shows the required-field star on the left side of the code field as the visible
                // mark that the code is mandatory.
                Drawable drawable_right = getResources().getDrawable(R.drawable.faceteach_svg_must_star_new);
                tvCourseCode.setCompoundDrawablesWithIntrinsicBounds(drawable_right, null, null, null);
            }

            // Replaces the cover list with a new one built from the server's cover choices, each
            // unselected at first; the adapter receives it through setNewData below.
            imageCoverBeanList = new ArrayList<>(courseOpenBean.getCoveList().size());
            for (CourseOpenBean.CoveListBean bean : courseOpenBean.getCoveList()) {
                ImageCoverBean imageCoverBean = new ImageCoverBean();
                imageCoverBean.setDocOssPreview(bean.getImagePreviewUrl());
                imageCoverBean.setDocUrl(bean.getImageUrl());
                imageCoverBeanList.add(imageCoverBean);
            }

            // Edit path: the stored name, code, major, base course and visibility are copied into
            // the form, and mCourseId is taken from the stored course.
            if (courseOpenBean.getOpenCourseInfo() != null) {
                CourseOpenBean.OpenCourseInfoBean openCourseInfoBean = courseOpenBean.getOpenCourseInfo();
                tvCourseName.setText(openCourseInfoBean.getOpenCourseName());
                tvCourseCode.setText(openCourseInfoBean.getOpenCourseCode());
                tvCourseMajor.setText(openCourseInfoBean.getMajorName());
                mCourseId = openCourseInfoBean.getCourseId();
                tvCourseRecourse.setText(openCourseInfoBean.getCourseName());
                if (openCourseInfoBean.getIsOpen() == 1) {
                    mRbOpen.setChecked(true);
                } else {
                    mRbClose.setChecked(true);
                }
                // Marks the stored cover if it is among the server's choices. Otherwise the stored
                // cover is added at the front already selected, so an unchanged save keeps the
                // same cover.
                boolean isContain = false;
                for (ImageCoverBean imageCoverBean : imageCoverBeanList) {
                    if (imageCoverBean.getDocUrl().equals(openCourseInfoBean.getOpenCourseCoverUrl())) {
                        imageCoverBean.setClick(true);
                        isContain = true;
                    }
                }
                if (!isContain) {
                    ImageCoverBean imageCoverBean = new ImageCoverBean();
                    imageCoverBean.setDocOssPreview(openCourseInfoBean.getCoverOssUrl());
                    imageCoverBean.setDocUrl(openCourseInfoBean.getOpenCourseCoverUrl());
                    imageCoverBean.setClick(true);
                    imageCoverBeanList.add(0, imageCoverBean);
                }
            } else {
                // For a new course the first cover choice is preselected, so the cover check in
                // addCourse passes without any tap.
                if (imageCoverBeanList.size() > 0) {
                    imageCoverBeanList.get(0).setClick(true);
                }
            }

            mAdapter.setNewData(imageCoverBeanList);
            // When the stored course has certificates, the "yes" option is switched on and the
            // rows are rebuilt from the server list.
            if (courseOpenBean.getOpenCourseInfo() != null && courseOpenBean.getOpenCourseInfo().getIsExistCertificate() == 1) {
                // 已有证书时设置默认值
                isOpossess = 1;
                mPossYes.setChecked(true);
                mPossNo.setChecked(false);
                tvAddCredentials.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.VISIBLE);

                List<CourseOpenBean.OpenCourseInfoBean.CourseCertiListBean> courseCertiListBeanList = courseOpenBean.getOpenCourseInfo().getCourseCertiList();

                // Row 0 already exists from initView, so each later certificate appends one row,
                // keeping cerList index i matched to server index i. Two certificates, for
                // example, give one added row.
                for (int i = 0; i < courseCertiListBeanList.size(); i++) {
                    if (i != 0) {
                        addCerListData();
                    }

                    // Splits the stored grade string back into levels. "1,3" checks the entries at
                    // index 0 and 2; a number outside 1 to 3, or a part that is not a number,
                    // throws.
                    String[] grade = courseCertiListBeanList.get(i).getCertificateGrade().split(",");

                    for (int j = 0; j < grade.length; j++) {

                        cerList.get(i).getCerChildBeanList().get(Integer.parseInt(grade[j]) - 1).setChecked(true);

                    }
                    cerList.get(i).setCerHichyName((courseCertiListBeanList.get(i).getCertificateName()));
                }

                adapter.setNewData(cerList);

            }
        }
    }

    @Override
    public void saveOpenCourseSucess(BeanBase beanBase) {
        // The toast wording depends on isEditState, which was fixed in onCreate.
        if (isEditState) {
            showMessage("编辑成功！");
        } else {
            showMessage("添加成功！");
        }

        // Leaves the screen and then posts a "refresh_course" event, so any subscriber to that key
        // can reload its course data.
        getActivity().onBackPressed();
        Bundle bundle = new Bundle();
        bundle.putString("ykt_course_open_id", beanBase.getCourseOpenId());
        bundle.putInt("ykt_courseSystemType", 0);
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("refresh_course");
        EventBus.getDefault().post(messageEvent);

    }

    @OnClick(R.id.rl_add)
    public void onViewClicked() {
        // Any dialog left from an earlier upload is dismissed and dropped, so uploadStart builds a
        // new one for the next upload.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        // The chooser is restricted to images and anchored at the toolbar title; its result comes
        // back through onActivityResult.
        chooseActionPopWindow = ChooseActionPopWindow
                .newInstance(this, null, mContext);
        chooseActionPopWindow.setChooseType(ChooseType.C_IMAGE);
        chooseActionPopWindow.setShowLocation(mToolbarTitle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before any chooser was created are ignored.
        if (chooseActionPopWindow == null) return;
        ArrayList<String> retList = chooseActionPopWindow.getFilePath(mContext, requestCode, resultCode, data);
        // Uploads each returned path in turn. An empty path, a missing file or an oversize file
        // returns from the method, so later paths in the same result are not uploaded; only the
        // oversize case shows a toast.
        for (int i = 0; i < retList.size(); i++) {
            String paths = retList.get(i);
            if (TextUtils.isEmpty(paths)) return;
            File file = new File(paths);
            if (!file.exists()) return;
            if (CommonUtil.isUploadSizeOut(file.length())) {
                showMessage(getResources()
                        .getString(R.string.file_over_size));
                return;
            }
            ossUploadPresenter.simpleUploadFile(file);
        }
    }

    @Override
    public void uploadStart() {
        // Reuses the existing dialog if there is one and switches it to the progress type with a
        // wait title and no content.
        if (mDialog == null) {
            mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
        }
        mDialog.setTitleText("请稍候……")
                .setContentText(null)
                .changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        // Cancelling the dialog also cancels the upload task if one exists and has not completed
        // yet.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mDialog.dismiss();
                if (ossUploadPresenter.getTask() != null && !ossUploadPresenter.getTask().isCompleted())
                    ossUploadPresenter.getTask().cancel();
            }
        });
        mDialog.show();
    }

    @Override
    public void uploading(int progress) {

    }

    @Override
    public void uploadSuccess(BeanUploadedValue beanUploadedValue) {
        // Closes the progress dialog shown by uploadStart before the new cover is added.
        mDialog.dismiss();
        if (beanUploadedValue != null) {
            ImageCoverBean bean = new ImageCoverBean();
            bean.setDocUrl(beanUploadedValue.getUrl());
            bean.setDocTitle(beanUploadedValue.getTitle());
            bean.setDocOssPreview(beanUploadedValue.getOssOriUrl());
            // The uploaded image becomes the only selected cover and is placed first, so addCourse
            // will save it unless the user picks another.
            for (ImageCoverBean imageCoverBean : imageCoverBeanList) {
                imageCoverBean.setClick(false);
            }
            bean.setClick(true);
            imageCoverBeanList.add(0, bean);
            mAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void uploadError(String errorMessage) {
        // Reuses or creates the shared dialog and turns it into an error alert showing the
        // presenter's message, with a confirm button that dismisses it.
        if (mDialog == null) {
            mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
        }
        mDialog.setTitleText("上传失败")
                .setContentText(errorMessage)
                .setConfirmText("确定")
                .setConfirmClickListener(sDialog -> sDialog.dismiss())
                .changeAlertType(SweetAlertDialog.ERROR_TYPE);
        mDialog.show();
    }
}
