/*
 * Builds the request body for saving a vote from a VoteInfo plus session values, sends it with the
 * vote's DataJson through FaceTeachService, and reports the outcome to the view. It also fetches
 * one existing vote and passes its VoteInfo to the view. Both requests go through lifecycle
 * binding, scheduler and exception transformers before subscribing, and each callback returns
 * early when getView() is null.
 */
package com.rallevel.faceteach.app.teacher.vote.add;

import com.google.gson.Gson;
import com.rallevel.faceteach.app.teacher.vote.bean.BeanVoteInfo;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.JsonObject;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import org.json.JSONException;

public class AddVotePresenter extends BasePresenterImpl<AddVoteContract.IView>
        implements AddVoteContract.IPresenter {

    @Override
    public void addFaceTeachVote(BeanVoteInfo.VoteInfo voteInfo, int endVoteFlag) {
        // A JSONException from any put is only printed, and the request below still goes out with
        // whatever fields were put before it.
        JsonObject object = new JsonObject();
        try {
            object.put("Id", voteInfo.getId());
            object.put("CourseOpenId",voteInfo.getCourseOpenId());
            object.put("SchoolId", Constant.getSchoolId());
            object.put("ActivityId", voteInfo.getActivityId());
            object.put("CreatorId", GlobalVariables.getLocalUserInfo().getUserId());
            object.put("CreatorName",  GlobalVariables.getLocalUserInfo().getUserName());
            object.put("Title", voteInfo.getTitle());
            // ClassState comes from the caller's endVoteFlag, not from any VoteInfo field.
            object.put("ClassState",endVoteFlag);
            object.put("VoteContent",voteInfo.getVoteContent());
            // Gson turns the attachment list into one JSON string, so DocJson travels as a string
            // value inside the body rather than as a nested array.
            object.put("DocJson", new Gson().toJson(voteInfo.getDocJson()));
            object.put("State", voteInfo.getState());
            object.put("IsAnonymous", voteInfo.getIsAnonymous());
            // types 3 and 4 are both sent as VoteType 3 and told apart by SelectType
            switch (voteInfo.getVoteType()){
                case 3:
                    object.put("VoteType", 3);
                    object.put("SelectType", 1);
                    break;
                case 4:
                    object.put("VoteType", 3);
                    object.put("SelectType", 2);
                    break;
                // Any other type passes through unchanged with SelectType 0. For example, type 1
                // sends VoteType 1 and SelectType 0, while type 4 above sends VoteType 3 and
                // SelectType 2.
                default:
                    object.put("VoteType", voteInfo.getVoteType());
                    object.put("SelectType", 0);
                    break;
            }
            object.put("SourceType", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The built body goes as a string, and DataJson goes as a separate argument instead of
        // inside the body.
        RetrofitClient.getInstance().create(FaceTeachService.class).addFaceTeachVote(
                object.toString(), voteInfo.getDataJson())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .subscribe(new ProgressObserver<com.google.gson.JsonObject>(getLifeCycle(),getView(),response ->{
            if (getView() == null) {
                return;
            }
            // Only a code of 1 reads voteInfo.voteId and voteInfo.state from the response. The
            // view's flag is true only when that state equals 2.
            if (response.get("code").getAsInt() == 1) {
                String voteId = response.getAsJsonObject("voteInfo").get("voteId").getAsString();
                int state = response.getAsJsonObject("voteInfo").get("state").getAsInt();
                getView().addVoteSuccess(voteId, state == 2);
            }
            // The server message is shown on every response, including a successful one.
            getView().showMessage(response.get("msg").getAsString());
        }));
    }

    @Override
    public void getVoteInfo(String activityId, String courseOpenId, String schoolId, String voteId) {
        // The response is parsed into a BeanVoteInfo whose code decides between success and a
        // message.
        RetrofitClient.getInstance().create(FaceTeachService.class).getVoteData(
                activityId, courseOpenId, schoolId, voteId
        ).compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
        .subscribe(new BaseObserver<BeanVoteInfo>(getView(), new ObserverOnNext<BeanVoteInfo>() {
            @Override
            public void onNext(BeanVoteInfo response) {
                if (getView() == null) {
                    return;
                }
                // On code 1 the view receives only the nested VoteInfo, and any voteOptionStatic
                // list is not passed on. Any other code shows the server's msg.
                if (response.getCode() == 1) {
                    getView().getVoteInfoSuccess(response.getVoteInfo());
                } else {
                    getView().showMessage(response.getMsg());
                }
            }
        }));
    }
}
