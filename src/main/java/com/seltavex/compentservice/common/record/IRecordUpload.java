/*
 * Declares the MVP contract for publishing a recorded lesson: the presenter takes the lesson
 * content as JSON and reports success to the view with a message.
 */
package com.seltavex.compentservice.common.record;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface IRecordUpload {
    interface IView extends BaseView {
        void recordUploadSuccess(String msg);
    }
    interface IPresenter extends BasePresenter<IView>{
        void startUpload(String lessonContentJson);
    }
}
