/*
 * Pairs the image-text screen with a presenter that looks up a cell's content address.
 */
package com.rallevel.resourcecenter.app.zjy.graphic;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface GraphicContract {

    interface View extends BaseView {
        /**
         * Called only for code 1.
         */
        void getImgTextUrlSuccess(BeanGraphicBase bean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Asks for the address of one cell of the given course.
         */
        void getImgTextUrl(String openCourseId, String cellId);
    }
}
