/*
 * Declares the view and presenter of a student face-teach screen. The presenter requests one day's
 * list for a course and class, and a date map for a period given by start and end dates; the view
 * receives each result.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.student;

import com.seltavex.compentservice.bean.BeanStuFaceTeachBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

import java.util.HashMap;

public interface FaceTeachContract {
    interface View extends BaseView {
        void getStuFaceTeachListSuccess(BeanStuFaceTeachBase beanStuFaceTeachBase);

        void getFaceTeachDateSuccess(HashMap<String, String> hashMap);
    }

    interface Presenter extends BasePresenter<View> {
        void getStuFaceTeachList(String courseOpenId, String openClassId, String teachDay);

        void getFaceTeachDate(int day, String longStartDate, String courseOpenId, String endDate, String openClassId);
    }
}
