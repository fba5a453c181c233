/*
 * Shows and edits the signed-in user's profile. When the page enters its loading state, the
 * presenter fetches the user, and getUserInfoSuccess fills the form, caches the entity and copies
 * values into GlobalVariables. Department, major and class are picked in ChooseInfoActivity and
 * come back as EventBus messages; their ids are kept as view tags so submit can read them. A new
 * avatar goes through the picker, onActivityResult, an OssUploadPresenter upload and finally
 * updateAvator on the main presenter. The canEdit flag, taken from the fetched entity, blocks the
 * cascading pickers for locked accounts.
 */
package com.rallevel.usercenter.app.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.spinner.MaterialSpinner;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.app.pwdregister.bindphone.BindPhoneFragment;
import com.rallevel.usercenter.utils.SpannerDatePickDialogUtil;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.compentservice.upload.OssUploadContract;
import com.seltavex.compentservice.upload.OssUploadPresenter;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for two presenters: mPresenter handles profile fetch and save, and
 * mUploadPresenter handles the avatar file upload.
 */
public class PersonalInfoFragment extends BaseMvpFragment<PersonalInfoPresenter> implements PersonalInfoContract.View, OssUploadContract.IView {


    @BindView(R2.id.tv_user_id)
    TextView tvUserId;
    @BindView(R2.id.tv_username)
    TextView tvUsername;
    @BindView(R2.id.tv_real_school_number)
    TextView tvRealSchoolNumber;

    @BindView(R2.id.tv_school_number)
    TextView tvSchoolNumber;

    @BindView(R2.id.tv_birth)
    TextView tvBirth;

    @BindView(R2.id.tv_phone)
    TextView tvPhone;

    @BindView(R2.id.tv_email)
    EditText tvEmail;

    @BindView(R2.id.tv_qq)
    EditText tvQq;

    @BindView(R2.id.tv_school)
    TextView tvSchool;

    @BindView(R2.id.tv_user_sub)
    TextView mTvUserSub;

    @BindView(R2.id.tv_user_major)
    TextView mTvUserMajor;

    @BindView(R2.id.tv_user_class)
    TextView mTvUserClass;

    @BindView(R2.id.rl_birth)
    RelativeLayout rlBirth;

    @BindView(R2.id.rl_user_sub)
    RelativeLayout mRlUserSub;
    @BindView(R2.id.rl_user_major)
    RelativeLayout mRlUserMajor;
    @BindView(R2.id.rl_user_class)
    RelativeLayout mRlUserClass;

    @BindView(R2.id.tv_yuanxi)
    TextView yuanxiText;
    @BindView(R2.id.tv_major)
    TextView majorText;
    @BindView(R2.id.tv_class)
    TextView classText;
    @BindView(R2.id.tv_stu_type)
    TextView stuTypeTv;

    @BindView(R2.id.sp_user_sex)
    MaterialSpinner spUserSex;
    @BindView(R2.id.select_social_role)
    MaterialSpinner selectSocialRole;
    /**
     * Created in initPresenter and attached in initView, so initView depends on initPresenter
     * having run first; detached and nulled in onDestroy.
     */
    private OssUploadPresenter mUploadPresenter = null;

    @BindView(R2.id.iv_avator)
    ImageView mIvAvator;



    public static final String REGEX_EMAIL = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
    private ChooseActionPopWindow chooseActionPopWindow = null;

    /**
     * Spinner order matters: getUserInfoSuccess selects index 0 only for "男" and index 1 for
     * anything else, and submit sends the selected text as Sex.
     */
    private ArrayList<String> termList  = new ArrayList<String>() {{
        add("男");
        add("女");
    }};

    /**
     * The list index maps to the server's studentType: indexes 0–5 are types 1–6, and the last
     * entry (index 6) stands for type 0.
     */
    private ArrayList<String> roles  = new ArrayList<String>() {{
        add("应届普通高中毕业生");
        add("应届中职毕业生");
        add("退役军人");
        add("下岗职工");
        add("农民工");
        add("新型职业农民");
        add("其他");
    }};

