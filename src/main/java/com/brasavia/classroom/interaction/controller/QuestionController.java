/*
 * Builds the JSON for submitting a student's answers to a question set. getSubmitJson takes the
 * map of answer views, asks each one for its result, fills one object per view from a string
 * template, parses the joined text as an array and wraps it with user, work and timing fields.
 * Alongside, it counts unanswered questions: the count starts at the number of questions in the
 * command bean and drops by one for each view that reports an answer. A single SubmitInfo is
 * created lazily and reused, so each call overwrites the previous result.
 */
package com.brasavia.classroom.interaction.controller;

import com.brasavia.classroom.interaction.model.AnswerResultInfo;
import com.brasavia.classroom.interaction.model.SubmitInfo;
import com.brasavia.classroom.interaction.view.answer.BaseRespondView;
import com.rallevel.screencenter.bean.interaction.QuestionCmdBean;
import com.rallevel.screencenter.bean.interaction.SortIdTypeBean;
import com.rallevel.screencenter.utils.CommUtils;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交答案控制类
 */
public class QuestionController {
    private String TAG = "QuestionController";
    /**
     * getSubmitJson replaces this map with the caller's, and that map's iteration order decides
     * the order of the answers array.
     */
    private Map<String, BaseRespondView> mBaseAnswerMap = new LinkedHashMap<>();
    private SubmitInfo submitInfo; // 提交的 json
    private int mQuestionTotalNum = 0;
    private int mNotAnswerCount = 0;
    // answer 以已转义的 JSON 字符串填入
    private String jsontemplate = "{\"answer\":%s,"
            + "\"raiseHands\":%d,"
            + "\"quesid\":\"%s\","
            + "\"questype\":\"%s\","
            + "\"order\":%d,"
            + "\"imgpaths\":%s,"
            + "\"quesgroup\":%d}";
    private QuestionCmdBean questionCmdBean;

    public QuestionController(QuestionCmdBean questionCmdBean) {
        this.questionCmdBean = questionCmdBean;
        mQuestionTotalNum = questionCmdBean.questions.size();
    }

    public JSONObject getDraftSubmitJson(String answerId, String workId, Object answerResultJson, String endTime, int groupIndex) {
        // The display name is URL-encoded before it goes into the JSON.
        String username = CommUtils.urlencode(GlobalVariables.getDisplayName());
        String userid = GlobalVariables.getControlUserId();
        String avatar = GlobalVariables.getUserAvatar();
        JSONObject json = new JSONObject();
        try {
            json.put("username", username);
            json.put("avatar", avatar);// 头像
            json.put("workid", workId);
            json.put("sortid", SortIdTypeBean.ra_saveworkanswer.toString());
            json.put("userid", userid);
            json.put("createdtime", System.currentTimeMillis());
            json.put("answerid", answerId);
            json.put("endtime", endTime);
            json.put("type", "cls");
            // answers may be null when the array failed to parse; org.json's put with a null value
            // leaves the key out.
            json.put("answers", answerResultJson);
            json.put("groupindex", groupIndex);
        } catch (JSONException e) {
            LogUtils.eTag(TAG, "待提交的json拼接失败 error: " + e);
        }
        LogUtils.iTag(TAG, "待提交的json :" + json);
        return json;
    }

    public SubmitInfo getSubmitJson(Map<String, BaseRespondView> answerViews, String answerId, String workId, String endTime, int groupIndex) {
        this.mBaseAnswerMap = answerViews;
        if (submitInfo == null) submitInfo = new SubmitInfo();
        // getDraftAnswerResultJson runs as an argument before the next line, which makes
        // mNotAnswerCount current when it is copied.
        submitInfo.mSubmitJson = getDraftSubmitJson(answerId, workId,
                getDraftAnswerResultJson(), endTime, groupIndex);
        submitInfo.mNotAnswerCount = mNotAnswerCount;
        submitInfo.mQuestionTotalNum = mQuestionTotalNum;
        return submitInfo;
    }

    private Object getDraftAnswerResultJson() {
        // Reset to the total on every call, so repeated submits do not keep subtracting.
        mNotAnswerCount = mQuestionTotalNum;
        StringBuilder sb = new StringBuilder();
        // With a null map the text stays empty, parsing fails and null is returned.
        if (mBaseAnswerMap != null) {
            sb.append("[");
            int i = 0;
            for (BaseRespondView baseRespondView : mBaseAnswerMap.values()) {
                AnswerResultInfo resultInfo = baseRespondView.getRespondResult();
                // The answer is escaped with JSONObject.quote and a null answer becomes an empty
                // string, while quesid and questype go into the quotes unescaped and imgpaths must
                // already be valid JSON, or the whole array fails to parse.
                String result = String.format(jsontemplate,
                        resultInfo.answer == null ? "\"\"" : JSONObject.quote(String.valueOf(resultInfo.answer)),
                        resultInfo.raiseHands ? 1 : 0,
                        resultInfo.questionId,
                        resultInfo.type,
                        resultInfo.order,
                        resultInfo.getPhotoJsonString(), resultInfo.quesgroup);
                // A comma goes before every object except the first, giving text like
                // [{...},{...}].
                sb.append(i == 0 ? "" : ",")
                        .append(result);
                i++;
                // For example, with 3 questions and two views of which one is answered, the count
                // ends at 3 - 1 = 2.
                mNotAnswerCount -= resultInfo.isAnswer() ? 1 : 0;
            }
            sb.append("]");
        }
        JSONArray json;
        try {
            // One malformed object makes the whole parse fail, and null is returned instead of a
            // partial array.
            json = new JSONArray(sb.toString());
        } catch (JSONException e) {
            json = null;
        }
        return json;
    }
}
