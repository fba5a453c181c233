/*
 * Hosts GgkFramgent in fl_content as the root fragment and does nothing else itself.
 */
package com.rallevel.app_ggk;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rallevel.app_ggk.app.main.GgkFramgent;
import com.seltavex.libraryframework.base.BaseActivity;

/**
 * The YLXY web portal (route /ggk/GGkActivity): hosts GgkFramgent, which takes back presses for
 * its page history.
 */
@Route(path = "/ggk/GGkActivity")
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ggk_activity_ggk);
        initView();
    }

    @Override
    public void initView() {
        // If a GgkFramgent is already found, as after the activity is recreated, no second one is
        // loaded.
        if (findFragment(GgkFramgent.class) == null) {
            loadRootFragment(R.id.fl_content, GgkFramgent.newInstance());
        }
    }
}
