/*
 * Defines the MVP contract for an ICVE video's watch progress. The presenter fetches the seconds
 * already watched for a cell and hands them to the view, and it separately saves a new watched
 * length.
 */
package com.rallevel.resourcecenter.app.icve.video;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * An ICVE video's watch progress: read where the learner got to, save how far he got.
 */
public interface IcveVideoContract {

    interface View extends BaseView {
        /**
         * length: the seconds watched so far.
         */
        void getVideoLengthSuccess(long length);
    }

    interface Presenter extends BasePresenter<View> {
        void getVideoLength(String cellId, String courseId);

        /**
         * The view has no callback for this save, so its result never reaches the view.
         */
        void updataDur(String cellId, long length);
    }
}
