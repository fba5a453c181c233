/*
 * Hosts a single fragment named in its Intent. newIntent packs the class name and the arguments;
 * onCreate makes a container with a stable id and adds the fragment unless the fragment manager
 * restored one; initFromIntent builds it by reflection through loadClass. The container id is
 * saved with the state, so a restored fragment finds its container again.
 */
package com.seltavex.libraryframework.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;


/**
 * Screen that shows one fragment, named by its class name, with the bundle as its arguments:
 * the target of startContainerActivity.
 */
public class ContainerActivity extends BaseActivity {

    public static final String FRAGMENT = "ykt_container_fragment";
    public static final String BUNDLE = "ykt_container_bundle";
    /**
     * Extra: true shows the screen in landscape.
     */
    public static final String LANDSCAPE = "ykt_container_landscape";

    private static final String FRAGMENT_TAG = "content_fragment_tag";
    private static final String CONTAINER_ID = "content_container_id";

    /**
     * Kept across recreation: a restored fragment is put back into the view with the id it had.
     */
    private int containerId = View.NO_ID;

    public static Intent newIntent(Context context, String canonicalName, @Nullable Bundle bundle) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra(FRAGMENT, canonicalName);
        if (bundle != null) {
            intent.putExtra(BUNDLE, bundle);
        }
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(LANDSCAPE, false)) {
            // Sensor landscape turns with the device between both landscape directions.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        FrameLayout container = new FrameLayout(this);
        if (savedInstanceState != null) {
            containerId = savedInstanceState.getInt(CONTAINER_ID, View.NO_ID);
        }
        // A fresh id only on the first start; after recreation the saved id is reused, since the
        // fragment manager restores the fragment into the container with that id and fails when no
        // view has it.
        if (containerId == View.NO_ID) {
            containerId = View.generateViewId();
        }
        container.setId(containerId);
        setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        // After recreation the fragment manager has restored the fragment under its tag, so adding
        // another would show two; commitNow adds it at once instead of queueing the transaction.
        if (fragment == null) {
            fragment = initFromIntent(getIntent());
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), fragment, FRAGMENT_TAG)
                    .commitNow();
        }
    }

    private Fragment initFromIntent(Intent intent) {
        String fragmentName = intent.getStringExtra(FRAGMENT);
        if (fragmentName == null || fragmentName.isEmpty()) {
            throw new IllegalArgumentException("ContainerActivity needs the fragment's class name");
        }
        try {
            // newInstance needs a public constructor without arguments, and a class that is not a
            // Fragment fails the cast; both failures come out as IllegalArgumentException naming
            // the class.
            Fragment fragment = (Fragment) loadClass(fragmentName).newInstance();
            Bundle bundle = intent.getBundleExtra(BUNDLE);
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            return fragment;
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("Cannot open fragment " + fragmentName, e);
        }
    }

    /**
     * The class of a canonical name; a nested class ("a.Outer.Inner") is found by its binary name
     * ("a.Outer$Inner").
     */
    private static Class<?> loadClass(String canonicalName) throws ClassNotFoundException {
        String name = canonicalName;
        while (true) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                int dot = name.lastIndexOf('.');
                if (dot < 0) {
                    throw new ClassNotFoundException(canonicalName, e);
                }
                // Example: com.a.Outer.Inner fails, then com.a.Outer$Inner is tried; each round
                // the last remaining dot turns into $, until a name loads or no dot is left.
                name = name.substring(0, dot) + '$' + name.substring(dot + 1);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CONTAINER_ID, containerId);
    }

    @Override
    public void initView() {
    }
}
