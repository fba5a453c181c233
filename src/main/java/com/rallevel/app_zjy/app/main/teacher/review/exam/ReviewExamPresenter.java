/*
 * Fetches a teacher's homework and exam lists awaiting review, plus the teacher's classes and
 * courses, and hands each result to the bound view. Every request reads the user id from Constant,
 * passes through the same three RxUtils transformers and a BaseObserver, and then checks that the
 * view is still attached before touching it. A response code of 1 counts as success; any other
 * code shows the server message instead. The two paged list calls also mark the view's page as
 * noData when a page comes back short, which tells the caller that nothing more is left to load.
 */
package com.rallevel.app_zjy.app.main.teacher.review.exam;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

public class ReviewExamPresenter extends BasePresenterImpl<ReviewExamContract.IView> implements ReviewExamContract.IPresenter {

    /**
     * Retrofit service created once per presenter and reused by all four requests.
     */
    private ZjyHttpService mHttpService;

    public ReviewExamPresenter() {
        mHttpService = RetrofitClient.getInstance().create(ZjyHttpService.class);
    }

    @Override
    public void getCheckHomeworkList(String interactionType, String classId, String courseId, String page) {
        // The user id is read from Constant at call time rather than passed in, and page is
        // forwarded unchanged as a string.
        mHttpService.getCheckHomeworkList(Constant.getUserId(),interactionType, classId, courseId, page)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), base -> {
                    // The response can arrive after the view has detached, so each callback
                    // returns early instead of calling into a null view.
                    if (getView() == null){
                        return;
                    }
                    if (base.getCode() == 1){
                        getView().getCheckHomeworkListSuccess(base);
                        // A null list or fewer than 10 rows is treated as the last page. For
                        // example, 7 homework rows are delivered and then noData is set, while
                        // exactly 10 rows leave paging open.
                        if (base.getHomeworkList() == null || base.getHomeworkList().size() < 10){
                            getView().setCurrentPage(PageType.noData);
                        }
                    }else {
                        getView().showMessage(base.getMsg());
                    }
                }));
    }

    @Override
    public void getCheckExamList(String interactionType, String classId, String courseId, String page) {
        mHttpService.getCheckExamList(Constant.getUserId(), interactionType, classId, courseId, page)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), base -> {
                    if (getView() == null){
                        return;
                    }
                    if (base.getCode() == 1){
                        getView().getCheckExamListSuccess(base);
                        // Applies the same last-page rule as the homework list, here to the exam
                        // list.
                        if (base.getExamList() == null || base.getExamList().size() < 10){
                            getView().setCurrentPage(PageType.noData);
                        }
                    }else {
                        getView().showMessage(base.getMsg());
                    }
                }));
    }

    @Override
    public void getMyClassList(String page) {
        mHttpService.getMyClassList(Constant.getUserId(), page)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), base -> {
                    if (getView() == null){
                        return;
                    }
                    if (base.getCode() == 1){
                        // Only the class list is passed on, not the whole response as the two
                        // paged calls do.
                        getView().getMyClassListSuccess(base.getClassList());
                    }else {
                        getView().showMessage(base.getMsg());
                    }
                }));
    }

    @Override
    public void getMyCourseList() {
        mHttpService.getMyCourseList(Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), base -> {
                    if (getView() == null){
                        return;
                    }
                    if (base.getCode() == 1){
                        getView().getMyCourseListSuccess(base.getCourseList());
                    }else {
                        getView().showMessage(base.getMsg());
                    }
                }));
    }
}
