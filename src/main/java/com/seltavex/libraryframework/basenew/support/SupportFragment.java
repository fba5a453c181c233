/*
 * Gives fragments three things on top of androidx. A pair of visibility callbacks fires only on
 * real changes, and a Back chain walks from the innermost visible child outward. Static
 * transaction helpers are shared with SupportActivity; each commits with commitAllowingStateLoss
 * and tags the added fragment with its class name, which find looks up first. The top fragment of
 * a manager is found by scanning its list from the end, so the order of adding decides who gets
 * Back.
 */
package com.seltavex.libraryframework.basenew.support;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Fragment of a SupportActivity's stack: it may take Back (onBackPressedSupport), hears when it
 * becomes visible (onSupportVisible), and stacks child fragments like its activity does.
 */
public class SupportFragment extends Fragment {

    /**
     * The activity this fragment is attached to.
     */
    protected FragmentActivity _mActivity;

    /**
     * Last state reported through onSupportVisible or onSupportInvisible; it starts false, so the
     * first resume while shown reports visible.
     */
    private boolean mSupportVisible;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            _mActivity = (FragmentActivity) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment, or one whose user-visible hint is false, resumes without being
        // reported visible.
        if (!isHidden() && getUserVisibleHint()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports invisible on every pause; the guard in dispatchSupportVisible drops the report
        // when the fragment is already invisible.
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Before resume or after pause the change is left to onResume, so hiding or showing a
        // paused fragment reports nothing.
        if (isResumed()) {
            dispatchSupportVisible(!hidden);
        }
    }

    private void dispatchSupportVisible(boolean visible) {
        // Repeats are dropped: a fragment hidden while resumed reports invisible once, and the
        // pause that follows does not call onSupportInvisible again.
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
    }

    /**
     * The fragment became visible to the user.
     */
    public void onSupportVisible() {
    }

    /**
     * The fragment is no longer visible to the user.
     */
    public void onSupportInvisible() {
    }

    /**
     * Back reached this fragment: true when it took it, false to let the stack pop.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * Back goes to the child on top first, then to this fragment.
     */
    boolean dispatchBackPressed() {
        // Recursing through child managers means the deepest visible SupportFragment is asked
        // first.
        SupportFragment child = getTopFragment(getChildFragmentManager());
        if (child != null && child.dispatchBackPressed()) {
            return true;
        }
        return onBackPressedSupport();
    }

    /**
     * Hides the soft keyboard.
     */
    protected void hideSoftInput() {
        View view = getView();
        // Without a view (before onCreateView or after onDestroyView), the activity's decor view
        // supplies the window token.
        if (view == null && _mActivity != null) {
            view = _mActivity.getWindow().getDecorView();
        }
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Puts the child fragment in the container of this fragment's view as the root of its stack.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    /**
     * The child fragment of that class; null when there is none.
     */
    public <T extends Fragment> T findChildFragment(Class<T> fragmentClass) {
        return find(getChildFragmentManager(), fragmentClass);
    }

    /**
     * Puts the fragment on top of this one, in the same container; Back returns.
     */
    public void start(SupportFragment toFragment) {
        push(getParentFragmentManager(), getId(), this, toFragment);
    }

    /**
     * Puts the fragment in place of this one; Back does not return here.
     */
    public void startWithPop(SupportFragment toFragment) {
        // remove and add share one transaction without addToBackStack, so the new fragment takes
        // this one's container id and nothing restores this fragment.
        FragmentManager fragmentManager = getParentFragmentManager();
        fragmentManager.beginTransaction()
                .remove(this)
                .add(getId(), toFragment, toFragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    static void loadRoot(FragmentManager fragmentManager, int containerId, SupportFragment toFragment) {
        fragmentManager.beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    static void push(FragmentManager fragmentManager, int containerId, Fragment from, SupportFragment toFragment) {
        // hide keeps the old fragment alive; popping this entry reverses both the add and the
        // hide, which shows it again.
        fragmentManager.beginTransaction()
                .hide(from)
                .add(containerId, toFragment, toFragment.getClass().getName())
                .addToBackStack(toFragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    static void showHide(FragmentManager fragmentManager, SupportFragment showFragment) {
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            // Only fragments in the same container (same id) are hidden; fragments in other
            // containers keep their visibility.
            if (fragment != showFragment && fragment.getId() == showFragment.getId()) {
                transaction.hide(fragment);
            }
        }
        transaction.show(showFragment).commitAllowingStateLoss();
    }

    static <T extends Fragment> T find(FragmentManager fragmentManager, Class<T> fragmentClass) {
        // Tags are class names, so the tag lookup finds a fragment added by these helpers; the
        // list scan catches the others and returns the first instance of the class or a subclass.
        Fragment byTag = fragmentManager.findFragmentByTag(fragmentClass.getName());
        if (fragmentClass.isInstance(byTag)) {
            return fragmentClass.cast(byTag);
        }
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                return fragmentClass.cast(fragment);
            }
        }
        return null;
    }

    /**
     * The SupportFragment added last that is not hidden; null when there is none.
     */
    static SupportFragment getTopFragment(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            // isAdded skips fragments already removed, and hidden ones are covered by a pushed
            // fragment or by showHide, so the last visible one counts as the top.
            if (fragment instanceof SupportFragment && fragment.isAdded() && !fragment.isHidden()) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }
}
