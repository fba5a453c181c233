/*
 * Presenter that only fills the generic slot of DataDetailFragment and adds nothing to its base
 * class.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.datadetail;

import com.seltavex.libraryframework.mvp.BasePresenterImpl;

public class DataDetailPresenter extends BasePresenterImpl<IDataDetailContract.View> implements IDataDetailContract.Presenter {
}
