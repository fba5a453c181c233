/*
 * A form for one teaching session with a title, date, class section and address. It opens either
 * filled from an existing session record (edit mode) or with defaults for a class (create mode).
 * Which mode applies depends on which bean arrives in the arguments, read in onCreate into
 * mFaceTeach or mZjyClass. Those two fields then decide the toolbar text, the prefilled values and
 * where the ids in the request come from. Release checks the title and date, builds a JSON object
 * and hands its string to the presenter's addFaceTeach. A success callback posts a reload event
 * and leaves the screen.
 */
package com.rallevel.faceteach.app.teacher.addfaceteach;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.utils.DatePickDialogUtil;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.library_utils.JsonObject;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class AddClassFaceTeachFragment extends BaseMvpFragment<AddClassFaceTeachPresenter>
        implements AddClassFaceTeachContract.View {
    public static final String TAG = "AddClassFaceTeachFragment";
    @BindView(R2.id.tv_start_date)
    TextView                  mTvStartDate;
    @BindView(R2.id.et_face_title)
    EditText                  mEtFaceTitle;
    @BindView(R2.id.et_face_address)
    EditText                  mEtFaceAddress;
    @BindView(R2.id.et_face_class_section)
    EditText                  mEtFaceClassSection;
    /**
     * Set only when the fragment is built from a class entry. It picks the create-mode toolbar
     * text and supplies CourseOpenId and OpenClassIds for the request.
     */
    private BeanZjyClassBase.BeanZjyClass       mZjyClass;
    /**
     * Set when editing an existing record. It fills the form in initView and supplies the Id sent
     * with the request.
     */
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mFaceTeach;

    public AddClassFaceTeachFragment() {
    }

    /**
     * Stores the record under its own TAG key, so onCreate leaves mZjyClass null for a fragment
     * made this way.
     */
    public static AddClassFaceTeachFragment newInstance(BeanZjyFaceTeachBase.BeanZjyFaceTeach beanZjyFaceTeach) {
        AddClassFaceTeachFragment fragment = new AddClassFaceTeachFragment();
        Bundle args = new Bundle();
        args.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, beanZjyFaceTeach);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Stores the class entry under the class TAG key, the counterpart of the record factory above.
     */
    public static AddClassFaceTeachFragment newInstance(BeanZjyClassBase.BeanZjyClass beanZjyClass) {
        AddClassFaceTeachFragment fragment = new AddClassFaceTeachFragment();
        Bundle args = new Bundle();
        args.putParcelable(BeanZjyClassBase.BeanZjyClass.TAG, beanZjyClass);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_add_class_faceteach;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getParcelable returns null for an absent key, so a fragment made by one factory
        // gets just one of the two fields set.
        Bundle args = getArguments();
        if (args != null) {
            mFaceTeach = args.getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
            mZjyClass = args.getParcelable(BeanZjyClassBase.BeanZjyClass.TAG);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddClassFaceTeachPresenter();
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        // The toolbar text depends only on whether a class entry was passed, not on whether a
        // record exists.
        if(mZjyClass!=null){
            mToolbarTitle.setText("新建课堂教学");
        }else{
            mToolbarTitle.setText("编辑课堂教学");
        }
    }

    @Override
    public void initView() {
        if(mFaceTeach!=null){
            mEtFaceAddress.setText(mFaceTeach.getAddress());
            mEtFaceTitle.setText(mFaceTeach.getTitle());
            mEtFaceClassSection.setText(mFaceTeach.getClassSection());
            mTvStartDate.setText(mFaceTeach.getStartTime());
            // The stored start time is parsed as "yyyy-MM-dd HH:mm:ss" and shown as "yyyy-MM-dd",
            // so only the day part reaches the label.
            mTvStartDate.setText(DateTimeFormatUtil.stampToDateString(mFaceTeach.getStartTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));
        }else {
           // Today's date is cut to "yyyy-MM-dd" and the getWeek text is appended. The same string
           // then fills the date label and prefixes the default title with the fixed suffix.
           String time = DateTimeFormatUtil.currentDateTime("yyyy-MM-dd HH:mm:ss");
            String currentDateTimeString = DateTimeFormatUtil.stampToDateString(time,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd")+ DateTimeFormatUtil.getWeek(time);
            mEtFaceTitle.setText(currentDateTimeString+"的课堂教学");
            mTvStartDate.setText(currentDateTimeString);
        }
        // The watcher is attached after the initial setText calls, so prefilling the date does not
        // rewrite a loaded title.
        mTvStartDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // keep the default title in step with the chosen date
                if(TextUtils.isEmpty(mEtFaceTitle.getText().toString())||mEtFaceTitle.getText().toString().contains("的课堂教学")){
                        mEtFaceTitle.setText(s.toString()+"的课堂教学");
                }
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // No page-type switching is done here, so every PageType is ignored.
        switch (type){
                default:break;
        }
    }

    @Override
    public void addFaceTeachSuccess(BeanBase baseBean) {
        // The "ykt_reload_faceteach_list" key is posted so subscribers of that key can refresh.
        // The server message is then shown and the host activity is backed out of.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("ykt_reload_faceteach_list");
        EventBus.getDefault().post(messageEvent);
        showMessage(baseBean.getMsg());
        ((Activity)mContext).onBackPressed();

    }

    @OnClick({R2.id.ll_face_start_date, R2.id.ll_release})
    public void onViewClicked(View view) {
        // Both bound containers route here, so the clicked view's id picks the action.
        int id = view.getId();
        if (id == R.id.ll_face_start_date) {
            // The picker is seeded with the current time in a "yyyy年MM月dd日 HH:mm" pattern and
            // writes the chosen value into mTvStartDate.
            DatePickDialogUtil dateTimePicKDialog = new DatePickDialogUtil(
                    (Activity)mContext, DateTimeFormatUtil.currentDateTime("yyyy年MM月dd日 HH:mm"));
            dateTimePicKDialog.dateTimePicKDialog(mTvStartDate,0);
        }else if (id == R.id.ll_release) {
            release();
        }
    }

    private void release() {
        String startTime = mTvStartDate.getText().toString();
        String classSection = mEtFaceClassSection.getText().toString();
        // The title is checked before the date. Each failed check shows a toast and returns before
        // any request is built.
        if (StringUtils.isEmpty(mEtFaceTitle.getText().toString())) {
            ToastUtil.showShort("请添加标题！");
            return;
        }
        if (StringUtils.isEmpty(startTime)) {
            ToastUtil.showShort("请选择日期！");
            return;
        }
        JsonObject param = new JsonObject();
        try {
            // An existing record sends its Id. A new session sends an empty string.
            if(mFaceTeach!=null){
                param.put("Id",mFaceTeach.getId());
            }else {
                param.put("Id","");
            }
            // A class entry wins as the source of the ids. Its single open-class id is sent under
            // the plural key OpenClassIds.
            if(mZjyClass!=null){
                param.put("CourseOpenId", mZjyClass.getCourseOpenId());
                param.put("OpenClassIds", mZjyClass.getOpenClassId());
            }else {
                param.put("CourseOpenId", mFaceTeach.getCourseOpenId());
                param.put("OpenClassIds", mFaceTeach.getOpenClassIds());
            }
            param.put("CreatorId", Constant.getUserId());
            param.put("Title", mEtFaceTitle.getText().toString());
            param.put("StartTime", startTime);
            // EndTime is given the same value as StartTime, so the session carries one date.
            param.put("EndTime", startTime);
            param.put("ClassSection", classSection);
            param.put("Address", mEtFaceAddress.getText().toString());
            param.put("SourceType", 2);
            param.put("State", 2);
            param.put("IsEvaluation", 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The presenter receives the serialized JSON string, not the object.
        mPresenter.addFaceTeach(param.toString());
    }
}
