/*
 * Issues the class-activity network requests for the LessonTeach view and routes each response to
 * the matching view callback. Each method creates the FaceTeachService from RetrofitClient, adds
 * the current user id, runs its chain through the shared scheduler and exception transformers, and
 * ends in an observer that returns early when no view is attached. A response code of 1 counts as
 * success and is passed to the view; any other code only shows the response message.
 */
package com.rallevel.faceteach.app.student;

import com.rallevel.faceteach.bean.BeanStuClassActivityBase;
import com.rallevel.faceteach.bean.IsAttend;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyCellInfoBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class LessonTeachPresenter extends BasePresenterImpl<LessonTeachContract.View> implements LessonTeachContract.Presenter {

    @Override
    public void getStuFaceActivityList(String activityId, int classState, String openClassId) {

        RetrofitClient.getInstance().create(FaceTeachService.class).newGetStuFaceActivityList(activityId,Constant.getUserId(),classState,openClassId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanStuClassActivityBase>() {
                    @Override
                    public void onNext(BeanStuClassActivityBase beanBase) {
                        if(getView() ==null){
                            return;
                        }
                        if (beanBase.getCode() == 1) {
                            getView().StuFaceActivityListSuccess(beanBase);
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }

    /**
     * Two-step request not declared in the contract, so callers need the concrete presenter: it
     * first asks whether the user may study cellId in classId, then, only if that answer has code
     * 1, loads the cell info for resourceId.
     */
    public void IsStudyCellPower(String classId, String cellId,String resourceId){
        // This first call takes the user id from GlobalVariables, while the other requests in this
        // class use Constant.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .IsStudyCellPower(classId, GlobalVariables.getUserId(),cellId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .flatMap(new Function<BeanBase, ObservableSource<BeanZjyCellInfoBase>>() {
                    @Override
                    public ObservableSource<BeanZjyCellInfoBase> apply(BeanBase beanBase) throws Exception {
                        // On success the inner request is returned, so flatMap switches to its
                        // result.
                        if (beanBase.getCode() == 1) {
                            return RetrofitClient.getInstance().create(FaceTeachService.class)
                                    .getCellInfoByCellId(resourceId, Constant.getUserId(),classId, 2,0)
                                    .compose(RxUtils.schedulersTransformer())
                                    .compose(RxUtils.bindToLifecycle(getLifeCycle()));
                        } else {
                            // On refusal a placeholder result with code 0 and the permission
                            // message is emitted, so the single subscriber below shows that
                            // message without a second request.
                            BeanZjyCellInfoBase bean = new BeanZjyCellInfoBase();
                            bean.setCode(0);
                            bean.setMsg(beanBase.getMsg());
                            return Observable.just(bean);
                        }
                    }
                }).subscribe(new ProgressObserver<>(getLifeCycle(),getView(), beanZjyCellInfoBase -> {
            if(getView() ==null){
                return;
            }
            // getCellInfoByCellIdSuccess is reached only when both steps return code 1.
            if (beanZjyCellInfoBase.getCode() == 1) {
                getView().getCellInfoByCellIdSuccess(beanZjyCellInfoBase);
            } else {
                getView().showMessage(beanZjyCellInfoBase.getMsg());
            }
        }));
    }


    @Override
    public void isJoinActivities(String activityId, String openClassId, String typeId, int type) {
        RetrofitClient.getInstance().create(FaceTeachService.class).isJoinActivities(activityId,openClassId,Constant.getUserId(),typeId,type)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ProgressObserver<>(getLifeCycle(),getView(),new ObserverOnNext<IsAttend>() {
                    @Override
                    public void onNext(IsAttend beanBase) {
                        if(getView() ==null){
                            return;
                        }
                        if (beanBase.getCode() == 1) {
                            // The response itself has no class type, so the requested type is
                            // stamped onto it before it goes to the view.
                            beanBase.setType(type);
                            getView().isJoinActivitiesResult(beanBase);
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void isCanAnswer(String courseOpenId, String openClassId, int questionType, String hkOrExamId) {
        // questionType and hkOrExamId go to the server with the ids and user id; questionType is
        // also handed back to the view with a successful response.
        RetrofitClient.getInstance().create(FaceTeachService.class).isCanAnswer(courseOpenId,openClassId,Constant.getUserId(),questionType,hkOrExamId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ProgressObserver<>(getLifeCycle(),getView(),new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if(getView() ==null){
                            return;
                        }
                        if (beanBase.getCode() == 1) {
                            getView().isCanAnswerSuccess(beanBase,questionType);
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }
}
