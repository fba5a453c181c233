/*
 * Declares the MVP pair for local micro-lessons: the presenter saves a lesson by its video id, and
 * the view receives a success message.
 */
package com.rallevel.usercenter.app.microlesson.local;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface LocalContract {
  interface View extends BaseView {
    void saveTeaMicroLessonDataSuccess(String msg);
  }
  interface Presenter extends BasePresenter<View>{
    void saveTeaMicroLessonData(String videoid);
  }
}
