/*
 * Pairs an empty view interface with a presenter bound to it, adding nothing beyond the framework
 * base types.
 */
package com.rallevel.app_mooc.app.course.hwexam.record.list;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface RecordListContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
