/*
 * Main screen: three fragment tabs in a ViewPager kept in step with a bottom navigation bar. On
 * each resume it asks the presenter for a value list and, when isCheckUpdate is set, for the app
 * version; the presenter calls back into getValueSuccess and getAppVersionSuccess. Settings such
 * as roles, school id and flags are shared with the rest of the app through GlobalVariables.
 * EventBus messages drive push dialogs, the unread badge and system notifications, and the back
 * key either ends the app or sends it to the home screen.
 */
package com.seltavex.ykt;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.prinono.widget.bottomnavigation.BottomNavigationUtil;
import com.prinono.widget.bottomnavigation.BottomNavigationViewHelper;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.notify.CheckNotifyUtils;
import com.prinono.widget.notify.ZJYNotification;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.compentservice.bean.Bean;
import com.seltavex.compentservice.bean.BeanVersion;
import com.seltavex.compentservice.bean.PushEntity;
import com.seltavex.compentservice.bean.PushNotifyBean;
import com.seltavex.compentservice.commonInterface.appversion.GetAppVersionPresenter;
import com.seltavex.compentservice.commonInterface.appversion.IGetAppVersionContract;
import com.seltavex.compentservice.commonInterface.savalog.SaveLogPresenter;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.hotfix.HotfixHttpService;
import com.seltavex.compentservice.service.NetCheckService;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.LogUtils;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.rxpermissions2.RxPermissions;
import com.seltavex.libraryframework.utils.AppManager;
import com.seltavex.libraryframework.utils.RxUtils;
import com.seltavex.libraryframework.utils.StringUtils;
import com.seltavex.ykt.notice.SimpleDialogActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main_app/MainActivity")
public class MainActivity extends BaseMvpActivity<GetAppVersionPresenter> implements IGetAppVersionContract.View {
    @BindView(R.id.main_viewpager)
    ViewPager mMainViewpager;
    @BindView(R.id.main_nav_view)
    BottomNavigationView mMainNavView;
    BottomNavigationUtil bottomNavigationUtil;

