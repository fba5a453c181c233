/*
 * Sends the exam id, student id and token to the server and forwards the Authenticate reply to the
 * view. ProgressObserver receives the lifecycle and the view together with the lambda that handles
 * each reply.
 */
package com.seltavex.compentservice.commonInterface.preventcheat;

import com.seltavex.compentservice.commonInterface.CommonInterface;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class IsAuthenticatePresenter extends BasePresenterImpl<IsAuthenticateContract.View>
        implements IsAuthenticateContract.Presenter {

    @Override
    public void getExamIsAuthenticate(String examId, String studentId, String checkToken) {
        RetrofitClient.getInstance().create(CommonInterface.class)
                .getExamIsAuthenticate(examId, studentId, checkToken)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ProgressObserver<Authenticate>(getLifeCycle(), getView(),
                        authenticate -> {
                            // The view may have detached while the request ran; stop here rather
                            // than call into null.
                            if (getView() == null) {
                                return;
                            }
                            // Only code 1 reaches getExamIsAuthenticateSuccess; any other code
                            // shows msg instead, so this presenter never hands a failed
                            // Authenticate to the view.
                            if (authenticate.getCode() == 1) {//返回正常
                                getView().getExamIsAuthenticateSuccess(authenticate);
                            } else {
                                getView().showMessage(authenticate.getMsg());
                            }
                        }));
    }
}
