/*
 * Fetches a teacher's group homework lists through WebHttpService and passes the results to the
 * view. Each request goes through three RxUtils transformers and is then subscribed with a
 * BaseObserver that holds the current view. Both requests report success through the same view
 * callback, getReadGroupHKListSuccess. A response code of 1 counts as success, and any other code
 * shows the server message. The read-list request also copies its state argument onto every group
 * and onto each student in that group's scored list.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.groupinfo;

import com.rallevel.webcenter.app.zjy.teacher.homework.groupinfo.bean.BeanGroupBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.groupinfo.bean.BeanGroupDetail;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class GroupInfoListPresenter extends BasePresenterImpl<GroupInfoListContract.View>
        implements GroupInfoListContract.Presenter {
    @Override
    public void getReadGroupHKList(String courseOpenId, String openClassId, String homeworkId, String homeworkTermTimeId, int state) {
        // A new service proxy is created on every call. The scheduler, lifecycle and exception
        // transformers are applied in the order listed, before subscribing.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getReadGroupHKList(courseOpenId, openClassId, homeworkId, homeworkTermTimeId, state)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanGroupBase>(getView(), (base) -> {
                    // The response can arrive after the view has been detached, so this returns
                    // early rather than calling into a null view.
                    if (getView() == null) {
                        return;
                    }

                    // Only code 1 is handled as success. Any other value shows msg through the
                    // view.
                    if (base.getCode() == 1) {
                        // Stamps the requested state onto the parsed data, so later code reading
                        // getStatus or getState sees the list it came from. For example,
                        // requesting state 2 makes every group's status 2 and every scored
                        // student's state 2.
                        for (BeanGroupBase.BeanGroup group : base.getGroupList()) {
                            group.setStatus(state);
                            // A group with no scored students still gets its status set. Only the
                            // inner loop is skipped.
                            if (group.getStuScoreNameList() != null) {
                                for (BeanGroupDetail detail : group.getStuScoreNameList()) {
                                    detail.setState(state);
                                }
                            }
                        }
                        getView().getReadGroupHKListSuccess(base);
                    } else {
                        getView().showMessage(base.getMsg());
                    }
                }));
    }

    @Override
    public void getUnSubmitGroupHKList(String courseOpenId, String openClassId, String homeworkId, String homeworkTermTimeId) {
        // Same pipeline as the read list, but no state is sent and nothing is stamped. Status and
        // state keep whatever the parsed response holds.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getUnSubmitGroupHKList(courseOpenId, openClassId, homeworkId, homeworkTermTimeId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanGroupBase>(getView(), (base) -> {
                    if (getView() == null) {
                        return;
                    }

                    if (base.getCode() == 1) {
                        // The unsubmitted list uses the read-list success callback, so the view
                        // handles both through one entry point.
                        getView().getReadGroupHKListSuccess(base);
                    } else {
                        getView().showMessage(base.getMsg());
                    }
                }));
    }
}
