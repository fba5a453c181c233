/*
 * Keeps the homework being assembled in static fields shared by every screen of the
 * question-setting flow: the manually selected questions, the per-type counts for random
 * selection, and the strings and filters sent when saving. Screens add, toggle or remove questions
 * here, then call the notify methods so EventBus subscribers refresh their lists and counts. Score
 * totals are summed from the kept lists and rounded to two decimals, and questions are serialized
 * to JSON with Gson. Because the state is static, it lasts across screens until clearAllData,
 * clearSelectedQuestion or clearRandomQuestion reset it.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.utils;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean.CourseQuestionBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean.SubQuestionBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.questype.QuestionTypeNameBean.QueTypeBean;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseQuestionListRecord {

    //讨论题目
    private static String hkData;
    //选择题目
    private static String questionData;
    private static String questionAnswerData;

    //智能组题-题型随机数
    private static List<QueTypeBean> randomQueList = new ArrayList<>();
    //智能组题-题目属性和知识点
    private static String defficulty;
    private static String knowledgeIds;
    private static String knowledgeTitle;
    //题目选择集合
    private static List<CourseQuestionBean> selectList = new ArrayList<>();
    //作业总分
    public static double maxScore = 100;
    //是否需要去更新题目需要的数据
    private static int isUpdateQuesData;

    public static String getHkData() {
        return hkData;
    }

    public static void setHkData(String hkData) {
        ChooseQuestionListRecord.hkData = hkData;
    }

    public static String getQuestionData() {
        return questionData;
    }

    public static void setQuestionData(String questionData) {
        ChooseQuestionListRecord.questionData = questionData;
    }

    public static String getQuestionAnswerData() {
        return questionAnswerData;
    }

    public static void setQuestionAnswerData(String questionAnswerData) {
        ChooseQuestionListRecord.questionAnswerData = questionAnswerData;
    }

    public static String getDefficulty() {
        return defficulty;
    }

    public static void setDefficulty(String defficulty) {
        ChooseQuestionListRecord.defficulty = defficulty;
    }

    public static String getKnowledgeIds() {
        return knowledgeIds;
    }

    public static void setKnowledgeIds(String knowledgeIds) {
        ChooseQuestionListRecord.knowledgeIds = knowledgeIds;
    }

    public static String getKnowledgeTitle() {
        return knowledgeTitle;
    }

    public static void setKnowledgeTitle(String knowledgeTitle) {
        ChooseQuestionListRecord.knowledgeTitle = knowledgeTitle;
    }

    public static int getIsUpdateQuesData() {
        return isUpdateQuesData;
    }

    public static void setIsUpdateQuesData(int isUpdateQuesData) {
        ChooseQuestionListRecord.isUpdateQuesData = isUpdateQuesData;
    }

    //===========================题库方式添加题目===============================\\

    /**
     * 方法描述：转换选中/未选中
     *
     * @return true-添加成功，选中状态变为true，
     */
    public static boolean toggleQuestion(CourseQuestionBean questionBean) {
        // Null beans and beans without a question id cannot be selected; they report false and
        // leave the list unchanged.
        if (questionBean == null || StringUtils.isEmpty(questionBean.getQuestionId())) {
            return false;
        }
        // Equality comes from CourseQuestionBean.equals, and the loop removes every equal copy, so
        // a question added twice is still fully deselected by one toggle.
        if (ChooseQuestionListRecord.selectList.contains(questionBean)) {
            while (ChooseQuestionListRecord.selectList.contains(questionBean)) {
                ChooseQuestionListRecord.selectList.remove(questionBean);
            }
            return false;
        } else {
            ChooseQuestionListRecord.selectList.add(questionBean);
            return true;
        }
    }


    /**
     * 是否添加
     */
    public static boolean hasQuestion(CourseQuestionBean questionBean) {
        return ChooseQuestionListRecord.selectList.contains(questionBean);
    }


    /**
     * Precondition: the bean must be in selectList, otherwise indexOf returns -1 and get throws
     * IndexOutOfBoundsException. The score is read from the stored equal instance, not from the
     * argument.
     */
    public static double getCourseQuestionBeanScore(CourseQuestionBean questionBean) {
        int index = ChooseQuestionListRecord.selectList.indexOf(questionBean);
        return ChooseQuestionListRecord.selectList.get(index).getQuesScore();
    }

    /**
     * 方法描述：已选择的题目的数量
     */
    public static int getQuestionCount() {
        return ChooseQuestionListRecord.selectList.size();
    }

    /**
     * 方法描述：获取选择的题目的总分数
     */
    public static double getQuestionTotalScore() {
        double score = 0;
        for (CourseQuestionBean questionBean : ChooseQuestionListRecord.selectList) {
            score += questionBean.getQuesScore();
        }

        // Rounds half up to two decimals to hide binary sum artifacts, e.g. 0.1 + 0.2 =
        // 0.30000000000000004 becomes 0.3; an empty selection gives 0.0.
        return new BigDecimal(score).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Returns the live list, so changes the caller makes alter the shared selection directly.
     */
    public static List<CourseQuestionBean> getQuestionList() {
        return ChooseQuestionListRecord.selectList;
    }

    /**
     * Appends any currently selected question that is missing from the argument to its end, then
     * replaces the selection with the argument. The argument list itself is modified. Example:
     * given [B, C] with selection [A, B], both become [B, C, A].
     */
    public static void addQuestionList(List<CourseQuestionBean> questionBeanList) {

        for (int i = 0; i < selectList.size(); i++) {
            if (!questionBeanList.contains(selectList.get(i))) {
                questionBeanList.add(selectList.get(i));
            }
        }

        selectList.clear();
        selectList.addAll(questionBeanList);
    }

    public static void clearSelectedQuestion() {
        ChooseQuestionListRecord.selectList.clear();

    }
    //===========================智能组题===============================\\

    public static List<QueTypeBean> getRandomQueList() {
        return randomQueList;
    }

    public static int randomlistsize() {
        return randomQueList.size();
    }

    public static void clearRandomQuestion() {
        ChooseQuestionListRecord.randomQueList.clear();
    }

    //清空所有参数
    public static void clearAllData() {
        // Resets the random-selection list and the save parameters; the manual selection, maxScore
        // and isUpdateQuesData keep their values.
        ChooseQuestionListRecord.randomQueList.clear();

        hkData = null;
        questionData = null;
        questionAnswerData = null;
        defficulty = null;
        knowledgeIds = null;
        knowledgeTitle = null;
    }

    /**
     * 方法描述：添加随机题目
     */
    public static boolean addRandomQuestion(QueTypeBean queTypeBean) {
        if (queTypeBean == null) return false;

        // Removing then adding moves an equal entry to the end, so re-adding a question type
        // replaces it rather than duplicating it; only the first equal entry is removed.
        ChooseQuestionListRecord.randomQueList.remove(queTypeBean);
        ChooseQuestionListRecord.randomQueList.add(queTypeBean);

        return true;
    }

    /**
     * Replaces the whole random-selection list; the argument's elements are copied into the shared
     * list, and the argument list itself is not kept.
     */
    public static void addRandomQuestionList(List<QueTypeBean> queTypeBeanList) {
        randomQueList.clear();
        randomQueList.addAll(queTypeBeanList);
    }

    public static boolean addRandom(QueTypeBean queTypeBean) {
        if (queTypeBean == null) return false;
        // Unlike addRandomQuestion, this appends without removing an equal entry, so the same type
        // can appear twice.
        return ChooseQuestionListRecord.randomQueList.add(queTypeBean);
    }

    /**
     * 删除随机题目
     */
    public static boolean removeRandomQuestion(QueTypeBean queTypeBean) {
        if (queTypeBean == null) return false;
        // Returns true for any non-null bean, whether or not it was in the list.
        ChooseQuestionListRecord.randomQueList.remove(queTypeBean);
        return true;
    }

    /**
     * 判断是否已经添加过
     */
    public static boolean isExistRandomQuestion(QueTypeBean queTypeBean) {
        if (queTypeBean == null) return false;
        return ChooseQuestionListRecord.randomQueList.contains(queTypeBean);
    }

    /**
     * Scans the whole list without stopping, so when several entries share a type the last one
     * wins; returns null when none matches.
     */
    public static QueTypeBean getBeanByType(int questionType) {
        QueTypeBean queTypeBean = null;
        for (int i = 0; i < randomQueList.size(); i++) {
            if (randomQueList.get(i).getQuestionType() == questionType) {
                queTypeBean = randomQueList.get(i);
            }
        }
        return queTypeBean;
    }

    /**
     * 获取随机题目总分数
     */
    public static String getTotalScore() {
        double score = 0;
        for (QueTypeBean questionBean : ChooseQuestionListRecord.randomQueList) {
            // Each type contributes its per-question score times the number of questions chosen
            // for it.
            score += questionBean.getOneScore() * questionBean.getCheckQueCount();
        }
        // Converting through a decimal string keeps the printed value: three questions at 1.1 sum
        // to 3.3000000000000003, which rounds to 3.3. A whole total such as 5 comes back as "5.0",
        // because the rounded value becomes a double again before concatenation.
        String str = convertDoubleToString(score);
        return "" + new BigDecimal(str).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static String convertDoubleToString(double d) {
        // String.valueOf gives the double's shortest decimal form, and toPlainString avoids
        // exponent notation, e.g. 1.0E7 becomes "10000000".
        return new BigDecimal(String.valueOf(d)).stripTrailingZeros().toPlainString();
    }

    /**
     * 方法描述：通知刷新fragment列表
     */
    public static void notifyRefreshFragmentList() {
        // Subscribers match on this key string, so it must stay identical on both sides.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("refresh_fragment_list");
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * 方法描述：通知已选题目数量变化
     */
    public static void updateSelectedQuestionNumber() {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("ques_select_questions_change");
        EventBus.getDefault().post(messageEvent);
    }


    /**
     * 方法描述：获取题目顺序，分数和类型的json字符串（数组）
     */
    public static String getQuestionDataString() {

        // Each entry records the question's position in selectList as sortOrder, starting at 0, so
        // reordering the list reorders the saved homework.
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < ChooseQuestionListRecord.selectList.size(); i++) {
            CourseQuestionBean questionBean = ChooseQuestionListRecord.selectList.get(i);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("sortOrder", i);
            jsonObject.addProperty("questype", questionBean.getQuestionType());
            jsonObject.addProperty("questionId", questionBean.getQuestionId());
            jsonObject.addProperty("quesScore", questionBean.getQuesScore());
            jsonArray.add(jsonObject);
        }

        return jsonArray.toString();
    }

    /**
     * 方法描述：设置分数，是否整数
     */
    public static boolean isInteger(String s) {
        // True only when every character is a digit: "12" passes, "1.5" and "-3" fail, an empty
        // string passes, and null throws NullPointerException.
        int len = s.length();
        while (--len >= 0) {
            if (!Character.isDigit(s.charAt(len))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 方法描述：题目转json字符串
     */
    public static String questionToString(CourseQuestionBean questionBean) {

        JsonObject object = new JsonObject();
        object.addProperty("questionType", questionBean.getQuestionType());
        object.addProperty("title", questionBean.getTitle());
        object.addProperty("questionTypeName", questionBean.getQueTypeName());
        object.addProperty("dataJson", questionBean.getDataJson());
        object.addProperty("answer", questionBean.getAnswer());
        object.addProperty("resultAnalysis", questionBean.getResultAnalysis());

        String difficultyLevel = "";
        // Levels 1 to 5 map to display labels; any other value leaves the label empty.
        switch (questionBean.getDefficultyLevel()) {
            case 1:
                difficultyLevel = "非常简单";
                break;
            case 2:
                difficultyLevel = "简单";
                break;
            case 3:
                difficultyLevel = "一般";
                break;
            case 4:
                difficultyLevel = "困难";
                break;
            case 5:
                difficultyLevel = "非常困难";
                break;
            default:
                break;
        }
        object.addProperty("difficultyLevel", difficultyLevel);
        // An empty or null knowledge title is written as the placeholder "无".
        object.addProperty("knowledgeTitle", TextUtils.isEmpty(questionBean.getKonwledgeTitle()) ? "无" : questionBean.getKonwledgeTitle());

        JsonArray jsonArray = new JsonArray();
        // getSubQuestionList must not return null; an empty list yields an empty subQuestionList
        // array.
        for (int i = 0; i < questionBean.getSubQuestionList().size(); i++) {
            SubQuestionBean subQuestionBean = questionBean.getSubQuestionList().get(i);
            JsonObject object1 = new JsonObject();
            object1.addProperty("questionType", subQuestionBean.getSubQuestionType());
            object1.addProperty("title", subQuestionBean.getSubTitle());
            object1.addProperty("dataJson", subQuestionBean.getSubDataJson());
            object1.addProperty("answer", subQuestionBean.getSubAnswer());
            jsonArray.add(object1);
        }
        object.add("subQuestionList", jsonArray);

        return object.toString();
    }

    /**
     * Completes partial decimal input before parsing: "5." becomes "5.0", ".5" becomes "0.5", "."
     * becomes ".0", which is 0.0, and an empty string gives 0. Null throws at endsWith, and any
     * other unparsable text throws NumberFormatException.
     */
    public static double editDoubleIsLegal(String data) {
        if (data.endsWith(".")) {
            data = data + "0";
            return Double.parseDouble(data);
        } else if (data.startsWith(".")) {
            data = "0" + data;
            return Double.parseDouble(data);
        } else if (TextUtils.isEmpty(data)) {
            return Double.parseDouble("0");
        } else {
            return Double.parseDouble(data);
        }
    }
}
