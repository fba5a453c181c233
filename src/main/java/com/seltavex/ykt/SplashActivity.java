/*
 * Decides where the app goes at launch. onCreate checks the intent, prepares state and
 * notification channels, then calls initView. On first use, initView shows the privacy dialog, and
 * agreeing leads to checkPermission and then setCurrentPage. Otherwise it asks for the app version
 * at once. The version result either opens UpdateDialogActivity or calls jump(), which routes to
 * the main or login screen. A launch with a URI scheme skips the version check: handleIntent logs
 * out any current user, then does either a password auto-login or a single login through
 * SplashPresenter. The scheme field links these paths; when it is set, the version check is
 * skipped.
 */
package com.seltavex.ykt;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.compentservice.bean.Bean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanVersion;
import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.compentservice.commonInterface.appversion.GetAppVersionPresenter;
import com.seltavex.compentservice.commonInterface.appversion.IGetAppVersionContract;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.ClearData;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.BaseApplication;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.rxpermissions2.RxPermissions;
import com.seltavex.libraryframework.utils.CookieSp;
import com.seltavex.libraryframework.utils.RxUtils;
import com.seltavex.libraryframework.utils.StringUtils;
import com.seltavex.ykt.update.UpdateDialogActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

public class SplashActivity extends BaseMvpActivity<GetAppVersionPresenter> implements IGetAppVersionContract.View,SplashContract.View {
    /**
     * Compared in onActivityResult so that only the result for code 1 triggers the permission
     * request again.
     */
    private int requestCode = 1;
    ProgressBar bar;
    private SplashPresenter splashPresenter;
    /**
     * Set by handleIntent before initView runs; a non-empty value makes initView and
     * checkPermission skip the version check.
     */
    String scheme;

