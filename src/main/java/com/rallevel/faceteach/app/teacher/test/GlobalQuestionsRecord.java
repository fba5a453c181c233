/*
 * Keeps the question selection for the test being built or edited in static fields that every
 * caller shares, together with the current activityId and courseOpenId. setSelectQuestionIds
 * starts a session by replacing the selection and copying the starting questions into
 * questionList. toggleQuestion and setQuestionList then change the selection, and getQuestionIds
 * reads ids back from it. Every membership test goes through QuestionDetailBean.equals, so beans
 * match by questionId.
 */
package com.rallevel.faceteach.app.teacher.test;

import com.rallevel.faceteach.app.teacher.test.bean.basebean.QuestionDetailBean;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GlobalQuestionsRecord {
    private static String activityId;
    private static String courseOpenId;
    private static List<String> questionIds = new ArrayList<>();
    private static List<String> deleteQuestionList = new ArrayList<>();//修改时已经保存了数据库，但是修改过程中remove的id
    /**
     * Adds an unselected bean and returns true; removes a selected one and returns false. A null
     * bean, or one with an empty questionId, changes nothing and returns false. Removal loops
     * because List.remove drops only the first equal entry, and the list given to
     * setSelectQuestionIds may hold duplicates.
     */
    public static boolean toggleQuestion(QuestionDetailBean questionDetailBean) {
        if (questionDetailBean == null || questionDetailBean != null && StringUtils.isEmpty(questionDetailBean.getQuestionId())) {
            return false;
        } else {
            if (selectedQuestionList.contains(questionDetailBean)) {
                while (selectedQuestionList.contains(questionDetailBean)) {
                    selectedQuestionList.remove(questionDetailBean);
                }
                if (questionList.contains(questionDetailBean)) {
                    deleteQuestionList.remove(questionDetailBean.getQuestionId());
                }
                return false;
            } else {
                deleteQuestionList.remove(questionDetailBean.getQuestionId());
                selectedQuestionList.add(questionDetailBean);
                return true;
            }
        }
    }

    public static boolean hasQuestion(QuestionDetailBean questionDetailBean) {
        return selectedQuestionList.contains(questionDetailBean);
    }

    /**
     * Clears the selection list in place, which also empties the list last passed to
     * setSelectQuestionIds; the ids, questionList and deleteQuestionList are kept.
     */
    public static void clearSelectedQuestion() {
        questionIds.clear();
        selectedQuestionList.clear();
    }

    public static int getQuestionCount() {
        return selectedQuestionList.size();
    }

    /**
     * Returns the live list, so changes made through it change the selection.
     */
    public static List<QuestionDetailBean> getQuestionList() {
        return selectedQuestionList;
    }

    private static List<QuestionDetailBean> selectedQuestionList = new ArrayList<>();
    private static List<QuestionDetailBean> questionList = new ArrayList<>();//记录修改之前的题目
    private static List<QuestionDetailBean> currentSubjectList = new ArrayList<>();

    public static List<QuestionDetailBean> getCurrentQuestionList() {
        return currentSubjectList;
    }

    /**
     * Stores the reference; changes on either side show on the other.
     */
    public static void setCurrentQuestionList(List<QuestionDetailBean> selectedQuestionList) {
        currentSubjectList = selectedQuestionList;
    }

    /**
     * Appends only beans whose questionId is not already selected, so a repeated call with the
     * same list adds nothing.
     */
    public static void setQuestionList(List<QuestionDetailBean> selectedQuestionList) {
        for (QuestionDetailBean questionDetailBean : selectedQuestionList)
            if (!GlobalQuestionsRecord.selectedQuestionList.contains(questionDetailBean))
                GlobalQuestionsRecord.selectedQuestionList.add(questionDetailBean);
    }

    public static String getActivityId() {
        return activityId;
    }

    public static void setActivityId(String magticalActivityId) {
        activityId = magticalActivityId;
    }

    public static String getCourseOpenId() {
        return courseOpenId;
    }

    public static void setCourseOpenId(String courseOpenId) {
        GlobalQuestionsRecord.courseOpenId = courseOpenId;
    }

    /**
     * 设置要更新的题目
     * @param selectedQuestionList
     */
    public static void setSelectQuestionIds(List<QuestionDetailBean> selectedQuestionList){
        // Null counts as empty. questionList gets a copy, while the argument itself becomes the
        // selection.
        if (selectedQuestionList==null)
            selectedQuestionList=new ArrayList<>();
        questionList.clear();
        //将需要修改的试题存起来
        questionList.addAll(selectedQuestionList);
          deleteQuestionList.clear();
        questionIds.clear();
        GlobalQuestionsRecord.selectedQuestionList=selectedQuestionList;
    }
    /**
     * 获取选中的题目ID
     * @return
     */
    public static List<String> getQuestionIds() {
        // Builds a new list of questionIds in selection order on every call.
        List<String>  questionIds=new ArrayList<>();
        for (QuestionDetailBean questionDetailBean:selectedQuestionList)
        questionIds.add(questionDetailBean.getQuestionId());
            return questionIds;
    }
}
