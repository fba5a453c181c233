/*
 * Declares a generic answer submitter: execute takes a JSON payload, the pending items of type T
 * and a callback for success, and SubmitState names the three progress stages.
 */
package com.brasavia.classroom.interaction.interfaces;

import java.util.List;

import org.json.JSONObject;

/** 回答提交接口 */
public interface IAnswerSubmit<T> {
    void execute(JSONObject object, List<T> pendingDatas, OnSubmitSuccess success);
    void destroy();
    void cancel();

    /** 重置提交状态 */
    void resetSubmitState();

    // 提交状态
    enum SubmitState {
        UNSUBMIT, //未提交
        SUBMITING, //正在提交
        SUBMIT_COMPLETE //提交完成
    }

    interface OnSubmitSuccess {
        void onSuccess();
    }
}
