/*
 * Sends study-progress updates to the server through CommonInterface on the shared Retrofit
 * client, each call fire-and-forget on RxUtils schedulers. Viewing times outside fixed bounds are
 * replaced by 100 before sending. The call paths differ: only the first posts an EventBus refresh
 * event on success, the first two retry through RetryWhenProcess, and the last shows a toast on
 * failure. Every request passes the fixed value 2 as one argument.
 */
package com.seltavex.compentservice.commonInterface.push;

import android.util.Base64;

import com.seltavex.compentservice.commonInterface.CommonInterface;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ReadAssetsUtil;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.RetryWhenProcess;
import com.seltavex.libraryframework.utils.Cache_Url;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class PushPresenter {

    /**
     * 学生提交新的课程观看记录
     */

    public static void newStuProcessCellLog(final BeanPush push) {
        // Out-of-range view time is overwritten on the caller's own bean, so the caller sees the
        // change afterwards. For example, 150000 or -5 both become 100, while 100000 itself is
        // kept.
        if (push.getStuCellViewTime() > 100000 || push.getStuCellViewTime() < 0) {
            push.setStuCellViewTime(100);
        }
        // The user id comes from GlobalVariables rather than from push.getStuId(); the bean's
        // stuId is not sent.
        RetrofitClient.getInstance().create(CommonInterface.class)
                .newStuProcessCellLog(push.getCourseOpenId(), push.getOpenClassId(), push.getCellId(), push.getCellLogId(),
                        2, push.getStuCellPicCount(), push.getStuCellViewTime(),
                        push.getStuStudyNewlyTime(), push.getStuStudyNewlyPicNum(),
                        push.getMaxPicNum(),push.getMaxStudyCellTime(),
                        push.getToken(), GlobalVariables.getUserId(), push.getAnswerTime(), push.getSecretKey())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .retryWhen(new RetryWhenProcess())
                .subscribe(new Consumer<Object>() {
                    // After a successful response, broadcasts the "ykt_refresh_directory_list_new"
                    // key on the default EventBus so subscribers can reload the directory list;
                    // failures are only logged.
                    @Override
                    public void accept(Object o) throws Exception {
                        KLog.e("REFRESH_DIRECTORY_LIST");
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setKey("ykt_refresh_directory_list_new");
                        EventBus.getDefault().post(messageEvent);
                    }
                }, e -> KLog.e("newStuProcessCellLog: " + e.getMessage()));
    }


    /**
     * 课程观看记录
     */
    public static void updateDataByCell(String CellId, String KeyObject) {
        // Base64.DEFAULT encodes the platform-default bytes of KeyObject and inserts line breaks
        // into long output. A null KeyObject throws here, before any request is made.
        String encoded = Base64.encodeToString(KeyObject.getBytes(), Base64.DEFAULT);
        RetrofitClient.getInstance().create(CommonInterface.class)
                .updateDataByCell(CellId, encoded, 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .retryWhen(new RetryWhenProcess())
                .subscribe(o -> { }, e -> KLog.e("updateDataByCell: " + e.getMessage()));
        // Runs right after subscribing, without waiting for the request, so the encoded value is
        // written to the temp cache whether or not the upload succeeds.
        ReadAssetsUtil.saveFile(Cache_Url.TEMP, "updateDataByCell" + encoded);
    }

    /**
     * 保存mooc观看时长
     * @param openClassId
     * @param cellId
     * @param ViewTime
     * @param WatchTime
     */
    public static void updateMoocStudyTime(String openClassId, String cellId, long ViewTime, long WatchTime) {
        long  i = ViewTime;
        // This bound is ten times the one in newStuProcessCellLog: 500000 passes unchanged here
        // but would become 100 there. Only ViewTime is clamped, and WatchTime is sent as given.
        if (i > 1000000 || i < 0) {
            i = 100;
        }
        // Uses Constant.getUserId() and has no exception transformer or retry; errors are only
        // logged.
        RetrofitClient.getInstance().create(CommonInterface.class).statStuProcessCellLogAndTimeLong(2,openClassId, cellId,
                i, WatchTime, Constant.getUserId()).compose(RxUtils.schedulersTransformer())
                .subscribe(o -> { }, e -> KLog.e("updateMoocStudyTime: " + e.getMessage()));
    }

    /**
     * 计算观看总时长
     *
     * @param openClassId
     * @param cellId
     * @param ViewTime
     * @param courseOpenId
     */
    public static void computatLearningTimeLong(String openClassId, String cellId, long ViewTime, String courseOpenId) {
        long  i = ViewTime;
        // Same clamp as updateMoocStudyTime, e.g. 2000000 becomes 100, applied to a local copy so
        // the argument is untouched.
        if (i > 1000000 || i < 0) {
            i = 100;
        }
        RetrofitClient.getInstance().create(CommonInterface.class).computatlearningTimeLong(2,courseOpenId, openClassId, cellId,
                Constant.getUserId(), i).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    // The only error path in this class that reaches the user, as a short toast
                    // with the exception message.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
