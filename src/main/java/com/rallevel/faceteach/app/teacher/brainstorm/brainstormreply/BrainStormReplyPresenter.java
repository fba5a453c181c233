/*
 * Fetches the student replies for one brainstorm and saves a score for a single reply. Each call
 * builds a Retrofit request from the shared RetrofitClient, runs it through scheduler, lifecycle
 * and exception transformers, and delivers the result to the attached view through BaseObserver. A
 * response code of 1 counts as success and goes to the view's matching success callback. Any other
 * code shows the server's msg instead. Both methods follow this same pattern and keep no state
 * beyond what BasePresenterImpl provides.
 */
package com.rallevel.faceteach.app.teacher.brainstorm.brainstormreply;

import com.rallevel.faceteach.app.teacher.brainstorm.bean.BeanBrainStormReplyBase;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class BrainStormReplyPresenter extends BasePresenterImpl<BrainStormReplyContract.View> implements BrainStormReplyContract.Presenter{

    @Override
    public void getBrainStromStuInfo(String brainStormId) {
        // The transformers are applied in a fixed order: thread scheduling first, then binding to
        // the lifecycle from getLifeCycle(), then exception mapping.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getBrainStromStuInfo(brainStormId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBrainStormReplyBase>() {
                    @Override
                    public void onNext(BeanBrainStormReplyBase response) {
                        // The view may have detached while the request was in flight, so the
                        // result is dropped rather than passed to a null view.
                        if (getView() == null) {
                            return;
                        }

                        // Only code 1 is treated as success; every other code, whatever its value,
                        // ends in showMessage with the server's msg.
                        if (response.getCode() == 1) {
                            getView().getBrainStromStuInfoSuccess(response);
                        }else {
                            getView().showMessage(response.getMsg());
                        }
                    }
                }));
    }

    /**
     * The score travels as text and ykt_id is passed through unchanged; the result handling
     * matches the one in BrainStormReplyDetailPresenter.
     */
    @Override
    public void saveStuStormScore(String ykt_id,String replyId,String score){
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .saveStuStormScore(ykt_id,replyId,score)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase response) {
                        if(getView()==null){
                            return;
                        }

                        if(response.getCode()==1){
                            getView().saveStuStormScoreSuccess(response);
                        }else{
                            getView().showMessage(response.getMsg());
                        }
                    }
                }));
    }
}
