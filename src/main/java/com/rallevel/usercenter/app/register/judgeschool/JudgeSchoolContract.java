/*
 * Declares the register flow's school step. Presenter requests cover provinces, the cities of a
 * province, a user number check tied to a school, grade and registration source, and a school
 * selection. View callbacks receive the results, including a separate failure callback for the
 * selection.
 */
package com.rallevel.usercenter.app.register.judgeschool;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

import java.util.ArrayList;

public interface JudgeSchoolContract {
  interface View extends BaseView {
    void getProvinceSuccess(JudgeSchoolBean data);
    void getCitySuccess(ArrayList<String> data);
    void checkUserNumSuccess(BeanBase data);
    void selectSchoolSuccess(BeanBase data);
    void selectSchoolFail(BeanBase data);
  }

  interface Presenter extends BasePresenter<View> {
    void getProvince();
    void getCity(String province);
    void checkUserNum(String userNum, String schoolId, String gradeId, int registSource);
    void selectSchool(String userNum);
  }
}
