/*
 * Keeps no state of its own: every operation goes to SupportFragment's static helpers on this
 * activity's fragment manager. Those helpers treat the last added SupportFragment that is not
 * hidden as the top. start therefore needs a root loaded first, because it reuses the top
 * fragment's container id.
 */
package com.seltavex.libraryframework.basenew.support;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Activity that stacks SupportFragments in a container: loadRootFragment puts the first one,
 * start puts another on top (Back returns), showHideFragment shows one of them. Back first goes
 * to the fragment on top (onBackPressedSupport), then pops the stack, then closes the activity.
 */
public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        SupportFragment top = SupportFragment.getTopFragment(getSupportFragmentManager());
        // dispatchBackPressed lets the top fragment's own children answer first; the stack pops
        // only when every one of them returns false.
        if (top != null && top.dispatchBackPressed()) {
            return;
        }
        onBackPressedSupport();
    }

    /**
     * Back that no fragment took: pops the stack, or closes the activity when it is empty.
     */
    public void onBackPressedSupport() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Only transactions added with addToBackStack count here, so a root put by
        // loadRootFragment is never popped; Back then finishes the activity.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /**
     * Puts the fragment in the container as the root of the stack.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        SupportFragment.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    /**
     * The fragment of that class in this activity; null when there is none.
     */
    public <T extends Fragment> T findFragment(Class<T> fragmentClass) {
        return SupportFragment.find(getSupportFragmentManager(), fragmentClass);
    }

    /**
     * Shows the fragment and hides the others of its container.
     */
    public void showHideFragment(SupportFragment showFragment) {
        SupportFragment.showHide(getSupportFragmentManager(), showFragment);
    }

    /**
     * Puts the fragment on top of the one showing, in the same container; Back returns.
     */
    public void start(SupportFragment toFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        SupportFragment top = SupportFragment.getTopFragment(fragmentManager);
        // A fragment added without a container has id 0, and push would then have no container to
        // put the new fragment in.
        if (top == null || top.getId() == 0) {
            throw new IllegalStateException("start needs a fragment loaded with loadRootFragment");
        }
        SupportFragment.push(fragmentManager, top.getId(), top, toFragment);
    }
}
