/*
 * Lists screen devices found through UDP multicast and connects to the one the user taps or scans.
 * For role 1, it connects to the first listed device when a countdown ends. A background thread
 * started by startMulticast parses broadcasts into DeviceFindModel entries and, about once a
 * second, posts a copy of what it collected to mHandler, whose updateUI merges it into mModels and
 * refreshes DeviceAdapter. connectNs starts NsConnectService and shows a loading view, and the
 * answer arrives as a ConnectEvent, which either starts RealCastService and finishes the activity
 * or moves on to StuInClassFragment. Wi-Fi events restart or stop discovery, and onDestroyView
 * undoes the registrations, thread and countdown.
 */
package com.brasavia.classroom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brasavia.classroom.adapter.DeviceAdapter;
import com.brasavia.classroom.connect.NsConnectHelper;
import com.brasavia.classroom.connect.NsConnectService;
import com.brasavia.classroom.dialog.LoadingView;
import com.brasavia.classroom.event.ConnectEvent;
import com.seltavex.compentservice.common.ServiceUtils;
import com.brasavia.classroom.utils.permission.SettingsCompat;
import com.brasavia.imageselector.utils.GsonUtil;
import com.brasavia.imageselector.utils.SPUtils;
import com.brasavia.rtsp.RealCastService;
import com.brasavia.rtsp.model.DeviceFindModel;
import com.brasavia.rtsp.model.DeviceFindWithIpListModel;
import com.brasavia.rtsp.model.RecordModel;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.screencenter.R;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.service.NetCheckService;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.MultiCastHelper;
import com.seltavex.compentservice.utils.WifiUtils;
import com.seltavex.library_utils.IpUtils;
import com.seltavex.library_utils.LogUtils;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.rxpermissions2.RxPermissions;
import com.seltavex.libraryframework.utils.RxCountDown;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConnectFragment extends BaseSupportFragment implements View.OnClickListener{
    protected static final String TAG = "ConnectFragment";
    /**
     * Must match the code ClassRoomActivity checks before forwarding onActivityResult here;
     * onScanBtnClick starts the scan screen with it.
     */
    public static final int SCAN_REQUEST_CODE = 1001;
    private static final int MSG_OBJECT = 0x1;
    /**
     * Milliseconds a listed device may go without being rediscovered before updateModels drops it.
     */
    private static final int TIME_DISCONNECT = 10000;
    /**
     * Raw JSON from the arguments; it may be null or the text "null", which subscribeConnectEvent
     * checks.
     */
    private String mJson;

    private RecyclerView mRecyclerView;
    private TextView tv_current_net, tv_net_name, tv_change_net;

    /**
     * Handed to DeviceAdapter itself, so changes made here show once the adapter is notified.
     */
    private List<DeviceFindModel> mModels = new ArrayList<>();
    private DeviceAdapter mDeviceAdapter;
    private LoadingView mLoadingView;
    /**
     * Lets the first Wi-Fi event keep the current list; later events clear it.
     */
    private boolean isFirstNetEvent = true;
    private Toolbar include_connect;
    /**
     * Subscription of the running countdown, null before the first one; cancelCountDownTimer
     * disposes it.
     */
    private Disposable mDisposableDown = null;

    /**
     * Built with the fragment, so its callback runs on the main looper and may touch views; the
     * multicast thread only posts to it.
     */
    private Handler mHandler = new Handler(message -> {
        switch (message.what){
            case MSG_OBJECT:
                final Map<String,DeviceFindModel> map = (Map<String,DeviceFindModel>)message.obj;
                updateUI(map);
                break;
            default:
                break;
        }
        return false;
    });
    /**
     * True means discovery is stopped; starting true lets the first startMulticast launch a
     * thread, and the loop polls it to exit.
     */
    private AtomicBoolean quit = new AtomicBoolean(true);

    public static ConnectFragment newInstance(String json) {
        Bundle args = new Bundle();
        args.putString("ykt_bundle_data", json);
        ConnectFragment fragment = new ConnectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Current discovery thread; replaced on each start and interrupted on stop.
     */
    private Thread mCastThread;
    @Override
    public void onResume() {
        super.onResume();
        if (GlobalVariables.getRole() == 1){ //学生端
            if (ServiceUtils.isServiceRunning(NsConnectService.class)){
                // A live cast without an active connection blocks this screen: the toast shows and
                // the Wi-Fi refresh and countdown below are skipped.
                if (RealCastService.isLive() && !Constant.isConnect()){ //未连接还在四屏合一中
                    ToastUtil.showLong("您当前处于同屏状态，请先断开当前投屏!");
                    return;
                }else{
                    LogUtils.iTag(TAG, "NsConnectService isServiceRunning");
                    // A stored class name means an earlier connection already joined a class, so
                    // this fragment is replaced by StuInClassFragment.
                    if (!TextUtils.isEmpty(Constant.getClassname())) {
                        LogUtils.iTag(TAG, "startWithPop");
                        startWithPop(StuInClassFragment.newInstance(mJson, Constant.getClassname()));
                        return;
                    }
                }
            }
        }
        // Reached only when no early return fired; for role 1 the auto-connect countdown restarts
        // on every resume.
        refreshWifiName();
        if (GlobalVariables.getRole() == 1) {
            countDownTimer();
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes what initView and onResume started, so no callback keeps reaching this destroyed
        // view.
        cancelCountDownTimer();
        stopMulticast();
        EventBus.getDefault().unregister(this);
        WifiUtils.unRegisterWifiReceiver(mContext);
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetCheckService.closePush();
        if (getArguments() != null) {
            mJson = getArguments().getString("ykt_bundle_data");
        }
    }

    private void countDownTimer() {
        // A call that CommonUtil.isNotFastClick rejects does nothing, so a running countdown keeps
        // going.
        if (!CommonUtil.isNotFastClick()){
            return;
        }
        if (!WifiUtils.isWifiConnected()){
            ToastUtil.showLong("当前WIFI未连接!");
            return;
        }
        // Disposes any earlier countdown so only one can trigger the auto-connect.
        cancelCountDownTimer();
        ToastUtil.showLong("即将加入管控，10秒后默认加入第一个设备");
        // Emitted values below 6 are shown as toasts; value 0 connects to the first listed device,
        // which after updateModels' sort is the most recently connected one.
        mDisposableDown = RxCountDown.countdown(10).subscribe(integer -> {
            if (integer < 6) {
                ToastUtil.showShort("连接倒计时:"+integer);
            }
            if (integer == 0){ //结束
                // With no discovered device the countdown ends without connecting.
                if (mModels.size() < 1 || mDeviceAdapter.getItemCount() < 1) {
                    ToastUtil.showShort("当前网络未找到可连接设备!");
                    return;
                }
                //有投屏权限才进行连接
                if (SettingsCompat.canDrawOverlays(_mActivity)) {
                    // Disposal happens only after a connection starts; cancelCountDownTimer also
                    // shows its own toast.
                    connectNs(mDeviceAdapter.getItem(0));
                    cancelCountDownTimer();
                } else {
                    // Without overlay permission nothing connects; the dialog only opens the
                    // settings page and nothing retries afterwards.
                    new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("权限申请")
                            .setContentText("允许打开悬浮窗权限，\n开启后可完整体验。")
                            .showCancelButton(true)
                            .setConfirmText(mContext.getString(R.string.confirm))
                            .setCancelText(mContext.getString(R.string.cancel))
                            .setConfirmClickListener(sweetAlertDialog -> {
                                sweetAlertDialog.dismiss();
                                SettingsCompat.manageDrawOverlays(mContext);
                            })
                            .setCancelClickListener(Dialog::dismiss).show();
                }
            }
        });
    }
    private void cancelCountDownTimer() {
        // Other roles never dispose here; the isDisposed check avoids a second toast once already
        // cancelled.
        if (mDisposableDown != null && !mDisposableDown.isDisposed() && GlobalVariables.getRole() == 1) {
            mDisposableDown.dispose();
            ToastUtil.showShort("取消连接计时");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.scr_fragment_connect;
    }

    /**
     * Called only for role 0: sets the toolbar as action bar, routes its navigation button to the
     * activity's back handling, and wires the scan button.
     */
    public void initTopView(){
        TextView mTvTitle = mRootView.findViewById(R.id.tool_title);
        ImageView mImgBtn = mRootView.findViewById(R.id.zjy_screen_scan);
        if (include_connect != null) {
            ((AppCompatActivity) mContext).setSupportActionBar(include_connect);
            setHasOptionsMenu(true);
            include_connect.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        }
        mImgBtn.setOnClickListener(v -> onScanBtnClick());
        mTvTitle.setText("连接大屏");
    }

    @Override
    protected void initView() {
        // This registration, the Wi-Fi receiver and the discovery thread are undone in
        // onDestroyView.
        EventBus.getDefault().register(this);
        tv_current_net = mRootView.findViewById(R.id.tv_current_net);
        tv_net_name = mRootView.findViewById(R.id.tv_net_name);
        tv_change_net = mRootView.findViewById(R.id.tv_change_net);
        tv_change_net.setOnClickListener(this);
        include_connect = mRootView.findViewById(R.id.include_connect);
        if (GlobalVariables.getRole() == 0){
            include_connect.setVisibility(View.VISIBLE);
            initTopView();
        }else{
            include_connect.setVisibility(View.GONE);
        }
        mRecyclerView = mRootView.findViewById(R.id.lv_deviceList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置适配器并设置监听事件
        mDeviceAdapter = new DeviceAdapter(mModels);
        mRecyclerView.setAdapter(mDeviceAdapter);
        mDeviceAdapter.setOnItemClickListener((adapter, view, position) -> onConnectBtnClick(position));
        mDeviceAdapter.setEmptyView(getEmptyView());
        //获取权限
        String[] mPerms = {"android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_WIFI_STATE",
                "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.ACCESS_FINE_LOCATION"};
        // The outcome is not observed; discovery starts below whether or not the permissions are
        // granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(mPerms).subscribe();
        WifiUtils.init(mContext);
        WifiUtils.registerWifiReceiver(mContext);
        startMulticast();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reached through ClassRoomActivity's forwarding; other codes or a cancelled scan are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == SCAN_REQUEST_CODE) { //扫描结果回调
            DeviceFindModel mDeviceFindModel = new DeviceFindModel();
            mDeviceFindModel.ip = data.getStringExtra("ip");
            mDeviceFindModel.steamId = data.getStringExtra("streamid");
            // The scan result carries only address and stream id, so ws gets a fixed value.
            mDeviceFindModel.ws = "9021";
            String isGoNs = data.getStringExtra("isGoNs");
            // Any isGoNs other than "icveplayer", null included, goes through NsConnectService;
            // "icveplayer" pushes directly on the fixed port and finishes without waiting for a
            // ConnectEvent.
            if (!"icveplayer".equals(isGoNs)){ //扫码新投屏
                connectNs(mDeviceFindModel);
            }else{ //扫码轻投屏
                Constant.setIsLiteVersion(true);
                RecordModel mModel = new RecordModel();
                mModel.ip = mDeviceFindModel.ip;
                mModel.streamid = mDeviceFindModel.steamId;
                mModel.port = "555";
                RealCastService.isLock = false;
                RealCastService.startPush(mContext, mModel);
                _mActivity.finish();
            }
        }
    }

    /**
     * Answer to a connectNs call, delivered on the main thread; a null model only clears the
     * loading view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeConnectEvent(ConnectEvent messageEvent) {
        LogUtils.iTag(TAG, "subscribeConnectEvent");
        if (mLoadingView != null){
            LogUtils.iTag(TAG, "LoadingView removeAll");
            LoadingView.removeAll();
        }
        if (messageEvent.model != null) {
            // Saves the connect time as text under the device id; multiCastTask reads it back as
            // timestamp, so this device sorts first later.
            SPUtils.getInstance().put(messageEvent.model.device,System.currentTimeMillis()+"");
            LogUtils.iTag(TAG, "进入连接的设备信息:" + messageEvent.model.toString());
            if (GlobalVariables.getRole() == 0){ //老师连接大屏
                RecordModel mModel = new RecordModel();
                // A non-empty subIp, the first entry of the broadcast's list, wins over ip.
                mModel.ip = TextUtils.isEmpty(messageEvent.model.subIp) ? messageEvent.model.ip : messageEvent.model.subIp;
                mModel.streamid = messageEvent.model.steamId;
                mModel.port = "555";
                RealCastService.isLock = false;
                RealCastService.startPush(mContext, mModel);
                _mActivity.finish();
            }else{
                // Role 1 needs a class name from the device; without one the connection is torn
                // down and the activity closes.
                if (!TextUtils.isEmpty(messageEvent.model.classname)){
                    RealCastService.closePush();
                    Constant.setClassname(messageEvent.model.classname);
                    // mJson is "null" when ClassRoomActivity had no bean; then the activity just
                    // finishes.
                    if (!TextUtils.isEmpty(mJson) && !TextUtils.equals("null", mJson)){
                        startWithPop(StuInClassFragment.newInstance(mJson, messageEvent.model.classname));
                    }else{
                        ToastUtil.showShort("加入管控成功!");
                        _mActivity.finish();
                    }
                }else{
                    NsConnectHelper.getInstance().destroyConnect();
                    NsConnectService.endConnect();
                    _mActivity.finish();
                    NsConnectHelper.getInstance().destroyConnect();
                    NsConnectService.endConnect();
                    ToastUtil.showShort("获取课堂信息失败");
                }
            }
        }
    }

    @Subscribe
    public void subscribeNetStatusChange(WifiUtils.WifiMessageEvent messageEvent){
        refreshWifiName();
        // Later events empty the list so devices of the previous network vanish at once instead of
        // after the timeout.
        if (!isFirstNetEvent && mModels != null && mModels.size() > 0){
            mModels.clear();
            mDeviceAdapter.replaceData(mModels);
        }else{
            isFirstNetEvent = false;
        }
        boolean isConnected = messageEvent.isConnected();
        // Discovery also runs while the hotspot is on; startMulticast does nothing if a thread
        // already runs.
        if (isConnected || IpUtils.getWifiApState(mContext)) {
            startMulticast();
        } else {
            stopMulticast();
        }
    }

    @Override
    public void onClick(View v) {
        // Stops the countdown so it cannot connect while the user is in Wi-Fi settings.
        if (v.getId() == R.id.tv_change_net){ //切换网络
            cancelCountDownTimer();
            WifiUtils.gotoWifiSetting(mContext);
        }
    }

    private View getEmptyView(){
        //提示无数据的View
        View view = LayoutInflater.from(mContext).inflate(R.layout.scr_item_connect_empty, mRecyclerView, false);
        TextView tv_content = view.findViewById(R.id.tv_content);
        if (GlobalVariables.getRole() == 0){
            tv_content.setText(R.string.classroom_tea_connect_empty);
        }else{
            tv_content.setText(R.string.classroom_stu_connect_empty);
        }
        return view;
    }
    private void refreshWifiName(){
        // Does nothing until initView has bound the views.
        if (tv_current_net != null) {
            if (WifiUtils.isWifiConnected()) {
                tv_current_net.setVisibility(View.VISIBLE);
                tv_net_name.setText(WifiUtils.getCurrWifiName());
                tv_change_net.setText("切换网络");
            } else {
                tv_current_net.setVisibility(View.GONE);
                tv_net_name.setText("无线未连接");
                tv_change_net.setText("连接网络");
            }
        }
    }

    @Override
    public void onSupportVisible () {
        refreshWifiName();
        super.onSupportVisible();
    }

    /**
     * 多播接收线程
     */
    private Runnable multiCastTask = new Runnable() {
        @Override
        public void run() {
            // Each run gets its own helper, closed in finally whether the loop ends by quit,
            // interrupt or exception.
            MultiCastHelper mHelper = new MultiCastHelper();
            long last = System.currentTimeMillis();
            // Devices seen in the current one-second window; one device reachable at two addresses
            // gives two entries.
            Map<String,DeviceFindModel> map = new HashMap<>();
            try{
                while (!quit.get() && !Thread.currentThread().isInterrupted()){
                    long now = System.currentTimeMillis();
                    // The copy is posted because the handler reads it on the main thread while
                    // this map keeps filling. E.g. with last at 5000 ms and now at 6002 ms the
                    // window is flushed and last becomes 6002.
                    if (now - last >= 1000){
                        @SuppressWarnings("unchecked")
                        Map<String,DeviceFindModel> temp = (Map<String, DeviceFindModel>) ((HashMap<String,DeviceFindModel>)map).clone();
                        Message msg = new Message();
                        msg.obj = temp;
                        msg.what = MSG_OBJECT;
                        mHandler.sendMessage(msg);
                        map.clear();
                        last = now;
                        continue;
                    }
                    // Empty reads are skipped; the window check still runs on the next pass.
                    String str = mHelper.parseDatagramPacket();
                    if (TextUtils.isEmpty(str)){
                        continue;
                    }
                    LogUtils.vTag(TAG, "parseDatagramPacket "+str);
                    // Unparseable packets give null and are dropped without ending the loop.
                    final DeviceFindWithIpListModel findModel = GsonUtil.json2Bean(str,DeviceFindWithIpListModel.class);
                    if (findModel == null){ //解析错误
                        continue;
                    }
                    // 字段名即广播 JSON 的键，由 Gson 按名称映射
                    DeviceFindModel deviceModel = new DeviceFindModel();
                    deviceModel.classname = findModel.a;
                    deviceModel.device = findModel.b;
                    deviceModel.rtmp = findModel.e;
                    deviceModel.http = findModel.f;
                    deviceModel.ws = findModel.g;
                    deviceModel.udp = findModel.h;
                    deviceModel.ppt = findModel.i;
                    deviceModel.im = findModel.key;
                    deviceModel.version = findModel.j;
                    deviceModel.ip = findModel.address;
                    deviceModel.steamId = findModel.k;
                    deviceModel.masterDevice = findModel.m;
                    if (findModel.c != null && !findModel.c.isEmpty()){
                        // The last listed address in the Wi-Fi's subnet replaces ip; with no
                        // match, address stays.
                        for (String ip : findModel.c) {
                            if (IpUtils.isSameSectionWithWiFi(mContext, ip)){
                                deviceModel.ip = ip;
                            }
                        }
                    }
                    if (findModel.l != null && !findModel.l.isEmpty()){
                        deviceModel.subIp = findModel.l.get(0);
                    }
                    // The connect time saved by subscribeConnectEvent, if any, becomes the sort
                    // key.
                    String timeConnect = SPUtils.getInstance().getString(deviceModel.device);
                    if (!TextUtils.isEmpty(timeConnect)){
                        deviceModel.timestamp = timeConnect;
                    }
                    deviceModel.timeFind = System.currentTimeMillis();
                    // Key joins device and ip with a dash, e.g. device X at ip Y gives "X-Y"; a
                    // later packet in the window overwrites the earlier one.
                    map.put(deviceModel.device+"-"+deviceModel.ip,deviceModel);
                }
            }catch(Exception e){
                // An exception ends the thread, and since quit stays false, startMulticast
                // launches no new one until stopMulticast runs.
                LogUtils.iTag(TAG, "multiCastTask "+e.getMessage());
            } finally {
                mHelper.close();
            }
        }
    };

    /**
     * Runs on the main thread with a snapshot from multiCastTask.
     */
    private void updateUI(Map<String, DeviceFindModel> map){
        updateModels(map);
        mDeviceAdapter.notifyDataSetChanged();
    }
    
    public void updateModels(Map<String, DeviceFindModel> devices) {
        long now = System.currentTimeMillis();
        //移除已重新发现的设备及时间间隔大于10s的设备
        Iterator<DeviceFindModel> iterator = mModels.iterator();
        while (iterator.hasNext()) {
            DeviceFindModel model = iterator.next();
            String name = model.device+"-"+model.ip;
            if (devices.get(name) != null || now - model.timeFind > TIME_DISCONNECT) { //重新发现或超过10s 移除设备
                iterator.remove();
            }
        }
        //添加新设备
        mModels.addAll(devices.values());

        // Newest saved connect time first by string comparison, which matches numeric order for
        // millisecond strings of equal length; never-connected devices follow those with a saved
        // time.
        Collections.sort(mModels, (p1, p2) -> {
            if (p1.timestamp == null) {
                return 1;
            }
            if (p2.timestamp == null) {
                return -1;
            }
            return p2.timestamp.compareTo(p1.timestamp);
        });
    }

    /****************************** 按钮监听事件 *********************************/

    private void onScanBtnClick(){
        // Stops the countdown so it does not connect while scanning.
        cancelCountDownTimer();
        if (SettingsCompat.canDrawOverlays(_mActivity)) {
            // Started with the activity and SCAN_REQUEST_CODE, so the result comes back through
            // ClassRoomActivity.
            ARouter.getInstance().build("/screen_center/ScreenMainActivity")
                    .withInt("ykt_status",2)
                    .withString("ykt_data_type","scan")
                    .navigation(_mActivity, SCAN_REQUEST_CODE);
        } else {
            new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("权限申请")
                    .setContentText("允许打开悬浮窗权限，\n开启后可完整体验。")
                    .showCancelButton(true)
                    .setConfirmText(mContext.getString(R.string.confirm))
                    .setCancelText(mContext.getString(R.string.cancel))
                    .setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        SettingsCompat.manageDrawOverlays(mContext);
                    })
                    .setCancelClickListener(Dialog::dismiss).show();
        }
    }

    public void onConnectBtnClick(int pos) {
        if (!CommonUtil.isNotFastClick()){
            return;
        }
        cancelCountDownTimer();
        if (SettingsCompat.canDrawOverlays(_mActivity)){ //有投屏权限才进行连接
            // pos indexes mModels in its current sorted order.
            DeviceFindModel model = mDeviceAdapter.getItem(pos);
            LogUtils.iTag(TAG, "点击连接的设备信息:" + model.toString());
            connectNs(model);
        }else{
            new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("权限申请")
                    .setContentText("允许打开悬浮窗权限，\n开启后可完整体验。")
                    .showCancelButton(true)
                    .setConfirmText(mContext.getString(R.string.confirm))
                    .setCancelText(mContext.getString(R.string.cancel))
                    .setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        SettingsCompat.manageDrawOverlays(mContext);
                    })
                    .setCancelClickListener(Dialog::dismiss).show();
        }
    }

    private void connectNs(DeviceFindModel connectModel){
        // A null model, e.g. from an empty adapter, starts nothing.
        if (null != connectModel) {
            NsConnectService.startConnect(mContext, connectModel);
            // Stays until subscribeConnectEvent removes it.
            mLoadingView = LoadingView.show(mContext);
        }
    }

    /**
     * Synchronized with stopMulticast; the quit check keeps repeated calls to one thread.
     */
    public synchronized void startMulticast(){
        if (quit.get()){
            quit.set(false);
            mCastThread = new Thread(multiCastTask);
            mCastThread.start();
            LogUtils.iTag(TAG, "startMulticast");
        }
    }
    public synchronized void stopMulticast(){
        // The loop exits at its next check of quit or of the interrupt flag.
        quit.set(true);
        if (mCastThread != null) {
            mCastThread.interrupt();
        }
        LogUtils.iTag(TAG, "stopMulticast");
    }

}
