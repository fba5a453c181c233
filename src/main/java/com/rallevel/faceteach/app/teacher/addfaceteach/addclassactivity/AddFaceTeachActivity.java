/*
 * Builds the form for creating or editing a classroom teaching session. It reads an optional
 * existing session (as JSON) and preset course and class ids from the launching intent, fills the
 * fields, and lets the teacher pick a course, classes and a date. Course and class ids travel in
 * the tags of tvCourseName and tvClass, not in their text, and releaseAndSave reads them from
 * there. The course list comes from the presenter once the page reaches the loading state, and
 * class choices arrive back as a "classList" bus event. Saving posts a JSON body through the
 * presenter and shows a progress dialog; on success that same dialog becomes a confirmation that
 * triggers a list reload and closes the screen.
 */
package com.rallevel.faceteach.app.teacher.addfaceteach.addclassactivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.teacher.addfaceteach.selectclass.SelectClassBean;
import com.rallevel.faceteach.app.teacher.addfaceteach.selectclass.SelectClassFragment;
import com.rallevel.faceteach.bean.BeanClass;
import com.rallevel.app_zjy.bean.BeanZjyCourseBase.BeanZjyCourse;
import com.rallevel.faceteach.utils.CoursePickDialogUtil;
import com.rallevel.faceteach.utils.DatePickDialogUtil;
import com.rallevel.faceteach.utils.StringCheckUtil;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase.BeanZjyFaceTeach;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.library_utils.JsonObject;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/faceteach/AddFaceTeachActivity")
public class AddFaceTeachActivity extends BaseMvpActivity<AddFaceTeachPresenter> implements AddFaceTeachContract.View {

