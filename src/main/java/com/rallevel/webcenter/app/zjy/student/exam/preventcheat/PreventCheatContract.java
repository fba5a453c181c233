/*
 * Pairs the view and presenter of the anti-cheat screen. The presenter asks for a code using five
 * exam and student ids, and the view gets the result back through one success callback.
 */
package com.rallevel.webcenter.app.zjy.student.exam.preventcheat;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface PreventCheatContract {
    interface View extends BaseView{

        void getRandomCodeByExamStuSuccess(PrevenCheatCode prevenCheatCode);
    }

    interface Presenter extends BasePresenter<View>{

        void getRandomCodeByExamStu(String packageId, String examPaperId, String examScheduleId,
                                    String studentId, String auId);
    }
}