    @Override
    protected boolean autoLoading() {
        // Returns false; loading is started explicitly, from initView or from checkPermission
        // through setCurrentPage(PageType.loading).
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       //检测root
        if (isRoot()) {
            showToast("手机已被root,请注意信息安全");
        }
        // An intent flagged as brought-to-front means an existing task was resumed rather than a
        // fresh launch, so the splash closes before any startup work runs again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            finish();
            return;
        }
        // Must run before initView, because initView reads the scheme field this sets.
        handleIntent(getIntent());
        // A login role of -1 drops the stored token, so jump() will route to the login screen
        // rather than the main screen.
        if (GlobalVariables.getLoginRole() == -1) {
            GlobalVariables.removeToken();
        }
        fullScreen(this);
        setContentView(R.layout.app_activity_splash);
        bar = findViewById(R.id.app_progressbar);
        // These two flags are reset on every launch; getValueSuccess may later set the AllNoe flag
        // to true again.
        GlobalVariables.setNeedRestartApp(false);
        GlobalVariables.setAllNoe(false);
        initNotification();
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A URI delivered to the running activity goes through the same logout-then-login flow as
        // one received at creation.
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent == null) return;

        scheme = intent.getScheme();
        String action = intent.getAction();

        Uri uri = intent.getData();
        // Without both a scheme and data, nothing is read and the scheme field keeps whatever this
        // intent carried.
        if (TextUtils.isEmpty(scheme) || uri == null) {
            return;
        }

        uri = intent.getData();
        String userName = "";
        String userPassword = "";
        String verifyStr = "";
        // LoginType selects the fields: 2 reads UserName and Verify, 0 reads UserName and
        // Password, and a missing parameter leaves type at 0. For example, LoginType=2 leaves
        // userPassword empty.
        int type = 0;
        if (uri != null) {
            String typeStr = uri.getQueryParameter("LoginType");
            if(typeStr != null){
                type = Integer.parseInt(typeStr);
            }
            userName = uri.getQueryParameter("UserName");
            if (type == 2) {
                verifyStr = uri.getQueryParameter("Verify");
            } else if (type == 0) {
                userPassword = uri.getQueryParameter("Password");
            }
        }
        KLog.e(userName);
        // Final copies are needed so the anonymous Observer below can capture these values.
        String finalUserName = userName;
        String finalUserPassword = userPassword;
        String finalVerifyStr = verifyStr;
        int finalLoginType = type;
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // With no stored user id, local data and cookies are cleared and the emitter
                // completes at once. Otherwise the classroom connection is closed and the server
                // logout must succeed before the same clearing happens.
                if (TextUtils.isEmpty(GlobalVariables.getUserId())) {
                    ClearData.clearAllData();
                    CookieSp.clear();
                    emitter.onNext(1);
                    emitter.onComplete();
                } else {
                    ServiceFactory.getInstance().getClassRoomService().connectClose();
                    RetrofitClient.getInstance().create(AppHttpService.class)
                            .loginOut(GlobalVariables.getUserId())
                            .compose(RxUtils.schedulersTransformer())
                            .compose(RxUtils.exceptionTransformer())
                            .subscribe(new Consumer<BeanBase>() {
                                @Override
                                public void accept(BeanBase beanBase) throws Exception {
                                    ClearData.clearAllData();
                                    CookieSp.clear();
                                    emitter.onNext(1);
                                    emitter.onComplete();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // A logout failure reaches onError, which skips the deep-link
                                    // login and falls back to jump().
                                    emitter.onError(throwable);
                                }
                            });
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        KLog.e("onNext");
                        // Only a password login (type 0) persists the credentials; this happens in
                        // onNext, which runs before onComplete routes to the login screen.
                        if (finalLoginType == 0) {
                            GlobalVariables.setUserName(finalUserName);
                            GlobalVariables.setUserPassword(finalUserPassword);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        jump();
                    }

                    @Override
                    public void onComplete() {
                        KLog.e("onComplete");
                        // Type 0 opens the login screen with ykt_auto_login set and closes the
                        // splash. Type 2 runs a single login whose success arrives in
                        // singleLoginSuccess. Any other type completes without navigating.
                        if(finalLoginType == 0){
                            ARouter.getInstance()
                                    .build("/user_center/loginActivity")
                                    .withBoolean("ykt_auto_login", true)
                                    .navigation();
                            finish();
                        }else if(finalLoginType == 2){
                            // Recreates the presenter if initPresenter has not yet made one, so
                            // singleLogin is never called on null.
                            if(splashPresenter == null){
                                initSplashPresenter();
                            }
                            splashPresenter.singleLogin(finalUserName,finalVerifyStr);
                        }
                    }
                });

    }

    /**
     * 判断手机是否被root
     */
    public boolean isRoot() {
        // Returns true if either su binary path exists; any exception during the checks leaves the
        // result false.
        boolean bool = false;
        try {
            bool = (!new File("/system/bin/su").exists())
                    && (!new File("/system/xbin/su").exists()) ? false : true;
        } catch (Exception e) {

        }
        return bool;
    }

    @Override
    protected void initPresenter() {
        // Both presenters are created here; the version presenter drives the normal launch and the
        // splash presenter drives the deep-link single login.
        mPresenter = new GetAppVersionPresenter();
        initSplashPresenter();
    }

    private void initSplashPresenter() {
        splashPresenter = new SplashPresenter();
        splashPresenter.setContext(this);
        splashPresenter.takeView(this);
    }

    /**
     * 已登录跳转到首页，否则跳转到登录页
     */
    private void jump() {

        // A non-empty token goes to the main screen and an empty one to login; the splash then
        // finishes in both cases, so this is the single exit of every non-update path.
        if (!TextUtils.isEmpty(GlobalVariables.getToken())) {
            ARouter.getInstance().
                    build("/main_app/MainActivity")
                    .navigation();

        } else {
            ARouter.getInstance().
                    build("/user_center/loginActivity")
                    .navigation();
        }
        finish();

    }

    @Override
    public void initView() {
        // Any failure while showing the version label is only logged, so the startup flow
        // continues.
        try {
            TextView version = findViewById(R.id.tv_version);
            version.setText("Version:"+CommonUtil.getVersion());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // First use needs the privacy dialog before BaseApplication.InitAfterAffirm runs. Later
        // launches call it directly and go on to the version check, unless a deep link is being
        // handled.
        if(GlobalVariables.getIsFirstLogin()){
            secretDialog();
        }else {
            BaseApplication.InitAfterAffirm(getApplication());
            if (TextUtils.isEmpty(scheme)) {
                mPresenter.getAppVersion();
            }
        }

    }

    private void secretDialog() {
        AlertDialog dialog = new AlertDialog.Builder(SplashActivity.this).create();
        View v = View.inflate(SplashActivity.this, R.layout.dialog_intimate, null);
        dialog.setView(v);
        dialog.show();
        // Not cancelable, so the dialog can only be left through the agree or cancel buttons.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView tv = v.findViewById(R.id.tv_1);
        // This movement method is replaced by LinkMovementMethod further down, which is the one
        // that takes effect.
        tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView cancel = v.findViewById(R.id.tv_cancel);
        TextView agree = v.findViewById(R.id.tv_agree);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first-use flag is cleared only on agreement, so cancelling shows the dialog
                // again on the next launch.
                GlobalVariables.setIsFirstLogin(false);
                dialog.dismiss();
                checkPermission();
                BaseApplication.InitAfterAffirm(getApplication());
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the splash without initialising the application or asking for
                // permissions.
                SplashActivity.this.finish();
                dialog.dismiss();
            }
        });
        tv.setText("感谢您选择云课堂智慧职教!我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必慎重阅读《隐私政策》和《用户服务协议》内的所有条款，尤其是:\n" +
                "1.我们对您的个人信息的收集、保存、使用、对外提供、保护等规则条款，以及您的用户权利等条款; \n" +
                "2.约定我们的限制责任、免责条款; \n" +
                "3.其他以颜色或加粗进行标识的重要条款。\n" +
                "如您对以上协议有任何疑问，可通过人工客服或问题反馈与我们联系。\n" +
                "您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击“同意并继续”，开始使用我们的产品和服务!");
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        String content ="感谢您选择云课堂智慧职教!我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必慎重阅读《隐私政策》和《用户服务协议》内的所有条款，尤其是:\n" +
                "1.我们对您的个人信息的收集、保存、使用、对外提供、保护等规则条款，以及您的用户权利等条款; \n" +
                "2.约定我们的限制责任、免责条款; \n" +
                "3.其他以颜色或加粗进行标识的重要条款。\n" +
                "如您对以上协议有任何疑问，可通过人工客服或问题反馈与我们联系。\n" +
                "您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击“同意并继续”，开始使用我们的产品和服务!";
        spannableString.append(content);
