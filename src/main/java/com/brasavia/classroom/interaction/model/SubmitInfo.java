package com.brasavia.classroom.interaction.model;

import java.io.Serializable;

import org.json.JSONObject;

/** 题目提交回答的报文，总题目数，未做题目数 */
public class SubmitInfo implements Serializable {
    /** 提交的Json数据 */
    public JSONObject mSubmitJson = null;
    /** 总题目数量,用于提交表格中数据 */
    public int mQuestionTotalNum;
    /** 未作答数量,用于提交表格中数据 */
    public int mNotAnswerCount = -1;
}
