/*
 * Requests score statistics for one exam and passes them to the attached view. The request carries
 * the course, class and exam ids, the current user id from GlobalVariables, a type, a key and a
 * sort flag, and runs through the shared scheduler and exception transformers.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.gradedetail;

import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class GradeDetailPresenter extends BasePresenterImpl<IGradeDetailContract.View>
        implements IGradeDetailContract.Presenter {
    @Override
    public void getStuSocreStatistics(String courseOpenId, String openClassId, String examId, int type, String key, boolean isPosSort) {
        // isPosSort is sent as an int: 1 for true, 0 for false.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getStuSocreStatistics(courseOpenId, openClassId,examId,GlobalVariables.getUserId(),type,key,isPosSort?1:0)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<GradeDetail>(getView(), detail -> {
                        // The view can detach while the request is in flight, and getView() then
                        // returns null, so the result is dropped instead of dereferenced.
                        if(getView()==null){
                            return;
                        }
                        // Only code 1 counts as success; any other code shows the server's msg as
                        // a message.
                        if(detail.getCode()==1) {
                            getView().getStuSocreStatisticsSuccess(detail);
                        }else {
                            getView().showMessage(detail.getMsg());
                        }
                }));
    }
}
