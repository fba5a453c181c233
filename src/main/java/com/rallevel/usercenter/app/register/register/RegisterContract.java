package com.rallevel.usercenter.app.register.register;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Pairs the registration screen with its presenter.
 */
public interface RegisterContract {

    interface View extends BaseView {
        /**
         * 返回注册结果
         */
        void registeredUserSuccess(BeanBase beanBase);

        void registeredUserInvaild();
    }


    interface Presenter extends BasePresenter<View> {
        /**
         * 发起注册用户请求
         */
        void registeredUser(String schoolCode, String studentNum, String studentName, String pwd,
                            String email, String mobile, String citizenId, String birthDay, String nation,
                            String province, int sex, int role, String schoolSysCode, int graduationType,
                            String organization, String major, String address, String zipCode,
                            String selfEvaluation, String captchaCode, String captchaId, int reg_source);
    }
}
