/*
 * Gives fragments a lifecycle stream for RxJava, an EventBus subscription, shortcuts for opening
 * screens and a view built from the layout of setLayout, with a title bar over it and a page-state
 * layer on top. onCreateView builds that column. onViewCreated lets the subclass fill the bar and
 * the views, then hides a bar that shows nothing, and onDestroyView unbinds ButterKnife. Each
 * lifecycle step puts its event into mLifecycleSubject, which the bind methods read.
 */
package com.seltavex.libraryframework.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltavex.libraryframework.basenew.support.SupportFragment;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.PageType;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Fragment基类. Its view is the layout of setLayout with ButterKnife bound, under a title bar
 * (mToolbarTitle, mRightButton) that shows on a ContainerActivity's screen and wherever the
 * fragment puts a title or a button on it (a fragment hides it itself where it wants none), and
 * with a page-state layer over it (setCurrentPage). initTopView and then
 * initView run once the view is made.
 * <p>
 * It is a LifecycleProvider and receives MessageEvents in onEventMainThread.
 */
public abstract class BaseFragment extends SupportFragment implements LifecycleProvider<FragmentEvent> {

    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();

    /**
     * Set in onAttach and never cleared, so after a detach it still holds the last context.
     */
    protected Context mContext;
    protected TopBar mToolbar;
    protected TextView mToolbarTitle;
    protected TextView mRightButton;
    protected TextView mTvBack;
    /**
     * The fragment's view: the title bar over the layout of setLayout.
     */
    protected View mRootView;
    private PageStateView mPageStateView;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mLifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleSubject.onNext(FragmentEvent.CREATE);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without a layout id the fragment gets no view from here: no bar, no state layer, and
        // setCurrentPage does nothing.
        if (setLayout() == 0) {
            return null;
        }
        View content = inflater.inflate(setLayout(), container, false);
        // ButterKnife is bound to the inflated layout itself, before it is wrapped, and unbound in
        // onDestroyView.
        mUnbinder = ButterKnife.bind(this, content);

        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mToolbar = new TopBar(inflater.getContext());
        mToolbarTitle = mToolbar.getTitleView();
        mRightButton = mToolbar.getRightButton();
        mTvBack = mToolbar.getBackButton();
        mTvBack.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        // The bar starts gone when the layout has its own toolbar; onViewCreated may hide it as
        // well.
        mToolbar.setVisibility(showsTopBar(content) ? View.VISIBLE : View.GONE);
        root.addView(mToolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mToolbar.barHeight()));

        // The layout keeps the size it asked of the container: the wrapper takes its place there.
        ViewGroup.LayoutParams contentParams = content.getLayoutParams();
        // The params come from inflating against the container; without a container there are
        // none, and both sides fall back to MATCH_PARENT.
        int width = contentParams == null ? ViewGroup.LayoutParams.MATCH_PARENT : contentParams.width;
        int height = contentParams == null ? ViewGroup.LayoutParams.MATCH_PARENT : contentParams.height;
        if (contentParams != null) {
            root.setLayoutParams(contentParams);
        }
        FrameLayout body = new FrameLayout(inflater.getContext());
        body.addView(content, new FrameLayout.LayoutParams(width, height));
        // The state layer is added after the content, so it draws over it; its retry shows
        // PageType.loading.
        mPageStateView = new PageStateView(inflater.getContext(), v -> setCurrentPage(PageType.loading));
        body.addView(mPageStateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A layout that fills the height takes what the bar leaves through weight 1; one with
        // wrap_content or a fixed height keeps it, so a 200px layout stays 200px under the bar.
        root.addView(body, height == ViewGroup.LayoutParams.MATCH_PARENT
                ? new LinearLayout.LayoutParams(width, 0, 1)
                : new LinearLayout.LayoutParams(width, height));
        mRootView = root;
        mLifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        return root;
    }

    /**
     * The title bar shows where the layout has no toolbar of its own.
     */
    private boolean showsTopBar(View content) {
        // getIdentifier returns 0 when the app has no id named toolbar; a layout that holds a view
        // with that id keeps its own bar, and this one stays gone.
        int toolbarId = content.getResources().getIdentifier("toolbar", "id", content.getContext().getPackageName());
        return toolbarId == 0 || content.findViewById(toolbarId) == null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initTopView runs before initView, and the check below reads the title and the right
        // button only after both, so a title set in either keeps the bar. Example: a ViewPager
        // page that sets no title loses the bar, while the same fragment alone in a
        // ContainerActivity keeps it with its back button. mToolbar is null when a subclass makes
        // its view itself.
        initTopView(view);
        initView();
        // Beside a ContainerActivity's screen, the bar stays only where the fragment has put a
        // title or a button on it.
        if (mToolbar != null && (getParentFragment() != null || !(getActivity() instanceof ContainerActivity))
                && TextUtils.isEmpty(mToolbarTitle.getText()) && mRightButton.getVisibility() != View.VISIBLE) {
            mToolbar.setVisibility(View.GONE);
        }
    }

    /**
     * 布局文件; a fragment that makes its view in onCreateView itself has none (0).
     */
    protected int setLayout() {
        return 0;
    }

    /**
     * 初始化子view
     */
    public abstract void initView();

    /**
     * Sets up the title bar; view is the fragment's view.
     */
    public void initTopView(View view) {
    }

    /**
     * Shows the page state over the content (spinner, empty text, failure text that retries);
     * the content states show the content. Screens with their own state views override this.
     */
    public void setCurrentPage(PageType pageType) {
        // Does nothing before onCreateView or when setLayout is 0, since the layer does not exist
        // then.
        if (mPageStateView != null) {
            mPageStateView.show(pageType);
        }
    }

    public void showToast(String message) {
        // Does nothing before the first attach or for a null or empty message.
        if (mContext != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(mContext.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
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
        // requireContext throws IllegalStateException when the fragment is not attached.
        Intent intent = new Intent(requireContext(), clz);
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
        startActivity(ContainerActivity.newIntent(requireContext(), canonicalName, bundle));
    }

    /**
     * Receives every MessageEvent posted, on the main thread; subclasses override it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        mLifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        mLifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // DESTROY_VIEW goes out first, so bound requests end before ButterKnife clears the view
        // fields; mRootView is dropped so the old view is not held.
        mLifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        mRootView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mLifecycleSubject.onNext(FragmentEvent.DESTROY);
        // Registered since onCreate, with a check against registering twice.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        mLifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @NonNull
    @Override
    public Observable<FragmentEvent> lifecycle() {
        // hide() gives callers a read-only view of the events.
        return mLifecycleSubject.hide();
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(mLifecycleSubject, event);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindFragment ends each subscription at the event that closes the state it was made in:
        // one made after CREATE_VIEW ends at DESTROY_VIEW, one made after RESUME at PAUSE.
        return RxLifecycleAndroid.bindFragment(mLifecycleSubject);
    }
}
