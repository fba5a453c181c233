/*
 * Full-screen landscape screen that hosts InteractionAnswerFragment below a header showing the
 * signed-in user's avatar and name and a fixed title. The start helper passes question data as the
 * "data" extra, which onCreate reads before initView hands it to the root fragment. While alive,
 * the activity listens on EventBus for SwitchTabEvent. After a short delay on the main thread, it
 * shows or starts the fragment with the new data. When it truly finishes, it may reopen the player
 * or the lock screen.
 */
package com.brasavia.classroom.interaction;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasavia.classroom.LockControlActivity;
import com.brasavia.classroom.event.SwitchTabEvent;
import com.brasavia.classroom.interaction.view.BaseActivity;
import com.brasavia.classroom.interaction.view.CommonHeaderView;
import com.brasavia.imageselector.utils.GsonUtil;
import com.brasavia.rtsp.PlayerActivity;
import com.brasavia.rtsp.RealCastService;
import com.brasavia.rtsp.utils.ActivityUtils;
import com.rallevel.screencenter.R;
import com.rallevel.screencenter.R2;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.KLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InteractionAnswerActivity extends BaseActivity {

    public static final String TAG = "InteractionAnswerActivity";
    @BindView(R2.id.mHeaderView)
    CommonHeaderView mHeaderView;
    @BindView(R2.id.fragment_content)
    FrameLayout fragmentContent;
    private String mData;

    /**
     * A null context is ignored. NEW_TASK lets a non-Activity context, such as a service, start
     * this screen.
     */
    public static void startInteractionAnswerActivity(Context context, String data) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context,
                InteractionAnswerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * Closes by class through ActivityUtils, so callers need no reference to the instance.
     */
    public static void closeInteractionAnswerActivity() {
        ActivityUtils.closeActivity(InteractionAnswerActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Requests landscape only when it is not already the requested orientation, which avoids a
        // redundant orientation request.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Read before initView, which passes mData to the root fragment.
        mData = getIntent().getStringExtra("data");
        // Binding must come before initView, which writes to mHeaderView.
        ButterKnife.bind(this);
        initView();
        // Registered only after the views and root fragment are set up, so handled events find
        // them in place.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.scr_activity_answer;
    }

    @Override
    public void initView() {
        InteractionAnswerFragment interactionAnswerFragment =
                findFragment(InteractionAnswerFragment.class);
        // On recreation the fragment manager restores the fragment, so the root is loaded only
        // when none is found; this avoids a duplicate.
        if (interactionAnswerFragment == null) {
            loadRootFragment(R.id.fragment_content,
                    InteractionAnswerFragment.newInstance(mData)
            );
        }
        mHeaderView.setUserHead(GlobalVariables.getUserAvatar());
        mHeaderView.setUserName(GlobalVariables.getDisplayName());
        mHeaderView.setTitle("课堂互动");
    }

    /**
     * Runs on the posting thread. The Rx chain waits 100 ms and then switches to the main thread
     * before touching fragments or the window. Events whose tag differs from
     * InteractionAnswerFragment's simple class name are ignored.
     */
    @Subscribe
    public void subscribeSwitchTabEvent(final SwitchTabEvent e) {
        Observable.just(1)
                .delay(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (e.mTag.equals(InteractionAnswerFragment.class.getSimpleName())) {
                            InteractionAnswerFragment interactionAnswerFragment =
                                    findFragment(InteractionAnswerFragment.class);
                            if (interactionAnswerFragment != null) {
                                // An existing fragment is shown and given the new bean directly.
                                // Otherwise a new one is started with the bean turned into a JSON
                                // string, which is the form newInstance takes.
                                showHideFragment(interactionAnswerFragment);
                                interactionAnswerFragment.notifyDataChanged(e.mData);
                            } else {
                                start(InteractionAnswerFragment.newInstance(GsonUtil.jsonCreate(e.mData)));
                            }
                            // SENSOR_LANDSCAPE allows either landscape direction, unlike the fixed
                            // LANDSCAPE requested in onCreate.
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        }
                    }
                }).isDisposed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On close, restore what was on screen before: the broadcast player if player data
        // remains, else the lock screen. Neither happens when the player is already on top, a live
        // cast runs, or the screen is only being recreated.
        if (isFinishing() && !ActivityUtils.isTopActivity(PlayerActivity.class) && !RealCastService.isLive()) {
            // Player data takes priority. The lock screen opens only when no player data exists
            // and the lock flag is set.
            if (!TextUtils.isEmpty(Constant.getPlayerData())) {
                KLog.i(TAG, "存在广播数据 复原广播");
                Constant.setIsPlayer(true);
                Constant.setIsSharePic(false);
                PlayerActivity.startPlayerActivity(getContext(), Constant.getPlayerData(), false);
            } else if (Constant.getIsLock()) {
                LockControlActivity.startLockControlActivity(this);
            }
        }
        // Unregisters on every destroy, matching the registration in onCreate, so the bus drops
        // its reference to this activity.
        EventBus.getDefault().unregister(this);
    }

}
