/*
 * MVP contract for homework answered by attaching a file: the presenter loads the assignment
 * preview and saves the assignment with a state, file url and file name, and each success comes
 * back through the matching view callback.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface IAnnexHomeworkContract {
    interface View extends BaseView{
        void getAssignmentPreviewSuccess(AnnexHomework annexHomework);

        void saveAssignmentInfoSuccess(BeanBase beanBase);
    }

    interface Presenter extends BasePresenter<View>{
        void getAssignmentPreview(String assignmentId);
        void saveAssignmentInfo(String assignmentId,int STATE, String url, String fileName);
    }
}
