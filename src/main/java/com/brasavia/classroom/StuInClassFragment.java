/*
 * Runs the student's in-class screen. It shows the class and teacher, hosts a face-teaching child
 * fragment fed with the JSON from its arguments, and adds a drawing layer whose pen bar can undo
 * and clear. While the view exists it listens to EventBus ControlEvents and LockScreenManager lock
 * changes, and it releases both in onDestroyView. Most exit paths end in exitClass, which finishes
 * the host activity. Leaving control first asks for confirmation and then ends the connection
 * service.
 */
package com.brasavia.classroom;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.coorchice.library.SuperTextView;
import com.brasavia.classroom.connect.NsConnectService;
import com.brasavia.classroom.dialog.LockScreenDialog;
import com.brasavia.classroom.event.ControlEvent;
import com.brasavia.classroom.manager.LockScreenManager;
import com.brasavia.classroom.view.PenToolBarView;
import com.brasavia.classroom.view.TouchView;
import com.brasavia.rtsp.RealCastService;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.screencenter.R;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.library_utils.LogUtils;
import com.seltavex.library_utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StuInClassFragment extends BaseSupportFragment implements View.OnClickListener,
        LockScreenManager.IOnLockChangeListener {

    private static final String TAG = StuInClassFragment.class.getSimpleName();

    private TextView mTvTitle, mTvContent;

    private String mJson;
    private PenToolBarView mPenToolBarView;
    private TouchView mTouchView;

    private SuperTextView mTvBroad;


    /**
     * The json is stored under "ykt_bundle_data" and handed on to the child fragment. className
     * only feeds the status line.
     */
    public static StuInClassFragment newInstance(String json, String className) {
        Bundle args = new Bundle();
        args.putString("ykt_bundle_data", json);
        args.putString("classname", className);
        StuInClassFragment fragment = new StuInClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.scr_fragment_stu_in_class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read in onCreate so mJson is set before initView builds the child fragment. Without
            // arguments it stays null, and null is passed on.
            mJson = getArguments().getString("ykt_bundle_data");
        }
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView. EventBus rejects a second register of the
        // same object, so initView must not run twice without a destroy in between.
        EventBus.getDefault().register(this);
        mTvBroad = mRootView.findViewById(R.id.tv_play_broad);
        mTvBroad.setOnClickListener(this);
        mTvTitle = mRootView.findViewById(R.id.tv_title);
        mTvContent = mRootView.findViewById(R.id.tv_wifi_content);
        mRootView.findViewById(R.id.tv_back).setOnClickListener(view -> {
            exitClass();
        });
        if (getArguments() != null) {
            // If the bundle holds no className, String.format prints "null" here.
            mTvContent.setText(String.format("管控中： %s", getArguments().getString("classname")));
        } else {
            mTvContent.setText("管控中");
        }
        // The title keeps its layout text when no teacher name is stored; a later 4096
        // ControlEvent can still fill it in.
        String teaName = Constant.getTeacherName();
        if (!TextUtils.isEmpty(teaName)) {
            mTvTitle.setText(String.format("授课教师：%s", teaName));
        }
        mRootView.findViewById(R.id.tv_exit_class).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_exit_control).setOnClickListener(this);
        // Lock changes from LockScreenManager arrive in onLockChange until onDestroyView.
        LockScreenManager.getInstance().addOnLockChangeListener(this);
        mPenToolBarView = mRootView.findViewById(R.id.pen_tool_bar);
        mTouchView = mRootView.findViewById(R.id.tv_draw);
        mTouchView.getPaintView().bindPenBarView(mPenToolBarView);
        mPenToolBarView.setMark(true);
        // The paint view is bound to the pen bar first. Of the callbacks, only undo and clear act;
        // the rest are left empty.
        mPenToolBarView.setPenToolBarListener(new PenToolBarView.PenToolBarListener() {
            @Override
            public void onScreenShotClick() {
            }

            @Override
            public void onSelectClick() {
            }

            @Override
            public void onPenClick(String type, int newIndex) {
            }

            @Override
            public void onEraserClick() {
            }

            @Override
            public void onUndoClick() {
                mTouchView.getPaintView().undo();
            }

            @Override
            public void onClearClick() {
                mTouchView.getPaintView().clearCanvas();
            }
        });

        findOrCreateViewFragment();
    }

    public void findOrCreateViewFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("ykt_bundle_data", mJson);
        FragmentTransaction trainsaction = getChildFragmentManager().beginTransaction();
        // replace swaps out whatever already sits in fl_content, so repeated calls do not stack
        // copies. commitAllowingStateLoss lets the commit go through after state was saved, at the
        // risk of losing it on restore.
        trainsaction.replace(R.id.fl_content, ServiceFactory.getInstance().getFaceTeachService().newStuFaceTeachFragment(bundle));
        trainsaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        LogUtils.iTag(TAG, "onDestroyView begin");
        super.onDestroyView();
        // Destroying the view always finishes the host activity, even when no user exit caused it.
        exitClass();
        EventBus.getDefault().unregister(this);
        LockScreenManager.getInstance().removeOnLockChangeListener(this);
        LogUtils.iTag(TAG, "onDestroyView end");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_play_broad || id == R.id.tv_exit_class) {
            // 暂无操作
        } else if (id == R.id.tv_exit_control) {
            exitControl();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back always leaves the class and is reported as handled, so the fragment stack is not
        // popped.
        exitClass();
        return true;
    }

    private void exitControl() {
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("退出管控")
                .setContentText("确定退出管控吗？")
                .showCancelButton(true)
                .setConfirmText(mContext.getString(R.string.confirm))
                .setCancelText(mContext.getString(R.string.cancel))
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    // Ends the connection service before the activity closes; cancel only
                    // dismisses the dialog.
                    NsConnectService.endConnect();
                    exitClass();
                })
                .setCancelClickListener(SweetAlertDialog::dismiss)
                .show();

    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // On becoming visible, LOCK is passed to showDialog only when locking is on and
        // RealCastService is not live.
        if (LockScreenManager.getInstance().isLock() && !RealCastService.isLive()) {
            showDialog(LockScreenDialog.LockType.LOCK);
        }
    }

    @Override
    public void onLockChange(boolean lock) {
        // Unlike onSupportVisible, this forwards every change regardless of the RealCastService
        // state.
        showDialog(lock ? LockScreenDialog.LockType.LOCK : LockScreenDialog.LockType.UNLOCK);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeControlEvent(ControlEvent event) {
        // Delivered on the main thread. 4096 updates the teacher title from "teaname" when
        // present, and 16385 shows a toast and leaves. 4097 and 4098 both leave and differ only in
        // the log line. Any other state is ignored.
        switch (event.mState) {
            case 4096:
                if (event.mData != null) {
                    String teacherName = event.mData.optString("teaname");
                    if (!TextUtils.isEmpty(teacherName)) {
                        mTvTitle.setText(String.format("授课教师：%s", teacherName));
                    }
                }
                break;
            case 16385:
                ToastUtil.showShort("无法重新连接，请检查网络后重试");
                LogUtils.iTag(TAG, "无法重连，退出教室");
                exitClass();
                break;
            case 4097:
                LogUtils.iTag(TAG, "收到下课，退出教室");
                exitClass();
                break;
            case 4098:
                LogUtils.iTag(TAG, "收到退出，退出教室");
                exitClass();
                break;
        }

    }

    private void exitClass() {
        _mActivity.finish();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void showDialog(LockScreenDialog.LockType lockType) {
    }


}
