/*
 * Screen for logging in with an emailed verification code. The user picks a school through the
 * search screen, types a username and an email, asks for a code and then logs in. Each click is
 * checked by isNotFastClick, then its inputs are checked before the presenter is called. The
 * school choice comes back as a MessageEvent and is kept on textSchool: the name as its text and
 * the id as its tag, which login reads back. When the presenter reports a sent code, the code
 * button counts down 60 seconds; when it reports a login, the user type is mapped to a role, the
 * user is saved and the app restarts at the main screen.
 */
package com.rallevel.usercenter.app.login.loginx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.StringCheckUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.AppManager;
import com.seltavex.libraryframework.utils.RxCountDown;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LoginXFragment extends BaseMvpFragment<LoginXPresenter> implements LoginXContract.View {
    @BindView(R2.id.text_school)
    TextView textSchool;
    @BindView(R2.id.rl_select_school)
    RelativeLayout rlSelectSchool;
    @BindView(R2.id.edit_username)
    EditText editUsername;
    @BindView(R2.id.edit_email)
    EditText editEmail;
    @BindView(R2.id.verificationCode)
    EditText verificationCode;
    @BindView(R2.id.get_verification_code)
    TextView getVerificationCode;
    @BindView(R2.id.login)
    TextView login;
    /**
     * The same value goes to the school search navigation and is checked on the returned event, so
     * only events carrying this request code change the school.
     */
    private int requestCode = 0x1212;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_login_x;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new LoginXPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setCurrentPage(PageType type) {

    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Only events with the key ykt_result and a matching request code are used; any other
        // event is handled only by the superclass.
        if ("ykt_result".equals(event.getKey())) {
            if (event.getRequestCode() == requestCode) {
                Intent data = (Intent) event.getObj();
                //设置学校ID及名称
                textSchool.setTag(data.getStringExtra("ykt_id"));
                textSchool.setText(data.getStringExtra("ykt_name"));
            }
        }
    }

    @OnClick({R2.id.rl_select_school, R2.id.get_verification_code, R2.id.login})
    public void onViewClicked(View view) {
        int id = view.getId();
        // When CommonUtil.isNotFastClick returns false the click is dropped before any branch
        // runs.
        if (!CommonUtil.isNotFastClick())
            return;
        if (id == R.id.rl_select_school) {
            ARouter.getInstance()
                    .build("/zjy/SearchSchoolActivity")
                    .navigation(getActivity(), requestCode);
        } else if (id == R.id.get_verification_code) {
            String email = editEmail.getText().toString().trim();
            if (TextUtils.isEmpty(email)) {
                showMessage("请输入邮箱账号");
                return;
            }
            if (!StringCheckUtil.mailCheck(email)) {
                showMessage("邮箱格式不正确");
                return;
            }
            // An earlier code is cleared before a new one is requested.
            verificationCode.setText("");
            mPresenter.sendEmailInfo(email);
        } else if (id == R.id.login) {
            String ykt = textSchool.getText().toString().trim();
            String email = editEmail.getText().toString().trim();
            String userName = editUsername.getText().toString().trim();
            String loninVerificationCode = verificationCode.getText().toString().trim();
            // The checks run in a fixed order (school, username, empty email, email format, code),
            // and the first one that fails shows its message and stops, so one click shows at most
            // one message.
            if (TextUtils.isEmpty(ykt)) {
                showMessage("请选择学校");
                return;
            }
            if (TextUtils.isEmpty(userName)) {
                showMessage("请输入用户名");
                return;
            }
            if (TextUtils.isEmpty(email)) {
                showMessage("请输入邮箱账号");
                return;
            }
            if (!StringCheckUtil.mailCheck(email)) {
                showMessage("邮箱格式不正确");
                return;
            }
            if (TextUtils.isEmpty(loninVerificationCode)) {
                showMessage("请输入验证码");
                return;
            }
            mPresenter.emailLogin((String) textSchool.getTag(), userName, email, loninVerificationCode);
        }

    }

    @Override
    public void sendEmailInfoSuccess() {
        // The button stays disabled and grey until the countdown reaches 0, which blocks another
        // request while the code is pending.
        getVerificationCode.setEnabled(false);
        getVerificationCode.setTextColor(getResources().getColor(R.color.gray3));
        //获取验证码倒计时
        RxCountDown.countdown(60)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(final Integer integer) throws Exception {
                        // unbind sets getVerificationCode to null, so it is checked here and again
                        // inside the posted Runnable, because unbinding can happen after this
                        // check but before the post runs.
                        if (getVerificationCode == null) {
                            return;
                        }
                        getVerificationCode.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getVerificationCode == null)
                                    return;

                                if (integer == 0) {
                                    getVerificationCode.setEnabled(true);
                                    getVerificationCode.setText("获取验证码");
                                    getVerificationCode.setTextColor(getResources().getColor(R.color.mainColor));
                                } else {
                                    getVerificationCode.setText("重新获取" + String.valueOf(integer) + "秒");
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void emailLoginSuccess(final UserEntity value) {
        // Same userType mapping as the password login; any type outside both lists sets role -1,
        // shows the message and returns before the user is saved or any navigation happens.
        int userType = value.getUserType();
        switch (userType){
            case 1:
            case 6:
            case 7:
                GlobalVariables.setLoginRole(1);
                GlobalVariables.setRole(1);
                break;
            case 2:
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
            case 15:
                GlobalVariables.setLoginRole(0);
                GlobalVariables.setRole(0);
                break;
            default:
                GlobalVariables.setLoginRole(-1);
                GlobalVariables.setRole(-1);
                showMessage("请您从网页端登录");
                return;
        }
        // Both subscribe and observe run on the main thread, so setLocalUserInfo runs before the
        // single emitted value reaches onNext, and the user is saved before the screens change.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                GlobalVariables.setLocalUserInfo(value);
                emitter.onNext(1);
                emitter.onComplete();
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // All open activities are finished first, then the main screen is opened
                        // through the router.
                        AppManager.getAppManager().finishAllActivity();
                        ARouter.getInstance().build("/main_app/MainActivity").navigation();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
