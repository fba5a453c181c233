/*
 * Turns a JSON command into a bean with command metadata, a list of parsed questions, picture URLs
 * and display options, plus submission state that callers change through setters. parseNewCmd
 * reads the top-level keys and hands the "questions" array to parseQuestions. That method builds
 * one AnswerViewInfo per element and copies into each one the values it shares with the command:
 * imgpaths, sender and showtype. parsePicUrls turns a JSON array into a string list, or into null
 * when the array is missing.
 */
package com.rallevel.screencenter.bean.interaction;

import android.text.TextUtils;

import com.rallevel.screencenter.utils.CommUtils;
import com.seltavex.library_utils.LogUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * Describe: 解析互动习题的实体类
 * </pre>
 */

public class QuestionCmdBean implements Serializable {
    public static final String QUESTION_CMD_INFO = "question_cmd_info";

    public String sortid;//命令类型: ra.saveeanswer   ra.savequestion.单个题目   ra.savework.多个题目
    public String senderid;
    public String workid;
    public String workname;
    public String showtype = "";
    public List<AnswerViewInfo> questions;
    public List<String> picUrls;
    /**
     * A missing stugroup parses to -1, meaning no grouping.
     */
    public int stugroup; //学生分组. 组编号是0开始, 此字段设置成-1,表示不需要分组. -1:表示不进行分组
    public long createdtime;//默认的创建时间
    /**
     * Not set by parseNewCmd; callers fill it in.
     */
    public long createdLocalTime;//添加到本地记录的时间
    public QuestionTypeBean questionTypeBean;
    public String h5restype = "";//zip解压文件类型, iscore, normal
    public String h5Url = "";
    public String h5data = "";
    public String resourse17url = "";//17分屏url
    public String randResult = "";//随机点名的结果
    public int lookEachOther = 0;//设置接力作答, 1, 不接力: 0
    public int isvertical = 0;//是否接收教师端屏幕方向指令， 1, 接收|默认: 0
    /**
     * Not set by parseNewCmd.
     */
    public int groupIndex = -1;//do not use this

    //开始提交答案时间点
    private long submitAnswerTime = 0;
    //记录是否已经提交了
    private boolean submitted;
    //是否手动结束
    private boolean endSubmit;


    /**
     * Missing keys are read with opt* calls, so they become "" or 0 instead of throwing. questype
     * wins, and qtype is used only when questype is empty. For example, {"qtype":"choice"} gives
     * choice, and if both are absent the result is none.
     */
    public static QuestionCmdBean parseNewCmd(JSONObject jsonData) {
        QuestionCmdBean questionCmd = new QuestionCmdBean();
        questionCmd.sortid = jsonData.optString("sortid");
        questionCmd.senderid = jsonData.optString("sender");
        questionCmd.workid = jsonData.optString("workid");
        questionCmd.workname = jsonData.optString("workname");
        questionCmd.showtype = jsonData.optString("showtype", "");
        questionCmd.questions = parseQuestions(jsonData);
        JSONArray picsJsonArray = jsonData.optJSONArray("imgpaths");
        questionCmd.picUrls = parsePicUrls(picsJsonArray);
        questionCmd.stugroup = jsonData.optInt("stugroup", -1);
        questionCmd.createdtime = jsonData.optLong("createdtime");
        questionCmd.questionTypeBean = QuestionTypeBean.parse(jsonData.optString("questype"));
        //questype 为空时改用 qtype
        if (TextUtils.isEmpty(jsonData.optString("questype"))) {
            questionCmd.questionTypeBean = QuestionTypeBean.parse(jsonData.optString("qtype"));
        }
        questionCmd.h5Url = jsonData.optString("h5_url");
        // Keeps the whole raw JSON text, so keys not copied into fields can still be read later.
        questionCmd.h5data = jsonData.toString();
        questionCmd.resourse17url = jsonData.optString("resourse17url");
        questionCmd.h5restype = jsonData.optString("h5restype");
        if (!TextUtils.isEmpty(jsonData.optString("lookEachOther"))) {
            // Integer.valueOf throws NumberFormatException on a non-numeric value such as "yes".
            // It is not caught here, so it reaches the caller of parseNewCmd.
            questionCmd.lookEachOther = Integer.valueOf(jsonData.optString("lookEachOther"));
        }
        //设置是否接受教师端方向指令
        if (!TextUtils.isEmpty(jsonData.optString("isvertical"))) {
            questionCmd.isvertical = Integer.valueOf(jsonData.optString("isvertical"));
        }
        // parseQuestions reads this same key as an array, while here it is read as an object
        // carrying a username. If the key holds an array, the JSONObject constructor throws, the
        // error is caught and randResult stays "". If it holds an object, parseQuestions returns
        // an empty list.
        String questions = jsonData.optString("questions");
        if (!TextUtils.isEmpty(questions)){
            try {
                JSONObject questionsOption=new JSONObject(questions);
                // URLDecoder.decode turns "A%20B" into "A B". A missing username decodes to an
                // empty string.
                String decodeRandName = URLDecoder.decode(questionsOption.optString("username"), "UTF-8");
                questionCmd.randResult = decodeRandName;
            }catch (JSONException e){
                e.printStackTrace();
            }catch (UnsupportedEncodingException e){
                e.printStackTrace();
            }
        }
        new JSONObject();
        return questionCmd;
    }

