/*
 * Declares how the add-homework screen and its presenter talk: the presenter loads the homework of
 * a course offering and saves a chosen set for a face-teaching session, and the view gets the
 * list, or a success or failure message for the save.
 */
package com.rallevel.faceteach.app.teacher.addhomework;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface AddHomeWorkContract {
    interface View extends BaseView{

        void getHomeworkListSuccess(HomeworkBean data);

        void saveFaceTeachHomeworkSuccess(String msg);

        void saveFaceTeachHomeworkFailed(String msg);
    }

    interface Presenter extends  BasePresenter<View>{
        void getHomeworkList(String openId);

        /**
         * The fragment passes homeworkIds as one comma-joined string, for example "a7,b2".
         */
        void saveFaceTeachHomework(String courseOpenId, String id, String homeworkIds,String classState);
    }
}
