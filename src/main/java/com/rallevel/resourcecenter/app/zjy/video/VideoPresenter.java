/*
 * Asks a resource's own status service for a video's transcoding state and passes the verdict to
 * the view. getVideoStatus builds a one-off Retrofit client whose base address is the given status
 * URL, calls ResHttpService.getVideoStatus on it, applies the RxUtils scheduler and lifecycle
 * transformers, and ends in getVideoStatusSuccess or getVideoStatusFailed. Nothing is kept between
 * calls.
 */
package com.rallevel.resourcecenter.app.zjy.video;

import com.rallevel.resourcecenter.bean.BeanVideoStatus;
import com.rallevel.resourcecenter.http.ResHttpService;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoPresenter extends BasePresenterImpl<VideoContract.IView> implements VideoContract.IPresenter {

    @Override
    public void getVideoStatus(String statusUrl) {
        // Without an attached view there is nobody to tell, so no client is built and nothing is
        // requested.
        if (mView == null) {
            return;
        }
        Retrofit retrofit;
        // Retrofit's baseUrl throws for a null or malformed address, or one whose path does not
        // end in a slash; catching RuntimeException turns that into a failure report instead of a
        // crash.
        try {
            // The status address of the resource is the base, so the request goes to the
            // transcoding host rather than the platform.
            retrofit = new Retrofit.Builder()
                    .baseUrl(statusUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        } catch (RuntimeException e) {
            getView().getVideoStatusFailed(e.getMessage());
            return;
        }
        // If the lifecycle binding disposes the request first, neither view callback runs.
        retrofit.create(ResHttpService.class)
                .getVideoStatus()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new Observer<BeanVideoStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BeanVideoStatus beanVideoStatus) {
                        // The view can detach while the request is in flight, so it is checked
                        // again on arrival.
                        if (getView() == null) {
                            return;
                        }
                        // Only a finished transcoding (status 2) gives the quality list.
                        if (beanVideoStatus.getStatus() == 2 && beanVideoStatus.getArgs() != null) {
                            getView().getVideoStatusSuccess(beanVideoStatus);
                        } else {
                            // Any other status, or status 2 without args, fails with the service's
                            // own message, which may be null.
                            getView().getVideoStatusFailed(beanVideoStatus.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An unreachable status service still lets the video play from its preview.
                        if (getView() != null) {
                            getView().getVideoStatusFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
