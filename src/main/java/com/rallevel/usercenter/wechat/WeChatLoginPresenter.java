/*
 * Sends the bind request with the typed credentials plus the unionid and nickname, then interprets
 * the returned UserEntity. A code of 1 stores the user and a role value in GlobalVariables and
 * reports success to the view; any other code only logs and shows the server message.
 */
package com.rallevel.usercenter.wechat;

import android.annotation.SuppressLint;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class WeChatLoginPresenter extends BasePresenterImpl<WeChatLoginContract.View> implements WeChatLoginContract.Presenter {
    public static final String TAG = "WeChatLoginPresenter";

    @SuppressLint("CheckResult")
    @Override
    public void bindingWaChat(String username, String pwd, String unionid, String nickname) {
        // The call passes through the two RxUtils transformers and a ProgressObserver tied to this
        // presenter's lifecycle and view; only a delivered value reaches getUserInfo.
        RetrofitClient.getInstance().create(UserCenterHttpService.class).bindingWaChat(username, pwd, unionid, nickname)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ProgressObserver<UserEntity>(getLifeCycle(), getView(), value -> {
                    getUserInfo(value);
                }));
    }

    protected void getUserInfo(UserEntity userEntity) {
        KLog.e(TAG, "value is " + userEntity.toString());
        // An unrecognised user type still counts as success here: both roles become -1 and the
        // message is shown, but bindingWaChatSuccess still follows.
        if (userEntity.getCode() == 1) {//1成功
            GlobalVariables.setLocalUserInfo(userEntity);
            // 角色类型: 1教师, 2学生
            switch (userEntity.getUserType()) {
                // Example: userType 9 falls through to this group, so login role and role both
                // become 0; userType 6 falls into the next group and sets both to 1.
                case 2://学生
                case 9:
                case 10:
                case 11:
                case 12:
                case 14:
                case 15:
                    GlobalVariables.setLoginRole(0);
                    GlobalVariables.setRole(0);
                    break;
                case 1://老师
                case 6:
                case 7:
                    GlobalVariables.setLoginRole(1);
                    GlobalVariables.setRole(1);
                    break;
                default:
                    GlobalVariables.setLoginRole(-1);
                    GlobalVariables.setRole(-1);
                    getView().showMessage(userEntity.getMsg());
                    break;
            }

            // The view may have been detached by the time the response arrives, hence the null
            // check.
            if (getView() != null)
                getView().bindingWaChatSuccess(userEntity);
        } else {
            KLog.e(TAG, "msg is " + userEntity.getMsg());
            if (getView() != null)
                getView().showMessage(userEntity.getMsg());
        }
    }
}
