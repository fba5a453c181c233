/*
 * Inherits all presenter behavior from the framework base and adds no methods.
 */
package com.rallevel.app_mooc.app.course.hwexam.record.list;

import com.seltavex.libraryframework.mvp.BasePresenterImpl;

public class RecordListPresenter extends BasePresenterImpl<RecordListContract.View> implements RecordListContract.Presenter {
}
