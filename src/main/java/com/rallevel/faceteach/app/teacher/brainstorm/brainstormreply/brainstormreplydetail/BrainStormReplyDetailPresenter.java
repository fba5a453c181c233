/*
 * Sends a score for one brainstorm reply to the server and reports the outcome to the detail view.
 * The request is built from the shared RetrofitClient, passed through the scheduler, lifecycle and
 * exception transformers, and answered through BaseObserver. Code 1 calls
 * saveStuStormScoreSuccess, and any other code shows the server's msg.
 */
package com.rallevel.faceteach.app.teacher.brainstorm.brainstormreply.brainstormreplydetail;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class BrainStormReplyDetailPresenter extends BasePresenterImpl<BrainStormReplyDetailContract.View>
        implements BrainStormReplyDetailContract.Presenter{

    @Override
    public void saveStuStormScore(String ykt_id, String replyId, String score) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .saveStuStormScore(ykt_id,replyId,score)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase response) {
                        // If the view detached during the request, the response is dropped instead
                        // of being sent to a null view.
                        if(getView()==null){
                            return;
                        }

                        // Only code 1 counts as a saved score; every other code reaches the user
                        // only as a message.
                        if(response.getCode()==1){
                            getView().saveStuStormScoreSuccess(response);
                        }else{
                            getView().showMessage(response.getMsg());
                        }
                    }
                }));
    }
}
