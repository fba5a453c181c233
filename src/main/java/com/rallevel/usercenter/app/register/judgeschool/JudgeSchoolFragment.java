/*
 * Collects identity details for a registration step and passes them, as a UserEntity in a Bundle,
 * to RegisterFragment. The user first picks a role from a bottom wheel popup; its index sets the
 * user type, which form rows are visible, and whether a student type or a province and city must
 * also be chosen. Province and city lists come from the presenter: the loading page state requests
 * provinces, the province result requests cities, and the city result builds or refreshes a
 * two-column picker. Pressing next runs Judgment, which validates in a fixed order and then either
 * opens RegisterFragment directly (roleType 2 or 3) or waits for checkUserNumSuccess. School and
 * country choices come back as MessageEvents handled in onEventMainThread.
 */
package com.rallevel.usercenter.app.register.judgeschool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.google.android.material.textfield.TextInputLayout;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.popupwindow.CustomPopWindow;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.app.register.country.BeanCountry;
import com.rallevel.usercenter.app.register.country.CountryFragment;
import com.rallevel.usercenter.app.register.register.RegisterFragment;
import com.rallevel.usercenter.utils.SpannerDatePickDialogUtil;
import com.rallevel.usercenter.widget.SelectTelephoneDialog;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc__ 验证是否有学校
 */
public class JudgeSchoolFragment extends BaseMvpFragment<JudgeSchoolPresenter> implements JudgeSchoolContract.View {

    @BindView(R.id.tv_date_birth)
    TextView mTvDateBirth;
    @BindView(R.id.et_country)
    TextView mEtCountry;
    @BindView(R.id.country_layout)
    TextInputLayout mCountryLayout;
    @BindView(R.id.sex_rg)
    RadioGroup mSexRg;
    @BindView(R.id.et_user_name)
    AppCompatEditText mEtUserName;
    @BindView(R.id.et_stu_id)
    AppCompatEditText mEtStuId;
    @BindView(R.id.auto_school_name)
    TextView mAutoSchoolName;
    /**
     * Shown for every role except indices 2 and 3, whose rows swap it for the region row.
     */
    @BindView(R.id.card_id_contain)
    TextInputLayout mCardIdContain;
    /**
     * Progress dialog created in Judgment; showMessage and checkUserNumSuccess dismiss it, so any
     * validation message after it appears also closes it.
     */
    private SweetAlertDialog mDialog;
    @BindView(R.id.tv_judge_role)
    TextView mRoleText;
    @BindView(R.id.society_role)
    TextView societyRoleName;
    @BindView(R.id.tv_select_role)
    ConstraintLayout tvSelectRole;
    /**
     * Row for the second wheel list; only role index 1 makes it visible.
     */
    @BindView(R.id.tv_select_society_role)
    ConstraintLayout tvSelectSocietyRole;
    @BindView(R.id.tv_select_city)
    ConstraintLayout mTvSelectCity;
    @BindView(R.id.site_name)
    TextView mSiteName;

    /**
     * Only pvOptions is ever built here; the other picker field stays null in this class.
     */
    private OptionsPickerView pvCustomOptions;
    private OptionsPickerView pvNoLinkOptions;
    private OptionsPickerView pvOptions;

    /**
     * First picker column, filled once by getProvinceSuccess; each bean's position doubles as its
     * id.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * Second picker column, rebuilt by getCitySuccess with one entry per province.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    // 用户数据
    private UserEntity mUser;
    // 性别
    private String mSex = "男";
    // 用户类型
    private int mUserType;
    /**
     * Index of the chosen entry in the role wheel list; -1 means no role yet, and onClick blocks
     * school selection in that state.
     */
    private int roleType = -1;
    /**
     * Value passed as "stuType" to RegisterFragment on the checkUserNum path; 0 unless a student
     * type was chosen.
     */
    private int stuType = 0;
    // 微信unionId
    private String weChatUnionId;
    /**
     * Kept from the arguments and forwarded unchanged in both Bundles sent to RegisterFragment.
     */
    private String weChatName;
    // 动态选择学生类型标识
    private boolean isSelectRole = true;
    // 弹窗
    CustomPopWindow customPopWindow;
    TextView titleView;
    WheelView wheelView;

    /**
     * 得到JudgeShoolFragment对象
     *
     * @return JudgeShoolFragment
     */
    public static JudgeSchoolFragment newInstance(String unionId, String weChatName) {
        // The two string arguments are read back under the same keys in onCreate.
        JudgeSchoolFragment fragment = new JudgeSchoolFragment();
        Bundle bundle = new Bundle();
        bundle.putString("weChatUnionId", unionId);
        bundle.putString("weChatName", weChatName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            weChatUnionId = arguments.getString("weChatUnionId");
            weChatName = arguments.getString("weChatName");
        }
    }

