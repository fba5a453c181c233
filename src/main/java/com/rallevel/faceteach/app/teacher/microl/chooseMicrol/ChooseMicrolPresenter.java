/*
 * Choose-micro-lesson presenter that adds nothing beyond what BasePresenterImpl supplies.
 */
package com.rallevel.faceteach.app.teacher.microl.chooseMicrol;

import com.seltavex.libraryframework.mvp.BasePresenterImpl;

public class ChooseMicrolPresenter extends BasePresenterImpl<ChooseMicrolContract.View> implements ChooseMicrolContract.Presenter {

}
