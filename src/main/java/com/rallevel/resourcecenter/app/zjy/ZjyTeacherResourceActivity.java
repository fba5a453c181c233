/*
 * Hosts a teacher's course cell in a frame. onCreate keeps the raw JSON and its parsed resource,
 * and the toolbar is titled from the resource. The JSON and both class ids then go to
 * TeachSourceFragment, which picks the viewer. Closing the screen also ends full-screen state and
 * the classroom-screen display.
 */
package com.rallevel.resourcecenter.app.zjy;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.zjy.faceteach.TeachSourceFragment;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.libraryframework.base.BaseActivity;

/**
 * A course cell as the teacher opens it, from the course directory or full screen from the
 * in-class courseware: the cell's viewer chosen by TeachSourceFragment. Extras: the resource as
 * JSON, ykt_course_open_id and ykt_open_class_id.
 */
@Route(path = "/resource_center/ZjyTeacherResourceActivity")
public class ZjyTeacherResourceActivity extends BaseActivity {

    private BeanResource resource;
    /**
     * TeachSourceFragment receives this unparsed JSON. The parsed copy only supplies the title and
     * the null check.
     */
    private String json;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_activity_framelayout);
        json = getIntent().getStringExtra(BeanResource.TAG);
        // Parsed once here so that initTopView and initView, which run next in that order, both
        // see it.
        resource = new Gson().fromJson(json, BeanResource.class);
        initTopView();
        initView();
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        if (resource != null) {
            mToolTitle.setText(resource.getTitle());
        }
    }

    @Override
    public void initView() {
        // A missing or unparseable extra leaves resource null, and the screen closes without
        // showing anything.
        if (resource == null) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.resource_frame, TeachSourceFragment.newInstance(json,
                        getIntent().getStringExtra("ykt_course_open_id"),
                        getIntent().getStringExtra("ykt_open_class_id")))
                .commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving full screen; the classroom screen stops showing the cell.
        Constant.setIsFull(false);
        ScreenManager.closeResource();
    }
}
