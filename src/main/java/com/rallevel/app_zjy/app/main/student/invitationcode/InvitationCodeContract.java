/*
 * Defines the two sides of the code-entry screen: the presenter takes a typed code and runs a room
 * lookup or a class join request, and the view receives the room id, the join outcome or a
 * message.
 */
package com.rallevel.app_zjy.app.main.student.invitationcode;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface InvitationCodeContract {
    interface Presenter extends BasePresenter<View> {
        void getRoomIdByCode(String code);

        void stuJoinOpenClassByCode(String code);

    }

    interface View extends BaseView {

        void getBarrageRoomId(String barrageRoomId);

        /**
         * Called by the presenter when the join reply carries code 1.
         */
        void stuJoinOpenClassByCodeSuccess(BeanBase beanBase);

        /**
         * Called by the presenter when the join reply carries code 2.
         */
        void stuJoinOpenClassByCodeSecondSuccess(BeanBase beanBase);
    }
}
