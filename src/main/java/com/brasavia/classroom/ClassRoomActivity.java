/*
 * Hosts ConnectFragment. onCreate parses the "StuFaceTeach" extra into a bean, stores its open
 * class id and class name in AppScreenConfig, and passes the bean on to the fragment as JSON.
 * Every resume restarts the command queue dispatcher, and results with request code 1001 are
 * forwarded to the fragment.
 */
package com.brasavia.classroom;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brasavia.classroom.command.CmdQueueDispatcher;
import com.brasavia.rtsp.utils.AppScreenConfig;
import com.google.gson.Gson;
import com.rallevel.screencenter.R;
import com.seltavex.compentservice.bean.BeanStuFaceTeachBase;
import com.seltavex.libraryframework.basenew.support.SupportActivity;

/**
 * Description：教师\学生端大屏端功能入口
 */
@Route(path = "/screen_center/ClassRoomActivity")
public class ClassRoomActivity extends SupportActivity {
    private static final String TAG = "ClassRoomActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scr_activity_class_room);
        Gson gson = new Gson();
        // When the extra is missing, Gson returns null, so the config below is left untouched.
        BeanStuFaceTeachBase.BeanStuFaceTeach mFaceTeach = gson.fromJson(getIntent().getStringExtra("StuFaceTeach"), BeanStuFaceTeachBase.BeanStuFaceTeach.class);
        if (mFaceTeach != null) {
            AppScreenConfig.setOpenClassId(mFaceTeach.getOpenClassId());
            AppScreenConfig.setclassName(mFaceTeach.getClassName());
        }
        findViewById(R.id.fl_content).setKeepScreenOn(true);
        // The lookup avoids adding a second fragment when the activity is recreated with its
        // fragments restored.
        ConnectFragment mFragment = findFragment(ConnectFragment.class);
        if (mFragment == null) {
            // A null bean is serialized by Gson as the text "null", which ConnectFragment checks
            // for before opening StuInClassFragment.
            loadRootFragment(R.id.fl_content, ConnectFragment.newInstance(gson.toJson(mFaceTeach)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CmdQueueDispatcher.instance().resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            ConnectFragment mFragment = findFragment(ConnectFragment.class);
            if (mFragment != null) {
                mFragment.onActivityResult(requestCode,resultCode,data);
            }
        }
    }
}