    @BindView(R2.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R2.id.tv_class)
    TextView tvClass;
    @BindView(R2.id.et_face_title)
    EditText etFaceTitle;
    @BindView(R2.id.et_face_address)
    EditText etFaceAddress;
    @BindView(R2.id.et_face_class_section)
    EditText etFaceClassSection;
    @BindView(R2.id.ll_release)
    LinearLayout llRelease;
    @BindView(R2.id.ll_face_start_date)
    LinearLayout llFaceStartDate;
    @BindView(R2.id.tv_start_date)
    TextView tvStartDate;
    private SweetAlertDialog mDialog;
    /**
     * When true, the course and class rows are hidden, but any ids passed in are still set as tags
     * and sent on save.
     */
    private boolean isHide = false;//是否隐藏课程信息


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faceteach_fragment_add_face_teach);
        // Binding must come before initView, because it fills the view fields and sets the click
        // listeners. Setting a click listener makes a view clickable, so the later
        // setClickable(false) calls only stick because they run afterwards.
        ButterKnife.bind(this);
        // If the extra is absent, mInfo is null and Gson returns null, so mFaceInfo stays null and
        // the screen acts as a new session.
        String mInfo = getIntent().getStringExtra(BeanZjyFaceTeach.TAG);
        mFaceInfo = new Gson().fromJson(mInfo, BeanZjyFaceTeach.class);


        // Preset values from the caller, read before initView, which uses them to prefill and lock
        // the course and class rows.
        mCourseOpenId = getIntent().getStringExtra("ykt_course_open_id");
        mCourseOpenName = getIntent().getStringExtra("ykt_course_open_name");
        mOpenClassId = getIntent().getStringExtra("ykt_open_class_id");
        mOpenClassName = getIntent().getStringExtra("ykt_open_class_name");
        isHide = getIntent().getBooleanExtra("isHide", false);

        initTopView();
        initView();
    }


    @Override
    protected void initTopView() {
        super.initTopView();
        mToolTitle.setText("新建课堂教学");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddFaceTeachPresenter();
    }

    @Override
    public void initView() {
        if (isHide) {
            tvCourseName.setVisibility(View.GONE);
            tvClass.setVisibility(View.GONE);
        }

        // A non-null id is stored as the tag even when its name is empty. Only a non-empty name
        // also shows text and disables taps, which locks the choice so the picker cannot replace
        // it.
        if (mCourseOpenId != null) {
            tvCourseName.setTag(mCourseOpenId);

            if (!TextUtils.isEmpty(mCourseOpenName)) {
                tvCourseName.setText(mCourseOpenName);
                tvCourseName.setClickable(false);
            }

        }
        if (mOpenClassId != null) {
            tvClass.setTag(mOpenClassId);

            if (!TextUtils.isEmpty(mOpenClassName)) {
                tvClass.setText(mOpenClassName);
                tvClass.setClickable(false);
            }

        }

        // An existing session fills every field from mFaceInfo. Otherwise the date defaults to
        // today as yyyy-MM-dd followed by the weekday from getWeek, and the title is that text
        // plus the fixed teaching suffix.
        if (mFaceInfo != null) {
            setData();
        } else {
            String today = DateTimeFormatUtil.currentDateTime("yyyy-MM-dd HH:mm:ss");
            String title = DateTimeFormatUtil.stampToDateString(today, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + DateTimeFormatUtil.getWeek(today);
            etFaceTitle.setText(title + "的课堂教学");
            tvStartDate.setText(title);
        }
        // Both watchers are added only after the initial values are set, so prefilling neither
        // clears the preset class nor overwrites a loaded title.
        tvCourseName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change of course text drops the selected classes, both text and tag, since
                // class ids belong to one course; releaseAndSave then refuses to save until
                // classes are chosen again.
                tvClass.setText("");
                tvClass.setTag("");
            }
        });
        tvStartDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only regenerate the title when it is empty or still the generated default
                boolean hasAdd = TextUtils.isEmpty(etFaceTitle.getText().toString()) || etFaceTitle.getText().toString().contains("的课堂教学");
                // A title the teacher typed without the default suffix is kept; one still
                // containing the suffix is rebuilt from the new date text.
                if (hasAdd) {
                    etFaceTitle.setText(s.toString() + "的课堂教学");
                }
            }
        });
    }

    /**
     * Fills the same views that releaseAndSave reads, so an edited session is resent with its
     * course and class ids taken from the tags. The start time is reformatted from the full
     * date-time pattern to the date-only pattern.
     */
    private void setData() {
        etFaceTitle.setText(mFaceInfo.getTitle());
        etFaceAddress.setText(mFaceInfo.getAddress());
        etFaceClassSection.setText(mFaceInfo.getClassSection());
        tvStartDate.setText(DateTimeFormatUtil.stampToDateString(mFaceInfo.getStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        tvCourseName.setText(mFaceInfo.getCourseName());
        tvCourseName.setTag(mFaceInfo.getCourseOpenId());
        tvClass.setText(mFaceInfo.getClassNames());
        tvClass.setTag(mFaceInfo.getOpenClassIds());

    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        String key = event.getKey();
        // Handles the class selection sent back after onViewClickedClass; other keys are left to
        // the base class. The event object is cast unchecked, so any sender using this key must
        // post a list of CourseClassListBean.
        if ("classList".equals(key)) {
            List<SelectClassBean.CourseClassListBean> mData = (List<SelectClassBean.CourseClassListBean>) event.getObj();
            // Each selected entry becomes a BeanClass with its name and id. With two classes
            // chosen, the list holds two entries, and StringCheckUtil turns their names into the
            // shown text and their ids into the tag that releaseAndSave sends.
            ArrayList<BeanClass> list = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
                BeanClass mBean = new BeanClass();
                mBean.setClassName(mData.get(i).getName());
                mBean.setOpenClassId(mData.get(i).getId());
                list.add(mBean);
            }
            tvClass.setText(StringCheckUtil.parseOpenClassName(list));
            tvClass.setTag(StringCheckUtil.parseOpenClassIds(list));
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // Only the loading state starts a request, which fetches the courses of the current user
        // id; other states do nothing here.
        switch (type) {
            case loading:
                mPresenter.getFaceCourseList(Constant.getUserId());
                break;
            default:
                break;
        }
    }

    /**
     * Null until the course request succeeds, and onViewClicked ignores taps while it is null.
     */
    private List<AddFaceTeachBean.CourseListBean> courseList;

    @Override
    public void getFaceCourseListSuccess(AddFaceTeachBean bean) {
        courseList = bean.getCourseList();
    }

    @Override
    public void addFaceTeachSuccess(BeanBase bean) {
        // Reuses the progress dialog created in releaseAndSave, so this callback relies on a save
        // having started first. Confirming posts the reload event for the session list, closes the
        // dialog and leaves the screen.
        mDialog.setTitleText("开始成功")
                .setConfirmText("确定")
                .setConfirmClickListener(sweetAlertDialog -> {
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setKey("ykt_reload_faceteach_list");
                    EventBus.getDefault().post(messageEvent);
                    mDialog.dismiss();
                    onBackPressed();
                })
                .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
    }

    /**
     * 保存
     */
    private void releaseAndSave() {
        // Ids come from the view tags rather than the text. Checks run in the order course, class,
        // title, date, and the first empty one shows a toast and returns, so neither the dialog
        // nor the request starts.
        String startDate = tvStartDate.getText().toString();
        String courseOpenId = (String) tvCourseName.getTag();
        String openClassIds = (String) tvClass.getTag();
        String classSection = etFaceClassSection.getText().toString();
        if (StringUtils.isEmpty(courseOpenId)) {
            ToastUtil.showShort("请选择课程");
            return;
        }
        if (StringUtils.isEmpty(openClassIds)) {
            ToastUtil.showShort("请选择班级");
            return;
        }
        if (StringUtils.isEmpty(etFaceTitle.getText().toString())) {
            ToastUtil.showShort("请添加标题！");
            return;
        }
        if (StringUtils.isEmpty(startDate)) {
            ToastUtil.showShort("请选择日期！");
            return;
        }
        JsonObject obj = new JsonObject();
        try {
            // An empty Id marks a new session, while an edit sends the loaded session's Id.
            if (mFaceInfo != null) {
                obj.put("Id", mFaceInfo.getId());
            } else {
                obj.put("Id", "");
            }
            obj.put("CourseOpenId", courseOpenId);
            obj.put("OpenClassIds", openClassIds);
            obj.put("CreatorId", Constant.getUserId());
            obj.put("Title", etFaceTitle.getText().toString());
            // The chosen date is sent as both the start and the end time.
            obj.put("StartTime", startDate);
            obj.put("EndTime", startDate);
            obj.put("ClassSection", classSection);
            obj.put("Address", etFaceAddress.getText().toString());
            obj.put("SourceType", 2);
            obj.put("State", 2);
            obj.put("IsEvaluation", 1);


        } catch (Exception e) {
            e.printStackTrace();
        }
        //本地不需要保存文件，上传至后台
        mDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE)
                .setTitleText("请稍候");
        mDialog.show();
        mPresenter.addFaceTeach(obj.toString());
    }

    @OnClick(R2.id.tv_course_name)
    public void onViewClicked() {
        //选课程
        if (courseList == null) {
            return;
        }
        if (courseList.size() > 0) {
            // Course entries are converted to BeanZjyCourse items holding name and id, and the
            // picker is given tvCourseName as its target.
            ArrayList<BeanZjyCourse> list = new ArrayList<>();
            for (int i = 0; i < courseList.size(); i++) {
                BeanZjyCourse mBean = new BeanZjyCourse();
                mBean.setCourseName(courseList.get(i).getCourseName());
                mBean.setCourseOpenId(courseList.get(i).getId());
                list.add(mBean);
            }
            new CoursePickDialogUtil(this, list).pickDialog(tvCourseName);
        } else {
            showMessage("您暂无课程或班级，请去首页新增课程或课程下新增班级");
        }

    }

    @OnClick(R2.id.tv_class)
    public void onViewClickedClass() {
        // Classes can be chosen only once a course id is in the tag. The current course id and
        // class ids go to SelectClassFragment, and its choice comes back through
        // onEventMainThread.
        if (StringUtils.isEmpty((String) tvCourseName.getTag())) {
            ToastUtil.showShort("请先选择课程");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("CourseOpenId", (String) tvCourseName.getTag());
            bundle.putString("classIds", String.valueOf(tvClass.getTag()));
            startContainerActivity(SelectClassFragment.class.getCanonicalName(), bundle);
        }
    }

    @OnClick(R2.id.ll_face_start_date)
    public void onViewClickedDate() {
        // The picker starts at the current date-time and writes its result into tvStartDate, which
        // fires the title watcher set up in initView.
        DatePickDialogUtil chooseModelDialog = new DatePickDialogUtil(this, DateTimeFormatUtil.currentDateTime("yyyy年MM月dd日 HH:mm"));
        chooseModelDialog.dateTimePicKDialog(tvStartDate, 0);
    }

    @OnClick(R2.id.ll_release)
    public void onViewClickedRelease() {
        releaseAndSave();
    }

    private BeanZjyFaceTeach mFaceInfo;
    /**
     * Preset values from the intent; an id without a name is still used as the tag.
     */
    String mCourseOpenId;
    String mCourseOpenName;
    String mOpenClassId;
    String mOpenClassName;


}
