/*
 * Declares the callbacks and requests for the face-teaching calendar screen. The view has two
 * getFaceTeachListSuccess overloads, one taking the teacher bean and one the student bean, and the
 * argument type picks between them.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.teacher;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanStuFaceTeachBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

import java.util.HashMap;

public interface FaceTeachContract {
  interface View extends BaseView {
    void getFaceTeachListSuccess(BeanZjyFaceTeachBase base);

    /**
     * Receives the dates for the requested range; the fragment passes this map to its calendar as
     * mark data.
     */
    void getFaceTeachDateSuccess(HashMap<String, String> dates);

    void getFaceTeachListSuccess(BeanStuFaceTeachBase base);

    void delFaceTeachSuccess(BeanBase base);
  }

  interface Presenter extends BasePresenter<View> {
    /**
     * The fragment passes date as year-month-day with no zero padding.
     */
    void getFaceTeachList(int flag, String date, String CourseOpenId, String openClassId);

    void getFaceTeachDate(
        int flag, String CourseOpenId, String openClassId, String beginTime, String endTime);

    void getStuFaceTeachList(String CourseOpenId, String openClassId, String weekDay);

    /**
     * The fragment passes the id it read at long-press time.
     */
    void delFaceTeach(String id);
  }
}
