/*
 * Screen that receives a unionid and nickname from its launching Intent and lets the user either
 * link them to an existing account or start registration. A mode held in mStatue, set only by
 * viewInit, viewBind and viewRegister, decides what the shared button does. In bind mode the
 * button validates the typed credentials and hands them, with the unionid and nickname, to
 * WeChatLoginPresenter, whose success callback opens the main route. In register mode it forwards
 * the unionid and nickname to JudgeSchoolFragment. Clicks on the bound views reach onViewClicked
 * through the view binding.
 */
package com.rallevel.usercenter.wechat;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.textfield.TextInputLayout;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.app.register.judgeschool.JudgeSchoolFragment;
import com.rallevel.usercenter.app.repassword.ResetPasswordStart.ResetPasswordStartFragment;
import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user_center/WeChatLoginActivity")
public class WeChatLoginActivity extends BaseMvpActivity<WeChatLoginPresenter> implements WeChatLoginContract.View {


    public static final String TAG = "WeChatLoginActivity";

    @BindView(R.id.tool_title)
    TextView toolTitle;
    @BindView(R.id.tv_wechat_username)
    TextView tvWechatUsername;
    @BindView(R.id.view_account_bind)
    View viewAccountBind;
    @BindView(R.id.iv_account_bind)
    ImageView ivAccountBind;
    @BindView(R.id.iv_bind_choose)
    ImageView ivBindChoose;
    @BindView(R.id.view_account_register)
    View viewAccountRegister;
    @BindView(R.id.iv_account_register)
    ImageView ivAccountRegister;
    @BindView(R.id.iv_register_choose)
    ImageView ivRegisterChoose;
    @BindView(R.id.et_account)
    AppCompatEditText etAccount;
    @BindView(R.id.til_account_wechat)
    TextInputLayout tilAccountWechat;
    @BindView(R.id.et_pwd)
    AppCompatEditText etPwd;
    @BindView(R.id.til_password)
    TextInputLayout tilPassword;
    @BindView(R.id.iv_cipher_eye)
    ImageView ivCipherEye;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.usercenter_framelayout)
    FrameLayout usercenterFramelayout;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * True while etPwd masks its text; pwdSetShow flips it on each tap of the eye icon.
     */
    private Boolean mSetPasswordHidden = true;

    //0:初始状态，1：绑定状态，2：注册状态
    private int mStatue = 0;
    /**
     * Both come from the launching Intent and are null if the extras are absent; they are passed
     * unchanged to the bind request or the registration bundle.
     */
    private String unionid;
    private String nickname;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usercenter_fragment_wechat_login);
        // Binding must happen before initView, because initView writes to the bound fields.
        ButterKnife.bind(this);
        unionid = getIntent().getStringExtra("unionid");
        nickname = getIntent().getStringExtra("nickname");
        initView();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WeChatLoginPresenter();
    }

    @Override
    public void initView() {
        toolTitle.setText("微信登录");
        tvWechatUsername.setText(nickname);
        viewInit();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            default:
                break;
        }
    }


    @Override
    public void bindingWaChatSuccess(UserEntity userEntity) {
        // Opens the main screen, closes this one, then posts a finish_login event so any
        // subscriber keyed on that value can react.
        ARouter.getInstance().build("/main_app/MainActivity").navigation();
        finish();
        MessageEvent event = new MessageEvent();
        event.setKey("finish_login");
        EventBus.getDefault().post(event);
    }

    /**
     * Resets to mode 0: both options show as unselected, and the account field, the frame layout
     * and the button are hidden, so the button cannot be pressed until a mode is chosen.
     */
    private void viewInit() {
        mStatue = 0;
        viewAccountBind.setBackgroundResource(R.drawable.usercenter_bg_select_wechat);
        ivAccountBind.setImageResource(R.drawable.scr_ic_account_bind);
        ivBindChoose.setImageResource(R.drawable.ic_nochoose);
        viewAccountRegister.setBackgroundResource(R.drawable.usercenter_bg_select_wechat);
        ivAccountRegister.setImageResource(R.drawable.scr_ic_register);
        ivRegisterChoose.setImageResource(R.drawable.ic_nochoose);
        tilAccountWechat.setVisibility(View.INVISIBLE);
        usercenterFramelayout.setVisibility(View.INVISIBLE);
        btnLogin.setVisibility(View.INVISIBLE);

    }

    /**
     * Mode 2 needs no typed input, so the account field and frame layout stay hidden and only the
     * relabelled button is shown.
     */
    private void viewRegister() {
        mStatue = 2;
        viewAccountBind.setBackgroundResource(R.drawable.usercenter_bg_select_wechat);
        ivAccountBind.setImageResource(R.drawable.scr_ic_account_bind);
        ivBindChoose.setImageResource(R.drawable.ic_nochoose);
        viewAccountRegister.setBackgroundResource(R.drawable.usercenter_bg_select_wechat_press);
        ivAccountRegister.setImageResource(R.drawable.scr_ic_register_ash);
        ivRegisterChoose.setImageResource(R.drawable.ic_svg_checkbox_green_checked);
        tilAccountWechat.setVisibility(View.INVISIBLE);
        usercenterFramelayout.setVisibility(View.INVISIBLE);
        btnLogin.setVisibility(View.VISIBLE);
        btnLogin.setText("注册");
    }

    /**
     * Mode 1 mirrors viewRegister: the bind option gets the pressed background and check mark, and
     * the inputs are revealed. Each mode method rewrites all six option visuals, so switching
     * straight from one mode to the other leaves no stale selection.
     */
    private void viewBind() {
        mStatue = 1;
        viewAccountBind.setBackgroundResource(R.drawable.usercenter_bg_select_wechat_press);
        ivAccountBind.setImageResource(R.drawable.scr_ic_account_bind_ash);
        ivBindChoose.setImageResource(R.drawable.ic_svg_checkbox_green_checked);
        viewAccountRegister.setBackgroundResource(R.drawable.usercenter_bg_select_wechat);
        ivAccountRegister.setImageResource(R.drawable.scr_ic_register);
        ivRegisterChoose.setImageResource(R.drawable.ic_nochoose);
        tilAccountWechat.setVisibility(View.VISIBLE);
        usercenterFramelayout.setVisibility(View.VISIBLE);
        btnLogin.setVisibility(View.VISIBLE);
        btnLogin.setText("绑定登录");
    }

    @OnClick({R.id.tv_back, R.id.tv_wechat_username, R.id.view_account_bind, R.id.iv_account_bind, R.id.iv_bind_choose, R.id.view_account_register, R.id.iv_account_register, R.id.iv_register_choose, R.id.et_account, R.id.til_account_wechat, R.id.et_pwd, R.id.til_password, R.id.iv_cipher_eye, R.id.tv_forget, R.id.usercenter_framelayout, R.id.btn_login})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only six ids are handled; the other bound views, including the option backgrounds and
        // check marks, fall through with no effect, so only the two option icons switch mode.
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.iv_account_bind) {//绑定微信登录
            viewBind();
        } else if (id == R.id.iv_account_register) {//注册
            viewRegister();
        } else if (id == R.id.iv_cipher_eye) {
            pwdSetShow();
        } else if (id == R.id.tv_forget) {
            startContainerActivity(ResetPasswordStartFragment.class.getCanonicalName());
        } else if (id == R.id.btn_login) {
            // In mode 0 the button is invisible, so neither branch runs. Mode 1 example: an
            // account of "  abc " is trimmed to "abc", while an all-space password trims to empty,
            // sets the error on etPwd and sends nothing.
            if (mStatue == 1) {
                String userName = etAccount.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    etAccount.setError("请输入您的用户名");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    etPwd.setError("请输入您的密码");
                    return;
                }
                // The result comes back asynchronously through bindingWaChatSuccess or
                // showMessage.
                mPresenter.bindingWaChat(userName, pwd, unionid, nickname);
            } else if (mStatue == 2) {
                Bundle bundle = new Bundle();
                // These bundle keys differ from the Intent extra names this screen was started
                // with (unionid, nickname).
                bundle.putString("weChatUnionId", unionid);
                bundle.putString("weChatName", nickname);
                startContainerActivity(JudgeSchoolFragment.class.getCanonicalName(), bundle);
                // Finishing here removes this screen, so backing out of registration does not
                // return to it.
                finish();
            }
        }
    }

    private void pwdSetShow() {
        // First tap: the flag is true, so the text is shown plainly with the open-eye icon and the
        // flag becomes false; the next tap restores the mask and the flag.
        if (mSetPasswordHidden) {
            ivCipherEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_svg_cipher_eye));
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the current text.
            etPwd.setSelection(etPwd.getText().toString().length());
            mSetPasswordHidden = !mSetPasswordHidden;
        } else {
            ivCipherEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_svg_cipher_eyelash));
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPwd.setSelection(etPwd.getText().toString().length());
            mSetPasswordHidden = !mSetPasswordHidden;
        }
    }
}
