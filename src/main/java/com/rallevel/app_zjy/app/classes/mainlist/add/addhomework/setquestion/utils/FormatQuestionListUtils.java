/*
 * Prepares question beans for display and scoring: one method gives zero-score questions a default
 * score, and the other turns a question's option JSON into option items according to the question
 * type.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.utils;

import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean.BeanTestItemInfo;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean.CourseQuestionBean;
import com.seltavex.library_utils.JsonObject;
import com.seltavex.libraryframework.constant.FinalValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class FormatQuestionListUtils {

    /**
     * 方法描述：格式化题目列表，分数为0的题目设置默认分数5
     */
    public static List<CourseQuestionBean> getFormatQuestionList(List<CourseQuestionBean> oldArray) {
        // The beans are changed in place, and the same instances go into the new list, so the
        // caller's beans also carry the default score of 5.
        List<CourseQuestionBean> questionBeanList = new ArrayList<>();
        for (int i = 0; i < oldArray.size(); i++) {
            CourseQuestionBean questionBean = oldArray.get(i);
            if (questionBean.getQuesScore() == 0) {
                questionBean.setQuesScore(5);
            }
            questionBeanList.add(questionBean);
        }
        return questionBeanList;
    }

    /**
     * Types 1 and 2 parse option as a JSON array of objects with Content and IsAnswer and label
     * them in order from FinalValue.OPTIONS, so the array must not be longer than OPTIONS. Type 3
     * gets a default true/false pair only when option is empty. Other types, and type 3 with
     * non-empty options, keep their current option list.
     */
    public static CourseQuestionBean parseQuestionOption(CourseQuestionBean questionBean, String option) {

        try {
            List<BeanTestItemInfo> classInfoList = new ArrayList<>();

            switch (questionBean.getQuestionType()) {
                case 1:
                case 2:
                    JSONArray jsonArray = new JSONArray(option);
                    for (int n = 0; n < jsonArray.length(); n++) {
                        BeanTestItemInfo info = new BeanTestItemInfo();
                        JsonObject answerItem = new JsonObject(jsonArray.optJSONObject(n));
                        info.setContent(answerItem.optString("Content"));
                        info.setAnswer(answerItem.optBoolean("IsAnswer"));
                        info.setSortOrder(FinalValue.OPTIONS[n]);
                        classInfoList.add(info);
                    }
                    questionBean.setOptionList(classInfoList);
                    break;
                case 3:
                    // 判断题无选项时，补上默认的“对/错”选项
                    if (option == null || option.length() == 0) {
                        BeanTestItemInfo info = new BeanTestItemInfo();
                        info.setAnswer(true);
                        info.setContent("对");
                        info.setSortOrder(FinalValue.OPTIONS[0]);

                        BeanTestItemInfo info2 = new BeanTestItemInfo();
                        info2.setAnswer(false);
                        info2.setContent("错");
                        info2.setSortOrder(FinalValue.OPTIONS[1]);

                        classInfoList.add(info);
                        classInfoList.add(info2);
                        questionBean.setOptionList(classInfoList);
                    }
                    break;
            }
        } catch (JSONException e) {
            // On malformed JSON the error is printed, and the bean is returned with its option
            // list unchanged.
            e.printStackTrace();
        }
        return questionBean;
    }
}
