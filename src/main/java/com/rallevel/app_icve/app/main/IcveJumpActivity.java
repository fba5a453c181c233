/*
 * Shows an ICVE course detail on its own. The course id and type from the launching intent become
 * the fragment's arguments, and the fragment is placed in fl_content. If the screen is recreated,
 * the fragment already there is kept.
 */
package com.rallevel.app_icve.app.main;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.IcveCourseDetailFragment;
import com.seltavex.libraryframework.base.BaseActivity;

/**
 * Opens an ICVE course from outside the ICVE home, e.g. a scanned course code: the extras
 * ykt_id and ykt_course_type are the course detail's arguments.
 */
@Route(path = "/app_icve/IcveJumpActivity")
public class IcveJumpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.icve_activity_icve);
        initView();
    }

    @Override
    public void initView() {
        // A fragment already in fl_content means the activity was recreated. Replacing it would
        // lose its state.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) != null) {
            return;
        }
        Bundle bundle = new Bundle();
        // When the extra is absent, ykt_id is passed on as null.
        bundle.putString("ykt_id", getIntent().getStringExtra("ykt_id"));
        // A missing course type defaults to 1.
        bundle.putInt("ykt_course_type", getIntent().getIntExtra("ykt_course_type", 1));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, IcveCourseDetailFragment.newInstance(bundle))
                .commit();
    }
}
