/*
 * Pairs the main course screen with its presenter: the presenter fetches recent study data and a
 * study entry's resource, then hands each result back through the matching View callback,
 * returning the list it was given.
 */
package com.rallevel.app_mooc.app.main;

import com.rallevel.app_mooc.bean.BeanRecentStudy;
import com.seltavex.compentservice.bean.BeanMoocRes;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

import java.util.List;

public interface MoocContract {
    interface View extends BaseView{
        void onRecentStudySuccess(List<BeanRecentStudy> data);
        void loadResSuccess(BeanMoocRes data, List<BeanRecentStudy.LastStudyBean> list);
    }
    interface Presenter extends BasePresenter<View>{
        void getMyRecentStudyList();

        void loadRes(List<BeanRecentStudy.LastStudyBean> list);
    }
}
