/*
 * Turns a push notification into a screen change and then closes itself without setting a layout.
 * The "ykt_bundle_data" extra holds JSON that Gson parses into a PushNotifyBean, and its type
 * picks the target. Types 1, 3 and 4 open StudentClassDetailActivity at location 0, 2 and 3 and
 * post a matching "location_fragment" event. Type 2 opens NoticeActivity, and type 5 goes to the
 * statistics route through ARouter. Any other type starts nothing.
 */
package com.rallevel.app_zjy;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.rallevel.app_zjy.app.classes.detail.StudentClassDetailActivity;
import com.rallevel.app_zjy.app.classes.detail.more.notice.student.NoticeActivity;
import com.rallevel.app_zjy.bean.BeanStuCourseBase;
import com.seltavex.compentservice.bean.PushNotifyBean;
import com.seltavex.libraryframework.base.BaseActivity;
import com.seltavex.libraryframework.bus.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 根据推送消息类型跳转到对应页面
 */
@Route(path = "/zjy/StuCheckDetailActivity")
public class StuCheckDetailActivity extends BaseActivity {
    /**
     * Notification type copied from the parsed payload; it selects the branch in initView.
     */
    private int mType;
    private PushNotifyBean bean;
    private String json;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The push payload arrives as a JSON string, not as a Parcelable bean, so it is parsed
        // here.
        json = getIntent().getStringExtra("ykt_bundle_data");
        bean = new Gson().fromJson(json, PushNotifyBean.class);
        // initView runs straight from onCreate because the activity only routes and never shows a
        // view of its own.
        initView();
    }

    @Override
    public void initView() {
        mType = bean.getType();
        Bundle bundle = new Bundle();
        // The course bean carries only the two ids and the system type from the push, which is
        // enough for the detail screens to load the course. It is stored under its own TAG key.
        BeanStuCourseBase.BeanStuCourse beanStuCourse = new BeanStuCourseBase.BeanStuCourse();
        beanStuCourse.setCourseOpenId(bean.getCourseOpenId());
        beanStuCourse.setOpenClassId(bean.getOpenClassId());
        beanStuCourse.setCourseSystemType(bean.getCourseSystemType());
        bundle.putParcelable(BeanStuCourseBase.BeanStuCourse.TAG, beanStuCourse);

        // One event object is prepared up front, but only the branches that open a class-detail
        // tab post it.
        MessageEvent mMessageEvent = new MessageEvent();
        mMessageEvent.setKey("location_fragment");

        if (mType == 2) {
            startActivity(NoticeActivity.class, bundle);
        } else if (mType == 1) {
            // The "location" extra and the event payload must name the same tab index: 0 here, 2
            // for type 3, 3 for type 4.
            bundle.putInt("location", 0);
            startActivity(StudentClassDetailActivity.class, bundle);
            mMessageEvent.setObj("0");
            EventBus.getDefault().post(mMessageEvent);
        } else if (mType == 3) {
            bundle.putInt("location", 2);
            startActivity(StudentClassDetailActivity.class, bundle);
            mMessageEvent.setObj("2");
            EventBus.getDefault().post(mMessageEvent);
        } else if (mType == 4) {
            bundle.putInt("location", 3);
            startActivity(StudentClassDetailActivity.class, bundle);
            mMessageEvent.setObj("3");
            EventBus.getDefault().post(mMessageEvent);
        } else if (mType == 5) {
            // Type 5 ignores the bundle and passes the two ids as separate string extras on the
            // route.
            ARouter.getInstance().build("/faceteach/StuStatisticsActivity")
                    .withString("ykt_course_open_id", bean.getCourseOpenId())
                    .withString("ykt_open_class_id", bean.getOpenClassId())
                    .navigation();
        }
        // Every branch ends here, including unmatched types, so the activity never stays on the
        // back stack.
        finish();
    }
}