    /**
     * Returns a list that is never null, and empty when there is no "questions" array. A
     * JSONException in one element drops only that question, and the loop goes on with the rest.
     */
    private static List<AnswerViewInfo> parseQuestions(JSONObject jsonData) {
        JSONArray questionsJsonArray = jsonData.optJSONArray("questions");
        List<AnswerViewInfo> questions = new ArrayList<>();
        if (questionsJsonArray != null) {
            for (int i = 0; i < questionsJsonArray.length(); i++) {
                try {
                    JSONObject questionJsonObj = questionsJsonArray.getJSONObject(i);
                    //题目数组
                    AnswerViewInfo questionInfo = new AnswerViewInfo();
                    // Each question gets its own list built from the top-level imgpaths, or null
                    // when that array is missing.
                    questionInfo.pics = parsePicUrls(jsonData.optJSONArray("imgpaths"));
                    questionInfo.senderId = jsonData.optString("sender");
                    questionInfo.order = questionJsonObj.optInt("order");
                    questionInfo.raiseHands = questionJsonObj.optBoolean("raiseHands");
                    questionInfo.quesid = questionJsonObj.optString("quesid");
                    //com 解析
                    String answer = questionJsonObj.optString("answer");
                    // The same raw value is also stored undecoded in answer below.
                    questionInfo.correctResult = CommUtils.urldecode(answer);
                    questionInfo.questype = QuestionTypeBean.parse(questionJsonObj.optString("questype"));
                    // Falls back to "normal" when stype is absent or empty.
                    questionInfo.stype = (!questionJsonObj.has("stype") || TextUtils.isEmpty(questionJsonObj.getString("stype"))) ? "normal" : questionJsonObj.getString("stype");
                    //选择题的选项个数
                    questionInfo.optionscount = questionJsonObj.optInt("optionscount", 5);
                    questionInfo.quesgroup = questionJsonObj.optInt("quesgroup", 1);
                    questionInfo.options = questionJsonObj.optString("options");//a,b,c,d
                    //兼容, 老版本的 填空题的 quesgroup 是 -1的
                    questionInfo.isOldBlank = (questionJsonObj.optInt("quesgroup", -1) == -1);
                    questionInfo.answer = questionJsonObj.optString("answer");
                    // Defaults to 1 when the key is missing.
                    questionInfo.maxQuesOrder = questionJsonObj.optInt("maxQuesOrder", 1);
                    questionInfo.questionName = CommUtils.urldecode(questionJsonObj.optString("questionName"));
                    //保存图片判断阅卷的show属性
                    questionInfo.showtype = jsonData.optString("showtype", "");
                    //填空题的笔记添加
                    String desc = questionJsonObj.optString("desc");//这个是原始未解密的数据
                    questionInfo.desc = CommUtils.urldecode(desc);
                    String analysis = questionJsonObj.optString("analysis");
                    questionInfo.analysis = CommUtils.urldecode(analysis);
                    //选择题的选项详情
                    JSONArray optionExtJosnArray = questionJsonObj.optJSONArray("options_ext");
                    //每项的文字详情
                    if (optionExtJosnArray != null) {
                        // optionExts is created only when options_ext is present; otherwise it
                        // stays null.
                        questionInfo.optionExts = new ArrayList<>(optionExtJosnArray.length());
                        for (int k = 0; k < optionExtJosnArray.length(); k++) {
                            JSONObject jsonObject = optionExtJosnArray.getJSONObject(k);
                            // getString is strict here, so an option entry without id or desc
                            // throws and drops the whole question.
                            String id = jsonObject.getString("id");
                            String des = jsonObject.getString("desc");
                            des = CommUtils.urldecode(des);
                            questionInfo.optionExts.add(new OptionExt(id, des));
                        }
                    }
                    questions.add(questionInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return questions;
    }

    /**
     * Returns null rather than an empty list when the array is missing, and logs an error. Callers
     * that iterate the result must check for null.
     */
    private static List<String> parsePicUrls(JSONArray picsJsonArray) {
        if (picsJsonArray == null) {
            LogUtils.e("parsePicUrls 失败，picsJsonArray is null");
            return null;
        }
        List<String> picUrls = new ArrayList<>();
        for (int i = 0; i < picsJsonArray.length(); i++) {
            picUrls.add(picsJsonArray.optString(i));
        }
        return picUrls;
    }


    public long getSubmitAnswerTime() {
        return submitAnswerTime;
    }

    public void setSubmitAnswerTime(long submitAnswerTime) {
        this.submitAnswerTime = submitAnswerTime;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public boolean isEndSubmit() {
        return endSubmit;
    }

    public void setEndSubmit(boolean endSubmit) {
        this.endSubmit = endSubmit;
    }

    /**
     * True only when the command type parsed from questype or qtype is subject.
     */
    public boolean isSubject() {
        return this.questionTypeBean == QuestionTypeBean.subject;
    }
}