    /**
     * Holds the studentType that submit sends. It is set from the fetched entity and updated
     * whenever the role spinner changes.
     */
    private int stuType = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @BindView(R2.id.stu_type) RelativeLayout mStuType;

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("个人信息完善修改");
    }

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_personal_info;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PersonalInfoPresenter();
        mUploadPresenter = new OssUploadPresenter();
    }

    @Override
    public void initView() {
        mUploadPresenter.takeView(this);
        mUploadPresenter.setContext(mContext);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.spinner_text, termList);
        spUserSex.setAdapter(adapter);

        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(mContext, R.layout.spinner_text, roles);
        selectSocialRole.setAdapter(adapter1);

        selectSocialRole.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Converts the spinner position to studentType. For example, position 2 becomes 3,
                // while position 6 (the last role) becomes 0, mirroring the mapping in
                // getUserInfoSuccess.
                if(position < 6 ){
                    stuType = position + 1 ;
                }else {
                    stuType = 0;
                }
            }
        });



    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state triggers a fetch; other page types are ignored here.
        switch (pageType){
            case loading:
                mPresenter.getUserInfo();
                break;
        }
    }

    /**
     * Starts true and is cleared only for role-1 logins whose entity has isAllowSet 0. Nothing in
     * this class sets it back to true.
     */
    private boolean canEdit = true;

    /**
     * The cached entity; it is null until the first fetch succeeds, which is why canEdit() and
     * uploadSuccess check it.
     */
    private UserEntity mUserEntity = null;
    @Override
    public void getUserInfoSuccess(UserEntity userEntity) {
        this.mUserEntity = userEntity;
        Rpicasso.getPicasso(mContext).load(userEntity.getAvatorUrl()).error(R.drawable.defult_avatar).placeholder(R.drawable.defult_avatar).into(mIvAvator);
        tvUsername.setText(userEntity.getDisplayName());
        tvUserId.setText(userEntity.getUserName());
        // Reverses the spinner mapping: studentType 0 selects index 6, and any other value n
        // selects index n-1. For example, type 3 selects index 2. A value outside 0–7 would make
        // roles.get throw.
        if(userEntity.getStudentType() == 0){
            stuType = userEntity.getStudentType();
            selectSocialRole.setText(roles.get(6));
            selectSocialRole.setSelectedIndex(6);
        }else {
            stuType = userEntity.getStudentType();
            selectSocialRole.setText(roles.get(userEntity.getStudentType() - 1));
            selectSocialRole.setSelectedIndex(userEntity.getStudentType() - 1);
        }

        // The student type row is shown only when the server flag equals 1.
        if(userEntity.getIsShowStuType() == 1){
            mStuType.setVisibility(View.VISIBLE);
        }else {
            mStuType.setVisibility(View.GONE);
        }

        if ("男".equals(userEntity.getSex())) {
            spUserSex.setSelectedIndex(0);
        } else {
            spUserSex.setSelectedIndex(1);
        }
        tvBirth.setText(userEntity.getBirthday());
        tvPhone.setText(userEntity.getMobile());
        tvEmail.setText(userEntity.getEmail());
        tvQq.setText(userEntity.getQQ());
        tvSchool.setText(userEntity.getSchoolName());


        // The id tag is set only when a name is present. A null tag later makes the major and
        // class pickers ask for the department first, and makes submit send an empty SubId.
        if (!TextUtils.isEmpty(userEntity.getSubName())) {
            mTvUserSub.setTag(userEntity.getSubId());
            mTvUserSub.setText(userEntity.getSubName());
        }
        // Login role 1 gets the student layout, with major and class rows and a "学号" label. Any
        // other role gets "工号", and only role 1 can be locked by isAllowSet.
        if (GlobalVariables.getLoginRole()==1) {
            tvSchoolNumber.setText("学号");
            mRlUserMajor.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(userEntity.getMajorName())) {
                mTvUserMajor.setTag(userEntity.getMajorId());
                mTvUserMajor.setText(userEntity.getMajorName());
            }
            mRlUserClass.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(userEntity.getClassName())) {
                mTvUserClass.setTag(userEntity.getClassId());
                mTvUserClass.setText(userEntity.getClassName());
            }

            // When editing is locked, the organisation fields are greyed out and the role spinner
            // stops taking clicks. canEdit() then rejects taps on the picker rows.
            if (userEntity.getIsAllowSet() == 0) {
                canEdit = false;
                int editColor = this.getResources().getColor(R.color.font_color5);
                mTvUserSub.setTextColor(editColor);
                mTvUserMajor.setTextColor(editColor);
                mTvUserClass.setTextColor(editColor);
                yuanxiText.setTextColor(editColor);
                majorText.setTextColor(editColor);
                classText.setTextColor(editColor);
                stuTypeTv.setTextColor(editColor);

                selectSocialRole.setClickable(false);
                selectSocialRole.setTextColor(editColor);

            }
        } else {
            tvSchoolNumber.setText("工号");
        }
        tvRealSchoolNumber.setText(userEntity.getEmployeeNumber());

        // Copies the fetched values into GlobalVariables and then posts "ykt_update_user_info" so
        // that other screens can refresh from them.
        GlobalVariables.setUserAvatar(userEntity.getAvatorUrl());

        GlobalVariables.setBirth(userEntity.getBirthday());
        GlobalVariables.setPhone(userEntity.getMobile());
        GlobalVariables.setEmail(userEntity.getEmail());
        GlobalVariables.setQQ(userEntity.getQQ());
        GlobalVariables.setSchoolName(userEntity.getSchoolName());
        //通知用户信息已更新
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("ykt_update_user_info");
        EventBus.getDefault().post(messageEvent);
    }

    @OnClick({R2.id.rl_birth,
            R2.id.tv_phone,
            R2.id.btn_confirm,
            R2.id.rlEditUserInfo,
            R2.id.rl_user_sub,
            R2.id.rl_user_major,
            R2.id.rl_user_class,
            R2.id.stu_type
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_birth) {
            // Seeds the picker with the current date and time in the given pattern; the chosen
            // date is written into tvBirth.
            SpannerDatePickDialogUtil dialog = new SpannerDatePickDialogUtil(getActivity(), DateTimeFormatUtil.currentDateTime("yyyy年MM月dd日 HH:mm"));
            dialog.dateTimePicKDialog(tvBirth, 0);

        } else if (id == R.id.tv_phone) {
            // Opens the phone-binding screen with type "1" and the shown user name. The new number
            // returns through the "ykt_user_phone" event.
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("ykt_user_name", tvUserId.getText().toString().trim());
            startContainerActivity(BindPhoneFragment.class.getCanonicalName(),bundle);


        } else if (id == R.id.btn_confirm) {
            submit();
        } else if (id == R.id.rlEditUserInfo) {
            // Dismisses and drops any existing progress dialog, so the next upload builds a fresh
            // one through checkNotNull.
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
            // The popup is kept in a field because onActivityResult needs it to resolve the chosen
            // file paths.
            chooseActionPopWindow = ChooseActionPopWindow.newInstance(PersonalInfoFragment.this, mContext);
            chooseActionPopWindow.setShowLocation(mToolbarTitle);

            chooseActionPopWindow.setImageChoose(true, false, 1);
            chooseActionPopWindow.performImage();
        } else if (id == R.id.rl_user_sub) {
            if (!canEdit()) {
                return;
            }
            Intent intent = new Intent(getActivity(), ChooseInfoActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);

        } else if (id == R.id.rl_user_major) {
            if (!canEdit()) {
                return;
            }
            // The major picker needs the department id so it can filter. The class picker below
            // checks the major first, then the department, and passes both ids.
            if (mTvUserSub.getTag() == null) {
                showMessage("请先选择院系");
            } else {
                String subId = mTvUserSub.getTag().toString();
                Intent intent = new Intent(getActivity(), ChooseInfoActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("subId", subId);
                startActivity(intent);
            }

        } else if (id == R.id.rl_user_class) {
            if (!canEdit()) {
                return;
            }
            if (mTvUserMajor.getTag() == null) {
                showMessage("请先选择专业");
            } else if (mTvUserSub.getTag() == null) {
                showMessage("请先选择院系");
            } else {
                String subId = mTvUserSub.getTag().toString();
                String majorId = mTvUserMajor.getTag().toString();
                Intent intent = new Intent(getActivity(), ChooseInfoActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("subId", subId);
                intent.putExtra("majorId", majorId);
                startActivity(intent);
            }
        }else if(id == R.id.stu_type){
            // The student type row only runs the lock check; when the account is locked, this
            // shows the server's reason.
            if (!canEdit()) {
                return;
            }
        }
    }

    /**
     * Returns the flag and, when editing is locked, shows the server's allowMsg if the cached
     * entity carries one.
     */
    private boolean canEdit() {
        if (!canEdit&& mUserEntity !=null&&!TextUtils.isEmpty(mUserEntity.getAllowMsg())) {
            showMessage(mUserEntity.getAllowMsg());
        }
        return canEdit;
    }

    /**
     * 提交发送
     */
    private void submit() {
        String email = tvEmail.getText().toString().trim();
        String phone = tvPhone.getText().toString().trim();
        String qQ = tvQq.getText().toString().trim();
        String sex = spUserSex.getText().toString().trim();
        String birth = tvBirth.getText().toString().trim();
        String subId = "";
        String majorId = "";
        String classId = "";
        if (mTvUserSub.getTag() != null) {
            subId = mTvUserSub.getTag().toString();
        }
        if (mTvUserMajor.getTag() != null) {
            majorId = mTvUserMajor.getTag().toString();
        }
        if (mTvUserClass.getTag() != null) {
            classId = mTvUserClass.getTag().toString();
        }

        // Phone and sex are the only required fields. Email is checked only when it is filled in;
        // QQ and birthday are sent as typed, and missing ids are sent as empty strings.
        if (phone.isEmpty()||sex.isEmpty()) {
            showMessage("请填写完整的个人信息");
            return;
        }

        if (!TextUtils.isEmpty(email)) {
            if (!isEmail(email)) {
                isEmail(email);
                showMessage("请填写正确的邮箱地址");
                return;
            }
        }
        KLog.e("personInfo", subId);
        JsonObject object = new JsonObject();
        try {
            object.addProperty("Email", email);//邮箱地址
            object.addProperty("Mobile", phone);//手机号码
            object.addProperty("QQ", qQ);//qq号码
            object.addProperty("Sex", sex);//	性别
            object.addProperty("Birthday", birth);//出生年月
            object.addProperty("studentType",stuType);
            object.addProperty("SubId", subId);//院系Id
            object.addProperty("MajorId", majorId);//专业Id
            object.addProperty("ClassId", classId);//班级Id
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The whole payload goes to the presenter as a JSON string, and a successful save comes
        // back through editUserInfoSuccess.
        mPresenter.editUserInfo(object.toString());
    }

    /**
     * 邮箱正则表达式
     */
    public static boolean isEmail(String email) {
        return Pattern.matches(REGEX_EMAIL, email);
    }


    /**************************照片选择区域*******************************/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when no picker was opened, since only the popup can turn the result into
        // file paths.
        if (chooseActionPopWindow == null) {
            return;
        }
        ArrayList<String> filePath = chooseActionPopWindow.getFilePath(mContext, requestCode, resultCode, data);
        String path;
        // Each non-empty path starts its own upload. The upload callbacks share one progress
        // dialog.
        for (int i = 0; i < filePath.size(); i++) {
            path = filePath.get(i);
            if (!StringUtils.isEmpty(path)) {
                BeanDocBase unit = new BeanDocBase();
                unit.setDocUrl(path);

                File file = new File(path);

                mUploadPresenter.simpleUploadFile(file);
            }
        }
    }

    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        super.onEventMainThread(messageEvent);
        String key = messageEvent.getKey();
        if ("SubInfo".equals(key)) {
            ChooseBaseInfoListBean obj = (ChooseBaseInfoListBean) messageEvent.getObj();
            // A different department invalidates the major and class, so both are cleared. If no
            // department was set before, nothing is cleared.
            if (mTvUserSub.getTag() != null && !mTvUserSub.getTag().toString().equals(obj.getId())) {
                mTvUserMajor.setTag(null);
                mTvUserMajor.setText("");
                mTvUserClass.setTag(null);
                mTvUserClass.setText("");
            }
            mTvUserSub.setTag(obj.getId());
            mTvUserSub.setText(obj.getName());
        } else if ("MajorInfo".equals(key)) {
            ChooseBaseInfoListBean obj = (ChooseBaseInfoListBean) messageEvent.getObj();
            // A different major clears only the class; the department stays as it was.
            if (mTvUserMajor.getTag() != null && !mTvUserMajor.getTag().toString().equals(obj.getId())) {
                mTvUserClass.setTag(null);
                mTvUserClass.setText("");
            }
            mTvUserMajor.setTag(obj.getId());
            mTvUserMajor.setText(obj.getName());
        } else if ("ClassInfo".equals(key)) {
            ChooseBaseInfoListBean obj = (ChooseBaseInfoListBean) messageEvent.getObj();
            mTvUserClass.setTag(obj.getId());
            mTvUserClass.setText(obj.getName());
        } else if (TextUtils.equals("ykt_user_phone", messageEvent.getKey())) {
            tvPhone.setText((String) messageEvent.getObj());
        }
    }

    @Override
    public void editUserInfoSuccess(BeanBase value) {
        showMessage(value.getMsg());
    }


    /**************************上传照片区域**********************/
    @Override
    public void uploadStart() {
        loading();
    }

    @Override
    public void uploading(int progress) {

    }

    @Override
    public void uploadSuccess(BeanUploadedValue value) {
        // The presenter receives getUrl, while the cached entity stores getOssOriUrl for display.
        mPresenter.updateAvator(value.getUrl());
        dismiss();
        // Feeds the cached entity back through getUserInfoSuccess to refresh the avatar,
        // GlobalVariables and the update event. This also rebinds every field, so edits that were
        // not yet submitted are replaced by the entity's values.
        if(mUserEntity!=null) {
            mUserEntity.setAvatorUrl(value.getOssOriUrl());
            getUserInfoSuccess(mUserEntity);
        }
    }

    @Override
    public void uploadError(String msg) {
        // Hides the progress dialog opened by uploadStart before showing the error text.
        dismiss();
        showMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUploadPresenter != null) {
            // Detaches this fragment from the upload presenter so that later callbacks do not
            // reach a destroyed view.
            mUploadPresenter.dropView();
            mUploadPresenter = null;
        }
    }


    /**************************alertdialog****************************/
    private SweetAlertDialog mDialog = null;

    /**
     * Creates the dialog on first use only; later calls reuse the same instance until
     * rlEditUserInfo clears it.
     */
    private void checkNotNull() {
        if (mDialog == null) {
            mDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);
        }
    }

    /**
     * Switches the shared dialog to progress mode, with no cancel button or input field, before
     * showing it.
     */
    private void loading() {
        checkNotNull();
        mDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);

        mDialog.setTitleText("请稍后……");
        mDialog.showCancelButton(false);
        mDialog.showContentEditText(false);
        mDialog.show();
    }

    /**
     * Hides the dialog but keeps the instance, so loading() can show it again.
     */
    private void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
