/*
 * Defines the status lookup between the video screens and their presenter.
 */
package com.rallevel.resourcecenter.app.zjy.video;

import com.rallevel.resourcecenter.bean.BeanVideoStatus;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Contract of the ZJY video screens: the transcoding status picks the addresses to play. Unlike
 * the MOOC contract it has no quiz, and an unfinished or failed status has its own callback, on
 * which the screens play the plain preview address.
 */
public interface VideoContract {

    interface IView extends BaseView {
        /**
         * VideoFragment also calls this itself with null for audio, meaning the preview address
         * should be played.
         */
        void getVideoStatusSuccess(BeanVideoStatus beanVideoStatus);

        /**
         * The message may be empty; VideoFragment does not show it.
         */
        void getVideoStatusFailed(String message);
    }

    interface IPresenter extends BasePresenter<IView> {
        /**
         * statusUrl becomes the Retrofit base URL, so it must end with "/".
         */
        void getVideoStatus(String statusUrl);
    }
}
