/*
 * Pairs the group-member screen's view and presenter: a getGroupStuByGroupId call on the presenter
 * is answered through getGroupStuByGroupIdSuccess on the view, with messages going through
 * BaseView.
 */
package com.rallevel.webcenter.app.zjy.student.homework.doannex.member;

import com.rallevel.webcenter.app.zjy.teacher.homework.groupreview.bean.BeanGroupMemberBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface AnnexMemberContract {

    interface View extends BaseView {

        void getGroupStuByGroupIdSuccess(BeanGroupMemberBase bean);

    }

    interface Presenter extends BasePresenter<View> {

        void getGroupStuByGroupId(String courseOpenId,String openClassId);

    }
}
