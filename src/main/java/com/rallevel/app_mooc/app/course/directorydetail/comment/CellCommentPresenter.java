/*
 * Loads, posts and deletes task-point comments through MoocHttpService and reports each result to
 * the attached view. Every request passes through the scheduler, exception and lifecycle
 * transformers before a BaseObserver receives the response. A response code of 1 goes to the
 * matching success callback, and any other code shows the server message. For the comment list,
 * dType 3 keeps only comments that are the user's own or open. An empty list switches the page to
 * noData, and the data is still delivered after that.
 */
package com.rallevel.app_mooc.app.course.directorydetail.comment;

import com.rallevel.app_mooc.app.course.directorydetail.bean.BeanCelledCommentBase;
import com.rallevel.app_mooc.http.MoocHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务点评论列表
 */

public class CellCommentPresenter extends BasePresenterImpl<CellCommentContract.View> implements CellCommentContract.Presenter{
    @Override
    public void getCellCommentData(String courseOpenId,
                                   String cellId, final int dType, int page) {
        // No request is sent while no view is attached, because the observer below is built from
        // getView().
        if(getView() == null){
            return;
        }
        // The user id comes from Constant rather than from the caller, and the transformers run in
        // this order: schedulers, exception mapping, then lifecycle binding.
        RetrofitClient.getInstance().create(MoocHttpService.class).getCellCommentData(2, Constant.getUserId(),courseOpenId,cellId,dType,page)
                .compose(RxUtils.<BeanCelledCommentBase>schedulersTransformer())
                .compose(RxUtils.<BeanCelledCommentBase>exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanCelledCommentBase>(getView(), new ObserverOnNext<BeanCelledCommentBase>() {
                    @Override
                    public void onNext(BeanCelledCommentBase baseBean) {
                        // The view can detach between subscribing and the response, so it is
                        // checked again before it is used.
                        if(getView() == null){
                            return;
                        }
                        if(baseBean.getCode()==1){
                            if(dType == 3 && baseBean.getList() != null){
                                // Removal happens on a copy while the original list is iterated,
                                // which keeps the for-each iterator valid. For example, [mine with
                                // isOpen 0, other with isOpen 1, other with isOpen 0] keeps the
                                // first two.
                                List<BeanCelledCommentBase.BeanCelledComment> list = new ArrayList<>(baseBean.getList());
                                for(BeanCelledCommentBase.BeanCelledComment comment:baseBean.getList()){
                                    if(!comment.isIsMine() && comment.getIsOpen()!=1){
                                        list.remove(comment);
                                    }
                                }
                                baseBean.setList(list);
                            }
                            // A null or empty list sets the noData page, but
                            // getCellCommentDataSuccess is still called with the same bean, so the
                            // view must cope with an empty result.
                            if(baseBean.getList() == null || baseBean.getList().size() <=0){
                                getView().setCurrentPage(PageType.noData);
                            }
                            getView().getCellCommentDataSuccess(baseBean);
                        }else{
                            // A non-1 code shows the message and also puts the page into the error
                            // state.
                            getView().showMessage(baseBean.getMsg());
                            getView().setCurrentPage(PageType.error);
                        }
                    }
                }));
    }

    /**
     * Posts a comment with a star rating and the attachment JSON. Unlike the list fetch, it sends
     * the request without first checking for a view.
     */
    @Override
    public void saveAllReply(String categoryId,
                             String cellId, String content, String courseOpenId,
                             int dType, String isOpen,
                             int star, String docJson) {
        RetrofitClient.getInstance().create(MoocHttpService.class).saveAllReply(2,categoryId,cellId,content,courseOpenId,dType,isOpen,star,docJson, Constant.getUserId())
                .compose(RxUtils.<BeanBase>schedulersTransformer())
                .compose(RxUtils.<BeanBase>exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase baseBean) {
                        if(getView() == null){
                            return;
                        }
                        // Only code 1 counts as success; other codes show the server message
                        // without changing the page state.
                        if(baseBean.getCode()==1){
                            getView().saveAllReplySuccess(baseBean);
                        }else{
                            getView().showMessage(baseBean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Deletes the comment identified by cellCommonId and id for the current user from Constant;
     * the result is handled like saveAllReply.
     */
    @Override
    public void deleteComment(int cellCommonId, String id) {
        RetrofitClient.getInstance().create(MoocHttpService.class).deleteComment(2,Constant.getUserId(),cellCommonId,id)
                .compose(RxUtils.<BeanBase>schedulersTransformer())
                .compose(RxUtils.<BeanBase>exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase baseBean) {
                        if(getView() == null){
                            return;
                        }
                        if(baseBean.getCode()==1){
                            getView().deleteCommentSuccess(baseBean);
                        }else{
                            getView().showMessage(baseBean.getMsg());
                        }
                    }
                }));
    }
}
