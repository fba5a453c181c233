/*
 * Runs the three server requests behind the add-question screen and delivers each reply to the
 * view. These are a page of fixed questions for a course (filtered by question type and keyword),
 * the info string for one question, and a course's knowledge list. Every method follows the same
 * path: create FaceTeachService from the shared RetrofitClient, pass the call through three
 * RxUtils transformers, and subscribe a BaseObserver. That observer's onNext treats code 1 as
 * success and shows the server's msg for any other code.
 */
package com.rallevel.faceteach.app.teacher.addques;

import com.rallevel.faceteach.app.teacher.test.bean.KnowledgeListBean;
import com.rallevel.faceteach.app.teacher.test.bean.SubjectQuestionBean;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AddOneQuestionPresenter extends BasePresenterImpl<AddOneQuestionContract.View>
    implements AddOneQuestionContract.Presenter {
  @Override public void getCourseFixedQuestionList(String courseId, int questionType,
      String keyword, int pageNo) {
    // The transformer order is the same in every method: schedulers first, then the binding to
    // getLifeCycle(), then exception handling.
    RetrofitClient.getInstance().create(FaceTeachService.class)
        .getCourseFixedQuestionList(courseId, questionType, keyword, pageNo)
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
        .compose(RxUtils.exceptionTransformer())
        .subscribe(new BaseObserver<SubjectQuestionBean>(getView(),
            new ObserverOnNext<SubjectQuestionBean>() {
              @Override public void onNext(SubjectQuestionBean bean) {
                // The view can be detached by the time the reply arrives; without this check the
                // calls below would run on null.
                if (getView() == null) return;
                // Example: a reply with code 0 shows its msg as a message and never reaches
                // getCourseFixedQuestionListSuccess.
                if (bean.getCode() == 1) {
                  getView().getCourseFixedQuestionListSuccess(bean);
                } else {
                  getView().showMessage(bean.getMsg());
                }
              }
            }));
  }

  @Override public void getQueInfoString(String queId, String type) {
    // Same pipeline; on success the whole BeanBase is handed to the view without being unpacked
    // here.
    RetrofitClient.getInstance().create(FaceTeachService.class)
        .getQueInfoString(queId, type)
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
        .compose(RxUtils.exceptionTransformer())
        .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
          @Override public void onNext(BeanBase base) {
            if (getView() == null) return;
            if (base.getCode() == 1) {
              getView().getQueInfoStringSuccess(base);
            } else {
              getView().showMessage(base.getMsg());
            }
          }
        }));
  }

  @Override public void getKnowledgeList(String courseId) {
    // Needs only the course id; the knowledge list is delivered as one KnowledgeListBean.
    RetrofitClient.getInstance().create(FaceTeachService.class)
        .getKnowledgeList(courseId)
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
        .compose(RxUtils.exceptionTransformer())
        .subscribe(new BaseObserver<KnowledgeListBean>(getView(),
            new ObserverOnNext<KnowledgeListBean>() {
              @Override public void onNext(KnowledgeListBean bean) {
                if (getView() == null) return;
                if (bean.getCode() == 1) {
                  getView().getKnowledgeListSuccess(bean);
                } else {
                  getView().showMessage(bean.getMsg());
                }
              }
            }));
  }
}