    @Override
    public void initTopView(View contentView) {
        super.initTopView(contentView);
        // INVISIBLE hides the title but keeps its layout space, unlike GONE.
        mToolbarTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initView() {
        // Builds the popup and its wheel once; later role and student-type clicks reuse that wheel
        // and only swap its items.
        showPop();
        // 性别radiobutton选择后的回调
        mSexRg.setOnCheckedChangeListener((group, checkedId) -> selectSexRadioButton());

        // Starts with a fresh entity whose nationality fields are preset; a "Country" event
        // overwrites both.
        mUser = new UserEntity();
        mUser.setNationality("86");
        mUser.setNationalityName("中国大陆");
        getOptionData();
    }

    /**
     * Last province index seen in the first picker column; stops repeated city requests while the
     * wheel moves within the same province.
     */
    private int option = 0;

    private void initOptionPicker() {
        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "  " + options2Items.get(options1).get(option2);
                // Stored for Judgment, which requires both values for role indices 2 and 3; before
                // any confirm both stay empty strings.
                userProvince = options1Items.get(options1).getPickerViewText();
                userCity = options2Items.get(options1).get(option2);
                mSiteName.setText(tx);
            }
        }).setTitleText("地区选择")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.rgb(4, 173, 132))//设置分割线的颜色
                .setSelectOptions(0, 1)//默认选中项
                .setBgColor(0xFFFFFFFF)
                .setTitleBgColor(0xFFFFFFFF)
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setTextColorCenter(Color.rgb(4, 173, 132))
                .setTextColorOut(Color.rgb(169, 169, 169))
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("省", "市", "区")
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // Only a change of province triggers a request; getCitySuccess then
                        // replaces every second-column list and resets the city to 0.
                        if (option != options1) {
                            option = options1;
                            mPresenter.getCity(options1Items.get(options1).getName());
                        }
                    }
                })
                .build();
        // Must come after build(); the picker reads both lists here, and options2Items must hold
        // one entry per province.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.setSelectOptions(0, 0);
    }

    // 处理sex刷新
    private void selectSexRadioButton() {
        // Looks the checked button up through the host activity; with nothing checked the lookup
        // gives null and mSex keeps its current value.
        RadioButton radioButton = ((Activity) mContext).findViewById(mSexRg.getCheckedRadioButtonId());
        if (radioButton != null) {
            mSex = radioButton.getText().toString();
        }
    }

    /**
     * Shared between initWheelView, which fills it, and the confirm listener, which reads the
     * chosen index from it, so both always see the same list.
     */
    private final List<String> mOptionsItems = new ArrayList<>();

    private void showPop() {
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.ppw_bottom_select_role,
                null);
        //设置控件
        titleView = contentView.findViewById(R.id.title_view);
        initPopView(contentView);
        //设置弹窗
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create();
    }

    /**
     * Passed to the school search screen and checked again in onEventMainThread, so only results
     * for this request are applied.
     */
    private int requestCode = 0x1212;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled; onClick posts it 100 ms after the click, after
            // hideSoftInput and initWheelView have already run.
            if (msg.what == 1) {
                customPopWindow.showAsDropDown(mToolbar);
            }
        }
    };

    private void initPopView(View contentView) {
        wheelView = contentView.findViewById(R.id.wheelview);
        wheelView.setCyclic(false);
        wheelView.setTextColorCenter(Color.rgb(4, 173, 132));
        wheelView.setDividerColor(Color.alpha(0));
        wheelView.setBackgroundColor(Color.WHITE);
        wheelView.setOnItemSelectedListener(index -> {

        });
        View.OnClickListener onClickListener = v -> {
            // The one confirm listener serves both lists; isSelectRole, set by onClick, tells
            // which list the current wheel index refers to.
            if (isSelectRole) {
                if (v.getId() == R.id.confirm) {
                    roleType = wheelView.getCurrentItem();
                    // Choosing a role hides and resets the student-type row, so a student-type
                    // answer from an earlier role never carries over.
                    mRoleText.setText(mOptionsItems.get(roleType));
                    tvSelectSocietyRole.setVisibility(View.GONE);
                    societyRoleName.setText("请选择学生类型");
                    // Role index maps to user type: 0 gives 2, 1 gives 1, 2 gives 4, 3 gives 3, 4
                    // gives 1 with the international flag set; 2 and 3 use the region row instead
                    // of the ID and country rows.
                    switch (roleType) {
                        case 2:
                        case 3:
                            stuType = 0;
                            mUserType = 4;
                            // Cases 2 and 3 share setup; for example roleType 3 sets mUserType to
                            // 4 and then overrides it to 3.
                            if (roleType == 3) {
                                mUserType = 3;
                            }
                            mCardIdContain.setVisibility(View.GONE);
                            mTvSelectCity.setVisibility(View.VISIBLE);
                            mCountryLayout.setVisibility(View.GONE);
                            mUser.setIsInternationalStu(0);
                            mUser.setUserType(mUserType);
                            mAutoSchoolName.setHint("选择单位");
                            break;
                        case 4:
                            stuType = 0;
                            mUserType = 1;
                            mUser.setUserType(mUserType);
                            mCountryLayout.setVisibility(View.VISIBLE);
                            mUser.setIsInternationalStu(1);
                            mCardIdContain.setVisibility(View.VISIBLE);
                            mTvSelectCity.setVisibility(View.GONE);
                            mAutoSchoolName.setHint("选择学校");
                            break;
                        default:
                            mUserType = 1;
                            if (roleType == 0) {
                                stuType = 0;
                                mUserType = 2;
                            } else {
                                // Only role index 1 reaches here; stuType is left unchanged, since
                                // Judgment requires a new student-type choice, which sets it.
                                tvSelectSocietyRole.setVisibility(View.VISIBLE);
                            }
                            mUser.setUserType(mUserType);
                            mCountryLayout.setVisibility(View.GONE);
                            mUser.setIsInternationalStu(0);
                            mCardIdContain.setVisibility(View.VISIBLE);
                            mTvSelectCity.setVisibility(View.GONE);
                            mAutoSchoolName.setHint("选择学校");
                            break;
                    }
                    // The school field is cleared because the school search and the Judgment path
                    // differ by role, so an earlier school may not fit the new role.
                    mAutoSchoolName.setText("");
                }
            } else {
                societyRoleName.setText(mOptionsItems.get(wheelView.getCurrentItem()));
                // Student-type wheel: indices 0 to 5 map to stuType 1 to 6; index 6, the last
                // entry, maps to 0, as in the default.
                if (wheelView.getCurrentItem() < 6) {
                    stuType = wheelView.getCurrentItem() + 1;
                } else {
                    stuType = 0;
                }
            }
            // Both branches close the popup after confirm, whichever list was shown.
            if (customPopWindow != null) {
                customPopWindow.dissmiss();
            }
        };
        contentView.findViewById(R.id.confirm).setOnClickListener(onClickListener);
    }


    /**
     * 判断参数
     */
    private void Judgment() {
        // 获取输入参数
        String stuId = mEtStuId.getText().toString().trim();
        // Checks run in this order: school, role, student type, staff or student number, region,
        // real name; the first failure shows a message and stops.
        String realName = mEtUserName.getText().toString().trim();
        String birthday = mTvDateBirth.getText().toString().trim();
        // The tag holds the school id set by a "ykt_result" event; it stays null if the school
        // text was never set that way.
        String schoolId = (String) mAutoSchoolName.getTag();
        String schoolName = (String) mAutoSchoolName.getText();

        if (TextUtils.isEmpty(schoolName)) {
            mAutoSchoolName.setError("请选择学校");
            return;
        }

        // 根据选择角色判断用户类型
        if (mUserType == 2 || mUserType == 1 || mUserType == 3 || mUserType == 4) {
        } else {
            showMessage("请选择身份");
            return;
        }

        // The student-type row still holds its placeholder text until a choice is confirmed, so
        // matching that text means no type was picked.
        if (roleType == 1 && "请选择学生类型".equals(societyRoleName.getText())) {
            showMessage("请选择学生类型");
            return;
        }

        // User types 3 and 4 have their ID row hidden, so only the other types must fill in a
        // number.
        if (mUserType != 3 && mUserType != 4 && TextUtils.isEmpty(stuId)) {
            mEtStuId.setError("请输入工号/学号");
            return;
        }

        // Early region check for types 3 and 4; userCity is set only when the picker is confirmed.
        if (mUserType == 3 || mUserType == 4) {
            if ("".equals(userCity)) {
                showMessage("请选择地区");
                return;
            }
        }

        if (TextUtils.isEmpty(realName)) {
            mEtUserName.setError("请输入真实姓名");
            return;
        }

        mUser.setBirthday(mTvDateBirth.getText().toString().trim());
        // The number typed in the ID field becomes the user name sent to checkUserNum.
        mUser.setUserName(mEtStuId.getText().toString());

        mUser.setDisplayName(mEtUserName.getText().toString());
        mUser.setSchoolId(schoolId);
        mUser.setSchoolName(schoolName);
        mUser.setSex(mSex);

        mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE).setTitleText("请稍候");
        mDialog.show();

        // Role indices 2 and 3 skip the server check and pass province and city on; the recheck
        // calls showMessage, which also dismisses the dialog shown above.
        if (roleType == 2 || roleType == 3) {
            if (TextUtils.isEmpty(userProvince) || TextUtils.isEmpty(userCity)) {
                showMessage("请选择地区");
                return;
            }
            mDialog.dismiss();
            // 创建Bundle对象
            Bundle bundle = new Bundle();
            bundle.putSerializable(UserEntity.TAG, mUser);
            bundle.putString("weChatUnionId", weChatUnionId);
            bundle.putString("weChatName", weChatName);
            bundle.putString("userProvince", userProvince);
            bundle.putString("userCity", userCity);
            // Unlike the checkUserNum path, this Bundle carries the region but no stuType.
            startContainerActivity(RegisterFragment.class.getCanonicalName(), bundle);
        } else {
            // 检查用户信息
            mPresenter.checkUserNum(mUser.getSchoolId(), mUser.getUserName(), mUser.getDisplayName(),
                    mUserType);
        }
    }


    /**
     * 检查用户信息成功
     */
    @Override
    public void checkUserNumSuccess(BeanBase userinfo) {
        // Reached only from the checkUserNum path, after mDialog was shown in Judgment.
        mDialog.dismiss();
        // 创建Bundle对象
        Bundle bundle = new Bundle();
        bundle.putSerializable(UserEntity.TAG, mUser);
        bundle.putString("weChatUnionId", weChatUnionId);
        bundle.putString("weChatName", weChatName);
        bundle.putInt("stuType", stuType);
        startContainerActivity(RegisterFragment.class.getCanonicalName(), bundle);
    }

    /**
     * 选择学校失败
     */
    @Override
    public void selectSchoolFail(BeanBase base) {
        // Full-width colons in the server message become line breaks; the title is the school
        // phone, or a placeholder text when it is empty.
        SelectTelephoneDialog selectTelephoneDialog = new SelectTelephoneDialog(mContext, SelectTelephoneDialog.class)
                .setTipsContent(base.getMsg().replace("：", "\n"))
                .setTitleText(base.getSchoolMobile().equals("") ? "暂无手机号" : base.getSchoolMobile());
        selectTelephoneDialog.setCopyTelephone(base.getSchoolMobile().equals("") ? "确定" : "复制手机号")
                .setmSubmitClickListener(dialog -> {
                    dialog.dismiss();
                    // Submit copies the phone only when one exists, then leaves the screen either
                    // way; cancelling the dialog also leaves.
                    if (!TextUtils.isEmpty(base.getSchoolMobile())) {
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(base.getSchoolMobile());
                        showToast("复制成功");
                    }
                    (getActivity()).onBackPressed();
                });
        selectTelephoneDialog.setOnCancelListener(dialog -> (getActivity()).onBackPressed());
        selectTelephoneDialog.show();
    }

    @OnClick({R.id.auto_school_name, R.id.tv_date_birth, R.id.bu_next_step, R.id.country_layout,
            R.id.tv_select_role, R.id.tv_select_society_role, R.id.tv_select_city})
    public void onClick(View v) {
        int id = v.getId();
        // Clicks the utility treats as too fast are dropped before any branch runs.
        if (!CommonUtil.isNotFastClick()) {
            return;
        }
        if (id == R.id.auto_school_name) {
            // The search screen differs by role, so a role must be chosen first.
            if (roleType == -1) {
                showMessage("请先选择身份类型！");
                return;
            }
            if (roleType == 2 || roleType == 3) {
                // Role indices 2 and 3 add the "judge" extra; both routes use requestCode so the
                // result can be matched.
                ARouter.getInstance().build("/zjy/SearchSchoolActivity").withString("judge", "judge").navigation(getActivity(), requestCode);
            } else {
                ARouter.getInstance().build("/zjy/SearchSchoolActivity").navigation(getActivity(), requestCode);
            }
        } else if (id == R.id.tv_date_birth) {
            // 启动日期控件
            SpannerDatePickDialogUtil alertDateDialogUtil = new SpannerDatePickDialogUtil((Activity) mContext, DateTimeFormatUtil.currentDateTime("yyyy年MM月dd日 HH:mm"));
            // Fills mTvDateBirth directly; Judgment later reads the birthday from that text.
            alertDateDialogUtil.dateTimePicKDialog(mTvDateBirth, 0);
        } else if (id == R.id.bu_next_step) {
            hideSoftInput();
            Judgment();
        } else if (id == R.id.country_layout) {
            hideSoftInput();
            Bundle bundle = new Bundle();
            bundle.putInt("ykt_status", -1);
            // The chosen country comes back as a "Country" MessageEvent, not as a result for this
            // call.
            startContainerActivity(CountryFragment.class.getCanonicalName(), bundle);
        } else if (id == R.id.tv_select_role) {
            hideSoftInput();
            isSelectRole = true;
            titleView.setText("选择身份类型");
            // Fills the shared list before the delayed message shows the popup, so the wheel
            // already holds the right entries.
            initWheelView();
            Message message = new Message();
            message.what = 1;
            handler.sendMessageDelayed(message, 100);
        } else if (id == R.id.tv_select_society_role) {
            hideSoftInput();
            isSelectRole = false;
            titleView.setText("选择学生类型");
            initWheelView();
            Message message = new Message();
            message.what = 1;
            handler.sendMessageDelayed(message, 100);
        } else if (id == R.id.tv_select_city) {
            hideSoftInput();
            if (pvOptions != null) {
                // Null until the first city list arrives and initOptionPicker has run, so taps
                // before then do nothing.
                pvOptions.show();
            }
        }
    }

    private void initWheelView() {
        mOptionsItems.clear();
        if (isSelectRole) {
            mOptionsItems.add("教师");
            mOptionsItems.add("学生");
            mOptionsItems.add("社会学习者");
            mOptionsItems.add("企业用户");
            mOptionsItems.add("国际学生");
        } else {
            mOptionsItems.add("应届普通高中毕业生");
            mOptionsItems.add("应届中职毕业生");
            mOptionsItems.add("退役军人");
            mOptionsItems.add("下岗职工");
            mOptionsItems.add("农民工");
            mOptionsItems.add("新型职业农民");
            mOptionsItems.add("其他");
        }
        // The wheel is reset to index 0 each time, so the confirm handler never reads an index
        // beyond the new list.
        wheelView.setCurrentItem(0);
        wheelView.setAdapter(new ArrayWheelAdapter(mOptionsItems));
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
        // Also closes the progress dialog, so a failure message never leaves the spinner on
        // screen.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new JudgeSchoolPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_judge_school;
    }

    @Override
    public void setCurrentPage(PageType type) {
        switch (type) {
            case loading:
                // 加载省份数据
                mPresenter.getProvince();
                break;
            default:
                break;
        }
    }

    @Override
    public void selectSchoolSuccess(BeanBase bean) {

    }

    private boolean isFirst = true;
    private String userProvince = "";
    private String userCity = "";


    @Override
    public void getProvinceSuccess(JudgeSchoolBean bean) {
        // Appends without clearing, so each call adds its provinces after any already present.
        for (int i = 0; i < bean.getList().size(); i++) {
            options1Items.add(new ProvinceBean(i, bean.getList().get(i), "描述部分", "其他数据"));
        }
        /*--------数据源添加完毕---------*/
        mPresenter.getCity(options1Items.get(0).getName());
    }

    @Override
    public void getCitySuccess(ArrayList<String> list) {
        options2Items.clear();
        // Every province row gets the same list object, the cities of the province last requested,
        // so the second column matches whichever province is selected.
        for (int i = 0; i < options1Items.size(); i++) {
            options2Items.add(list);
        }
        // The first result builds the picker; later results come from province changes and move
        // the selection to that province with its first city.
        if (isFirst) {
            isFirst = false;
            initOptionPicker();
        } else {
            pvOptions.setSelectOptions(option, 0);
        }

    }


    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // The requestCode check ignores school results meant for other requests.
        if ("ykt_result".equals(event.getKey()) && event.getRequestCode() == requestCode) {
            Intent intent = (Intent) event.getObj();
            mAutoSchoolName.setTag(intent.getStringExtra("ykt_id"));
            mAutoSchoolName.setText(intent.getStringExtra("ykt_name"));
            // Only roles other than 2 and 3 verify the school through the presenter; a failure
            // arrives in selectSchoolFail.
            if (roleType != 2 && roleType != 3) {
                mPresenter.selectSchool(intent.getStringExtra("ykt_id"));
            }
        }
        if ("Country".equals(event.getKey())) {
            BeanCountry beanCountry = (BeanCountry) event.getObj();
            // A null country object leaves the preset nationality fields unchanged.
            if (beanCountry != null) {
                mEtCountry.setText(beanCountry.getName());
                mUser.setNationality(beanCountry.getNumber());
                mUser.setNationalityName(beanCountry.getName());
            }
        }
    }

    private void getOptionData() {
    }
}
