/*
 * Declares the view and presenter pair for deleting a commentary file by Id. The position is
 * passed in and handed back with the response so the view knows which item the result is for.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.addgroup;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface AddGroupContract {
  interface View extends BaseView {

    void deleteSuccess(BeanBase data, int position);
  }

  interface Presenter extends BasePresenter<View> {

    void deleteCommentaryFileById(String Id, int position);

  }


}
