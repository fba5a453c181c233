/*
 * Mutable holder for one question's answer: its text, uploaded photo files, order and group.
 * Helpers turn the photo names into a JSON array string and test whether anything was answered.
 */
package com.brasavia.classroom.interaction.model;

import android.text.TextUtils;

import com.rallevel.screencenter.bean.interaction.NsUploadFile;
import com.rallevel.screencenter.bean.interaction.QuestionTypeBean;

import java.util.List;

/** 提交回答的信息 */
public class AnswerResultInfo {
    public QuestionTypeBean type;
    public int order;
    public String questionId;
    public String answer;
    public List<NsUploadFile> photos;
    public int quesgroup = 1;
    public boolean raiseHands;

    /**
     * Builds the array by hand from each file's name. For example, names a and b give ["a","b"]. A
     * null or empty list gives [].
     */
    public String getPhotoJsonString() {
        if (photos == null || photos.size() == 0) {
            return "[]";
        }
        StringBuilder json = new StringBuilder();
        json.append("[");
        for (int i = 0; i < photos.size(); i++) {
            json.append(i == 0 ? "" : ",").append("\"").append(photos.get(i).name).append("\"");
        }
        json.append("]");
        return json.toString();
    }

    public void clear() {
        type = null;
        // order goes to -1, not its initial 0, while quesgroup returns to its initial 1.
        order = -1;
        questionId = null;
        answer = null;
        photos = null;
        quesgroup = 1;
        raiseHands = false;
    }

    /**
     * True when there is non-empty text or at least one photo; raiseHands alone does not count as
     * an answer.
     */
    public boolean isAnswer() {
        return !TextUtils.isEmpty(answer) || (photos != null && photos.size() > 0);
    }
}
