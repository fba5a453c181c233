/*
 * Gives every screen a lifecycle stream for RxJava, an EventBus subscription, a title bar, a
 * page-state layer added over the layout on demand, and shortcuts for opening screens. Each
 * lifecycle callback puts its event into mLifecycleSubject, and the bind methods end subscriptions
 * on those events. The EventBus registration lasts from onCreate to onDestroy. initTopView and
 * setCurrentPage both change the children of android.R.id.content, so the order of the two calls
 * matters.
 */
package com.seltavex.libraryframework.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltavex.libraryframework.basenew.support.SupportActivity;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.DisplayUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Activity基类. The subclass sets its content (and binds ButterKnife) in onCreate, then calls
 * initTopView for the title bar (mToolTitle, mRightButton) and initView.
 * <p>
 * It is a LifecycleProvider (requests bound with RxUtils.bindToLifecycle end with it), receives
 * MessageEvents in onEventMainThread, and passes activity results on as MessageEvent
 * "ykt_result".
 */
public abstract class BaseActivity extends SupportActivity implements LifecycleProvider<ActivityEvent> {

    /**
     * MessageEvent key of an activity result; the event carries the request code and the Intent.
     */
    public static final String KEY_ACTIVITY_RESULT = "ykt_result";

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a request bound after
     * RESUME still knows the screen is resumed.
     */
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();

    protected TopBar mToolbar;
    protected TextView mToolTitle;
    protected TextView mRightButton;
    protected TextView mTvBack;
    private PageStateView mPageStateView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It runs when the subclass calls super.onCreate, before the subclass sets its content, so
        // the views are inflated with the changed density.
        if (displayAdapter()) {
            DisplayUtil.setCustomDensity(this, getApplication());
        }
        mLifecycleSubject.onNext(ActivityEvent.CREATE);
        // EventBus throws when an object registers twice, hence the check; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 是否按屏幕宽度适配显示 (DisplayUtil.setCustomDensity); screens that lay out their own pages turn it off.
     */
    public boolean displayAdapter() {
        return true;
    }

    /**
     * 初始化子view
     */
    public abstract void initView();

    /**
     * Puts the title bar above the content: mToolTitle shows the title, mRightButton is hidden
     * until the screen shows it, back closes the screen.
     */
    protected void initTopView() {
        // A second call returns here, so the content is never wrapped twice.
        if (mToolbar != null) {
            return;
        }
        ViewGroup contentParent = findViewById(android.R.id.content);
        mToolbar = new TopBar(this);
        mToolTitle = mToolbar.getTitleView();
        mRightButton = mToolbar.getRightButton();
        mTvBack = mToolbar.getBackButton();
        mTvBack.setOnClickListener(v -> onBackPressed());
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(mToolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mToolbar.barHeight()));
        FrameLayout body = new FrameLayout(this);
        // Everything already under android.R.id.content moves into the body below the bar, so the
        // content has to be set before this call.
        while (contentParent.getChildCount() > 0) {
            View child = contentParent.getChildAt(0);
            contentParent.removeViewAt(0);
            body.addView(child);
        }
        // Height 0 with weight 1 gives the body all the height the bar leaves.
        column.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        contentParent.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the page state over the content (spinner, empty text, failure text that retries);
     * the content states show the content. Screens with their own state views override this.
     */
    public void setCurrentPage(PageType pageType) {
        // The layer is made on the first call and added as the last child of the content, which
        // draws it over the rest. A later initTopView would move the layer into the body under the
        // bar. Its retry listener asks for PageType.loading.
        if (mPageStateView == null) {
            ViewGroup contentParent = findViewById(android.R.id.content);
            mPageStateView = new PageStateView(this, v -> setCurrentPage(PageType.loading));
            contentParent.addView(mPageStateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mPageStateView.show(pageType);
    }

    public void showToast(String message) {
        // A null or empty message shows nothing.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the fragment (by its class name) in a ContainerActivity.
     */
    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    /**
     * Opens the activity.
     */
    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * Opens the activity, with the bundle as its extras.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Opens the fragment (by its class name) in a ContainerActivity, with the bundle as its
     * arguments.
     */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        startActivity(ContainerActivity.newIntent(this, canonicalName, bundle));
    }

    /**
     * Opens the fragment (by its class name) in a ContainerActivity shown in landscape, with the
     * bundle as its arguments.
     */
    public void startContainerLandScapeActivity(String canonicalName, Bundle bundle) {
        Intent intent = ContainerActivity.newIntent(this, canonicalName, bundle);
        // ContainerActivity reads this extra in its onCreate and asks for sensor landscape.
        intent.putExtra(ContainerActivity.LANDSCAPE, true);
        startActivity(intent);
    }

    /**
     * Shows the activity over the whole screen, without the status bar.
     */
    public void fullScreen(Activity activity) {
        // The flag is set on the window of the activity passed in, which need not be this one.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Receives every MessageEvent posted, on the main thread; subclasses override it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
    }

    @CallSuper
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with an Intent are posted, so a result without data reaches no subscriber;
        // the event carries the request code and the Intent but not resultCode.
        if (data != null) {
            MessageEvent event = new MessageEvent();
            event.setKey(KEY_ACTIVITY_RESULT);
            event.setRequestCode(requestCode);
            event.setObj(data);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // Closing events are sent before the super call and opening ones after it, so bound
        // subscriptions end while the screen is still in its state and start only once it has
        // reached it.
        mLifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        mLifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mLifecycleSubject.onNext(ActivityEvent.DESTROY);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @NonNull
    @Override
    public Observable<ActivityEvent> lifecycle() {
        // hide() hands out a read-only view, so callers cannot push events into the subject.
        return mLifecycleSubject.hide();
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // Ends at the named event, whatever state the screen was in when the subscription was
        // made.
        return RxLifecycle.bindUntilEvent(mLifecycleSubject, event);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindActivity ends each subscription at the event that closes the state it was made in:
        // one made after CREATE ends at DESTROY, after START at STOP, after RESUME at PAUSE.
        return RxLifecycleAndroid.bindActivity(mLifecycleSubject);
    }
}
