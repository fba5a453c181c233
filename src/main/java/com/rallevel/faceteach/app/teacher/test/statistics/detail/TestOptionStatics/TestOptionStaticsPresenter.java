/*
 * Fetches one question's per-option student statistics through the Retrofit service and reports
 * back to the view. The call goes through the shared scheduler, lifecycle-binding and exception
 * transformers, in that order, before BaseObserver subscribes. onNext forwards the bean only when
 * the view still exists and the response code is 1; otherwise it shows a failure message.
 */
package com.rallevel.faceteach.app.teacher.test.statistics.detail.TestOptionStatics;

import com.rallevel.faceteach.app.teacher.test.bean.basebean.TestOptionStaticsBean;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/*
  *@描述： 选项统计presenter
*/
public class TestOptionStaticsPresenter extends BasePresenterImpl<TestOptionStaticsContract.View> implements TestOptionStaticsContract.Presenter{

    @Override
    public void getOptionStuStatis(String activityId, String questionId, String courseOpenId, String classTestId) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getOptionStuStatis(activityId,questionId,courseOpenId,classTestId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<TestOptionStaticsBean>() {
                    @Override
                    public void onNext(TestOptionStaticsBean bean) {
                        // The view may already be detached when the response arrives; the result
                        // is then dropped.
                        if (getView() == null) {
                            return;
                        }
                        // Code 1 means success. Any other code shows "请求失败" (request failed) and
                        // leaves the list as it was.
                        if (bean.getCode() == 1){
                            getView().getOptionStuStatisSuccess(bean);
                        }else {
                            getView().showMessage("请求失败");
                        }
                    }
                }));
    }
}
