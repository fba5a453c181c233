/*
 * MVP contract for answering homework question by question: the presenter fetches the assignment,
 * saves single answers and saves the whole assignment with a type, and the view gets one success
 * callback for each.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.dohomework;

import com.rallevel.app_icve.app.maindetail.coursedetail.bean.IcveStuHomework;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface DoHomeworkContract {
    interface IPresenter extends BasePresenter<IView> {
        void getAssignmentPreview(String assignmentId);

        void saveHomeworkQuestionAnswer(String assignmentId, String questionId, String answer);

        void saveAssignmentInfo(String assignmentId, int type);

    }

    interface IView extends BaseView {
        void getAssignmentPreviewSuccess(IcveStuHomework icveStuHomework);

        /**
         * The saved ids and answer are passed back so the view knows which answer was stored.
         */
        void saveHomeworkQuestionAnswerSuccess(String assignmentId, String questionId, String answer);

        void saveAssignmentInfoSuccess(String msg);
    }
}