    /**
     * Read once when the activity is constructed. Only getAppVersionSuccess clears it, so a failed
     * version request leaves it set and the check runs again on the next resume.
     */
    private boolean isCheckUpdate = GlobalVariables.isUpdateOffered();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_main);
        ButterKnife.bind(this);
        initView();
        CheckNotifyUtils.checkNotifySetting(this);
        LogUtils.cleanLogs();
    }

    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GetAppVersionPresenter();
    }

    @Override
    protected void onResume() {
        // Called before super.onResume on every resume, so the value list is refreshed each time
        // the screen returns.
        mPresenter.getValue();
        super.onResume();
        if (isCheckUpdate) {
            // Loading here is only a trigger for the version request, through setCurrentPage.
            setCurrentPage(PageType.loading);
        }
    }

    @Override
    public void initView() {
        // Default before the value list arrives; getValueSuccess may later turn it off for schools
        // found in that list.
        GlobalVariables.setAllNoe(true);
        SaveLogPresenter.saveUserLog();

        bottomNavigationUtil = new BottomNavigationUtil(this,
                mMainNavView,
                4);
        // Only login role 1 requests the network-state permissions and starts the push service.
        // The permission outcome is not observed, so the push service starts whether or not
        // permission is granted.
        if (GlobalVariables.getLoginRole() == 1) {
            String[] permissions = new String[]{
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.ACCESS_NETWORK_STATE,
            };
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(permissions)
                    .subscribe();
            NetCheckService.startPush(this);
        }

        FixPagerAdapter pagerAdapter = new FixPagerAdapter(getSupportFragmentManager());
        List<Fragment> fragmentList = new ArrayList<>();
        // Aligns the current role with the login role before the tab fragments are created.
        if (GlobalVariables.getRole() != GlobalVariables.getLoginRole()) {
            GlobalVariables.setRole(GlobalVariables.getLoginRole());
        }

        // The add order fixes page indexes: 0 for this fragment, then 1 and 2 below. The
        // navigation listener and onPageSelected rely on that same order.
        fragmentList.add(ServiceFactory.getInstance().getZjyService().newZjyTeaFragment(null));
        fragmentList.add(ServiceFactory.getInstance().getUserCenterService().newUtilityFragment(null));
        fragmentList.add(ServiceFactory.getInstance().getUserCenterService().newMineFragment(null));

        pagerAdapter.setFragments(fragmentList);
        mMainViewpager.setAdapter(pagerAdapter);
        // A limit equal to the fragment count (3) keeps every tab alive instead of recreating
        // pages on swipe.
        mMainViewpager.setOffscreenPageLimit(fragmentList.size());
        mMainViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Assumes the menu items are in the same order as the pages. A swipe to page 2
                // checks the third menu item.
                mMainNavView.getMenu().getItem(position).setChecked(true);
            }
        });

        BottomNavigationViewHelper.disableShiftMode(mMainNavView);
        // Returning true lets the tapped item show as selected. Ids other than the three listed
        // leave the page unchanged.
        mMainNavView.setOnNavigationItemSelectedListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.zjy) {
                mMainViewpager.setCurrentItem(0);
            } else if (itemId == R.id.utility) {
                mMainViewpager.setCurrentItem(1);
            } else if (itemId == R.id.mine) {
                mMainViewpager.setCurrentItem(2);
            }
            return true;
        });
        // Warns when the password is flagged as too simple, using the server-supplied message from
        // the local user info. Confirm routes to the change-password screen; cancel only closes
        // the dialog.
        if (Constant.isTooSimple()) {
            SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("安全提醒")
                    .setContentText(GlobalVariables.getLocalUserInfo().getPwdMsg())
                    .setConfirmText("立即修改")
                    .setCancelText("暂不修改")
                    .setConfirmClickListener(dialog -> {
                        ARouter.getInstance().build("/user_center/ChangePwdActivity").navigation();
                        dialog.dismiss();
                    })
                    .setCancelClickListener(dialog -> dialog.dismiss());
            alertDialog.show();
        }
    }

    private void updateJson() {
        List<String> list = new ArrayList<>();
        list.add("m2miauooyi9ircbvmok6ew");
        list.add("uxkeauoo8l5mxmojzwuw7q");
        list.add("cucyauooe65ij9f6p3xuea");
        list.add("1cyauooxpnlarszyj5xea");
        list.add("be2cao2n7ibnhjx1-aqn-g");
        list.add("fgexauooebfg2kakqpj3bg");
        list.add("3muwauookyvomlropgfyqa");
        list.add("ud-7aayof4bo7lhqn8jdug");
        list.add("bfusaqqog79ggy3s5uz-3a");
        list.add("urqnaqaomy9dly9me7lrdg");
        list.add("9fvdaomnkbnluxziyjkebg");
        list.add("4osoapknwodhnwphyk3g9q");
        list.add("jrguapknya1a0ay-2pm7hg");
        list.add("ncsfauoosotjwkv3kq4rug");
        list.add("kynvacco-llagl6eyv5buq");
        list.add("fpmdauookitgvdn4v6-m5g");
        list.add("fvl6aesofkvmvjtsrccsuw");
        list.add("v1fvaf6nf6xdfxdyzrovww");
        list.add("tj0eaukoxzxmkg2qnhpjiw");
        list.add("sa8oaukodohjzoee1damgq");
        list.add("vz7xapanak1hydt7bktbva");
        list.add("azykabss6rdhlvpzocjgnq");
        list.add("jjg6apmnxjfn032hwvjmwq");
        list.add("wsccauoogphjrpupbkatba");
        list.add("ohweao-n14ncx-tgc5eyng");
        list.add("epebauooiollj-es9lgxaa");
        list.add("op4gauoozytni742qnetew");
        list.add("y-ooadyo-klmqbwjr8s6jq");
        list.add("s-eoauooaqfbgwdxfkg8gg");
        list.add("8c6uacaouyhog98kquywoa");
        list.add("gysdaeyn1jvciok4hpyhng");
        list.add("-aokasioajhpxv8f-sl7pa");
        GlobalVariables.setList(list);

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

    /**
     * bottomNavigationUtil is created in initView, so this works only after onCreate has run.
     */
    public void setBadgeCount(int count) {
        bottomNavigationUtil.setBadgeCount(count);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        KLog.e("exit: ", GlobalVariables.isNeedRestartApp() + "");
        // The back key is always consumed and never reaches the base class's default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        KLog.e("exit: ", GlobalVariables.isNeedRestartApp() + "");
        // When a restart is needed the whole app exits. Otherwise the home screen is launched,
        // which moves the app to the background without finishing this activity.
        if (GlobalVariables.isNeedRestartApp()) {
            AppManager.getAppManager().AppExit();
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(MessageEvent event) {
        Intent intent = new Intent();
        // The three keys are checked one after another, not as alternatives. The intent created
        // above is used only in this branch.
        if (StringUtils.isEqual("key_push_Success", event.getKey())) {
            PushEntity entity = (PushEntity) event.getObj();
            // Fills the typed data from the entity's JSON string, since the creator id is read
            // from that parsed data.
            entity.setData(new Gson().fromJson(entity.getDataJson(), PushEntity.DataJson.class));
            // A push created by the signed-in user is not shown to that same user.
            if (Constant.getUserId().equals(entity.getData().getCreatorId())) {
                return;
            }
            // Before showing anything, asks the server whether this user is a student of the
            // pushed course and class.
            RetrofitClient.getInstance().create(HotfixHttpService.class)
                    .isInClassStu(entity.getCourseOpenId(), entity.getOpenClassId(), Constant.getUserId())
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(result -> {
                        try {
                            int code = result.get("code").getAsInt();
                            int isClassStu = result.get("IsClassStu").getAsInt();
                            // The dialog opens only when both code and IsClassStu equal 1. A
                            // missing field throws, which the catch just prints. Network errors
                            // are dropped by the empty error handler.
                            if (code == 1 && isClassStu == 1) {
                                intent.setClass(this, SimpleDialogActivity.class);
                                intent.putExtra(PushEntity.class.getCanonicalName(), (PushEntity) event.getObj());
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, throwable -> {
                    });
        }
        if ("ykt_refresh_news_count".equals(event.getKey())) {
            int count = (int) event.getObj();
            // The badge count applies only to login role 1, matching the role that starts the push
            // service.
            if (GlobalVariables.getLoginRole() == 1) {
                setBadgeCount(count);
            }
        }

        if ("show_notify".equals(event.getKey())) {
            PushNotifyBean bean = (PushNotifyBean) event.getObj();
            // Posts a system notification that opens SimpleDialogActivity with the pushed bean as
            // its data.
            new ZJYNotification.ZJYNotificationBuiler()
                    .setActivity(this, SimpleDialogActivity.class)
                    .setBundleData(bean)
                    .showNotify();
        }
    }


    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state does anything: it starts the version request. Every other page
        // state is ignored.
        switch (pageType) {
            case loading:
                mPresenter.getAppVersion();
                break;
            default:
                break;
        }
    }

    @Override
    public void getAppVersionSuccess(BeanVersion.DataBean.AppVersion versionInfo) {
        // Cleared on any success, so this activity asks only once per lifetime even if no update
        // is found.
        isCheckUpdate = false;
        // Offers the update only when version info exists, the local version compares lower than
        // the server's versionCode, and Constant.isIsCheckUpdate is false. The info travels to the
        // dialog as JSON under "ykt_bundle_data".
        if (versionInfo != null &&
                CommonUtil.getVersion().compareTo(versionInfo.getVersionCode()) < 0 &&
                !Constant.isIsCheckUpdate()) {
            ARouter.getInstance()
                    .build("/main_app/UpdateDialogActivity")
                    .withString("ykt_bundle_data", new Gson().toJson(versionInfo))
                    .navigation();
            // Makes GlobalVariables.isUpdateOffered true, so a newly created MainActivity starts with
            // isCheckUpdate true.
            GlobalVariables.setUpdateOffered(true);
        }

    }

    @Override
    public void getValueSuccess(Bean bean) {
        // A null list is stored as an empty list, so the size check below never meets null.
        GlobalVariables.setList(bean.getList() == null ? new ArrayList<>() : bean.getList());
        // The flag is turned off only when the stored school id is in the list. For example, list
        // [a, b] with school id b gives false, and school id c gives true. With a non-empty list
        // but an empty school id, the flag keeps its earlier value. An empty list always sets it
        // true.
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

    /**
     * Failures are ignored, and isCheckUpdate stays set so the next resume retries.
     */
    @Override
    public void getAppVersionFail(String msg) {

    }
}