// 有几个《 》就设置几个点击事件
        int startPosition = content.indexOf("《");
        ClickableSpan privacySpan =new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance()
                        .build("/web_center/WebActivity")
                        .withString("ykt_url", "http://203.0.113.10/privacyProtect.html")
                        .withString("ykt_course_title", "隐私协议")
                        .navigation();
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the paint's link color without an underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span is not added to the
        // clickable range.
        spannableString.setSpan(privacySpan, startPosition, startPosition + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int agreementStart = content.lastIndexOf("《");
        ClickableSpan agreementSpan =new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance()
                        .build("/web_center/WebActivity")
                        .withString("ykt_url", "http://app.example/agreement/userServiceAgreement.html")
                        .withString("ykt_course_title", "用户服务协议")
                        .navigation();
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(agreementSpan, agreementStart, agreementStart + "《用户服务协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        /**
         * 加载点击事件文字的setMovementMethod()方法：
         * 作用：设置 页面响应事件。即 文本的点击事件
         * 此处LinkMovementMethod为设置点击文字响应的类
         * 注：单独使用Selectable.setSpan()方法只有高亮效果。若要实现点击效果，需结合此方法
         */
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // Replaces the plain text set earlier with the same text carrying the two clickable spans.
        tv.setText(spannableString);
    }

    private void initNotification() {
        // Notification channels exist only from Android O on. Re-creating the same ids on each
        // launch does not add duplicate channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String activity_id = "activity_id";
            String activity_name = "课堂活动通知";
            createNotificationChannel(activity_id, activity_name, NotificationManager.IMPORTANCE_LOW);
            String message_id = "message_id";
            String message_name = "作业、考试，消息通知";
            createNotificationChannel(message_id, message_name, NotificationManager.IMPORTANCE_HIGH);
            String screen_id = "screen_id";
            String screen_name = "投屏通知";
            // The three channels differ in importance, from low for classroom activity up to max
            // for screen casting.
            createNotificationChannel(screen_id, screen_name, NotificationManager.IMPORTANCE_MAX);

        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Guards against getSystemService returning null, in which case no channel is created.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void showMessage(String message) {
        // Shows the message and then falls back to jump(), so the splash never stays open after a
        // reported message.
        showToast(message);
        jump();
    }

    @Override
    public void setCurrentPage(PageType pageType) {

        switch (pageType) {
            case loading:
                // Creates and attaches the version presenter if there is none; only the loading
                // page type triggers any work here.
                if (mPresenter == null) {
                    mPresenter = new GetAppVersionPresenter();
                    mPresenter.setContext(this);
                    mPresenter.takeView(this);
                }
                mPresenter.getAppVersion();
                break;
        }

    }

    @Override
    public void getAppVersionSuccess(BeanVersion.DataBean.AppVersion data) {
        if (data != null) {
            // A negative compareTo means the installed version orders before the server's
            // versionCode. The update screen is then shown and the splash stays open, to be closed
            // later by a ykt_cancel_update event or other navigation. Every other outcome calls
            // jump().
            if (CommonUtil.getVersion().compareTo(data.getVersionCode()) < 0) {
                Constant.setIsCheckUpdate(true);
                Intent intent = new Intent(this, UpdateDialogActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("ykt_bundle_data", data);
                startActivity(intent);
                GlobalVariables.setUpdateOffered(true);
            } else {
                GlobalVariables.setUpdateOffered(false);
                jump();
            }
        } else {
            GlobalVariables.setUpdateOffered(false);
            jump();
        }
        // The value request runs in every case, including after jump() has already called
        // finish().
        mPresenter.getValue();
    }

    @Override
    public void getAppVersionFail(String msg) {
        GlobalVariables.setUpdateOffered(false);
        jump();
    }

    @Override
    public void getValueSuccess(Bean bean) {
        // A null list is stored as empty. An empty list sets AllNoe to true. A non-empty list sets
        // it to false only if it contains the stored school id and to true if it does not. With no
        // school id, the value reset in onCreate stays. AllState is always set to true afterwards.
        GlobalVariables.setList(bean.getList() == null ? new ArrayList<>() : bean.getList());
        if (GlobalVariables.getList().size() != 0) {
            if (!StringUtils.isEmpty(GlobalVariables.getSchoolId())) {
                String schoolId = GlobalVariables.getSchoolId();
                if (GlobalVariables.getList().contains(schoolId)) {
                    GlobalVariables.setAllNoe(false);
                } else {
                    GlobalVariables.setAllNoe(true);
                }
            }
        } else {
            GlobalVariables.setAllNoe(true);
        }
        GlobalVariables.setAllState(true);
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        //更新过程中，点击取消
        if ("ykt_cancel_update".equals(event.getKey())) {
            jump();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.requestCode == requestCode) {
            checkPermission();
        }
    }

    @SuppressLint("CheckResult")
    public void checkPermission() {
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(granted -> {
                    if(TextUtils.isEmpty(scheme)){
                        setCurrentPage(PageType.loading);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        KLog.e("clearAnimation");
        if(bar!=null) {
            // Stops the progress bar animation when the splash is destroyed.
            bar.clearAnimation();
        }
    }

    @Override
    public void singleLoginSuccess(UserEntity data) {
        // The returned user is stored before opening the main screen, and the splash then
        // finishes.
        GlobalVariables.setLocalUserInfo(data);
        ARouter.getInstance().
                build("/main_app/MainActivity")
                .navigation();
        finish();
    }

}
