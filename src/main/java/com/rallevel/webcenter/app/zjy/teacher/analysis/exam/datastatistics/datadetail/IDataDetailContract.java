/*
 * Pairs the tab container's view and presenter types. Neither interface declares any method beyond
 * its base.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.datadetail;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface IDataDetailContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
    }
}
