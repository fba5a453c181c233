/*
 * Loads preview data for the annex screen and hands it to the attached view. Each method builds a
 * WebHttpService through RetrofitClient and runs the request through the RxUtils scheduler,
 * lifecycle and exception transformers. A response code of 1 goes to
 * getStuFileHomeworkPreviewSuccess, and any other code shows the response message. The homework
 * path also copies each commentary file's docTitles into its fileName before passing the data on.
 */
package com.rallevel.webcenter.app.zjy.student.homework.preannex;

import com.rallevel.webcenter.app.zjy.teacher.homework.BeanAnnexDoc;
import com.rallevel.webcenter.app.zjy.teacher.homework.BeanPreviewAnnexBase;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class PreviewAnnexPresenter extends BasePresenterImpl<PreviewAnnexContract.View> implements PreviewAnnexContract.Presenter {

    @Override
    public void getStuFileHomeworkPreview(String studentCourseId, String schoolClassId, String homeworkId,String homeworkStuId) {
        WebHttpService service = RetrofitClient.getInstance().create(WebHttpService.class);
        // The service receives the class id first, then the course id, the homework id, the user
        // id from Constant, the student record id and the constant 1.
        service.getStuFileHomeworkPreview(schoolClassId,studentCourseId,homeworkId,
                Constant.getUserId(), homeworkStuId,1)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanPreviewAnnexBase>(getView(),baseBean -> {
                    // The view can detach while the request is in flight, so the result is dropped
                    // when no view is attached.
                    if (getView() == null) {
                        return;
                    }
                    if (baseBean.getCode() == 1) {
                        // The fragment labels rows by fileName, so without this copy commentary
                        // files would show the unnamed-file placeholder.
                        if (baseBean.getData().getCommentaryFileData() != null) {
                            for(BeanAnnexDoc child:baseBean.getData().getCommentaryFileData()){
                                child.setFileName(child.getDocTitles());
                            }
                        }
                        getView().getStuFileHomeworkPreviewSuccess(baseBean);
                    } else {
                        getView().showMessage(baseBean.getMsg());
                    }
                }));
    }

    @Override
    public void getStuPreviewFromExamEnd(String examId, String studentExamId) {
        WebHttpService service = RetrofitClient.getInstance().create(WebHttpService.class);
        // Same flow as the homework request, but the user id comes from GlobalVariables, the
        // trailing argument is 2, and no file names are rewritten.
        service.getStuPreviewFromExamEndAnnex(examId,studentExamId, GlobalVariables.getUserId(),2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanPreviewAnnexBase>() {
                    @Override
                    public void onNext(BeanPreviewAnnexBase examBean) {
                        if (getView() == null) {
                            return;
                        }
                        if (examBean.getCode() == 1) {
                            getView().getStuFileHomeworkPreviewSuccess(examBean);
                        } else {
                            getView().showMessage(examBean.getMsg());
                        }
                    }
                })
        );
    }
}
