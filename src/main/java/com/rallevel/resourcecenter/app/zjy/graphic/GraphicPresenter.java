/*
 * Fetches one image-text cell over Retrofit and hands the reply to the attached view.
 */
package com.rallevel.resourcecenter.app.zjy.graphic;

import com.rallevel.resourcecenter.http.ResHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class GraphicPresenter extends BasePresenterImpl<GraphicContract.View> implements GraphicContract.Presenter {

    @Override
    public void getImgTextUrl(String openCourseId, String cellId) {
        // Without an attached view no request is made.
        if(mView == null) {
            return;
        }

        // The request is tied to the presenter's lifecycle and passed through the RxUtils thread
        // and exception transformers before BaseObserver receives it.
        RetrofitClient.getInstance().create(ResHttpService.class)
                .getImgTextUrl(openCourseId,cellId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanGraphicBase>() {
                    @Override
                    public void onNext(BeanGraphicBase value) {
                        // The reply can arrive after the view has detached, so the view is checked
                        // again.
                        if (getView() == null) {
                            return;
                        }

                        // Only code 1 reaches getImgTextUrlSuccess; any other code sends msg to
                        // showMessage, which GraphicFragment shows as a toast.
                        if (value.getCode() == 1){
                            getView().getImgTextUrlSuccess(value);
                        }else {
                            getView().showMessage(value.getMsg());
                        }
                    }
                }));
    }
}
