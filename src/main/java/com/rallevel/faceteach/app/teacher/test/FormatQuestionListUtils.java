/*
 * Turns question beans into the form used for choosing questions. Each bean gets a SubjectType
 * derived from its numeric questionType, an option list, its Id copied into questionId and its raw
 * dataJson cleared. getFormatQuestionList drives the work and calls parseQuestionOption for every
 * bean whose dataJson is not "[]"; for "[]" it builds a fixed two-option list itself. Both methods
 * change the beans they are given in place, so the input list and the returned list share the same
 * objects.
 */
package com.rallevel.faceteach.app.teacher.test;

import com.rallevel.faceteach.app.teacher.bean.test.BeanTestItemInfo;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.QuestionDetailBean;
import com.rallevel.faceteach.app.teacher.test.bean.type.SubjectType;
import com.seltavex.library_utils.JsonObject;
import com.seltavex.libraryframework.constant.FinalValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/*
* 格式化可选题目列表
* */
public class FormatQuestionListUtils {
    /**
     * Returns a new list holding the same, now modified, bean instances in input order. The input
     * must not be null, and each bean's dataJson must be non-null because equals is called on it.
     * Afterwards questionId equals Id, and that is the field QuestionDetailBean.equals compares.
     */
    public static List<QuestionDetailBean> getFormatQuestionList(List<QuestionDetailBean> targetList) {
        List<QuestionDetailBean> questionDetailBeans = new ArrayList<>();
        for (int i = 0; i < targetList.size(); i++) {
            QuestionDetailBean questionDetailBean = targetList.get(i);
            int questionType = questionDetailBean.getQuestionType();
            // Codes 1 to 6 and 10 map to subject types; any other code leaves the bean's existing
            // subjectType as it was.
            switch (questionType) {
                case 1:
                    questionDetailBean.setSubjectType(SubjectType.single);
                    break;
                case 2:
                    questionDetailBean.setSubjectType(SubjectType.multiple);
                    break;
                case 3:
                    questionDetailBean.setSubjectType(SubjectType.judge);
                    break;
                case 4:
                    questionDetailBean.setSubjectType(SubjectType.blank_objective);
                    break;
                case 5:
                    questionDetailBean.setSubjectType(SubjectType.blank_subjective);
                    break;
                case 6:
                    questionDetailBean.setSubjectType(SubjectType.wenda);
                    break;
                case 10:
                    questionDetailBean.setSubjectType(SubjectType.file_answer);
                    break;
            }
            // The check is on the exact text "[]"; any other string, an empty one included, goes
            // to the parser.
            if (!questionDetailBean.getDataJson().equals("[]")) {
                questionDetailBean = parseQuestionOption(questionDetailBean, questionDetailBean.getDataJson());
            }else{
                // An empty option array gets two fixed options, the first marked as the answer and
                // labelled OPTIONS[0], the second labelled OPTIONS[1], whatever the subject type
                // is.
                List<BeanTestItemInfo> tempListSet=new ArrayList<>();
                BeanTestItemInfo beanTestItemInfo1=new BeanTestItemInfo();
                beanTestItemInfo1.setAnswer(true);
                beanTestItemInfo1.setContent("正确");
                beanTestItemInfo1.setSortOrder(FinalValue.OPTIONS[0]);

                BeanTestItemInfo beanTestItemInfo2=new BeanTestItemInfo();
                beanTestItemInfo2.setAnswer(false);
                beanTestItemInfo2.setContent("错误");
                beanTestItemInfo2.setSortOrder(FinalValue.OPTIONS[1]);

                tempListSet.add(beanTestItemInfo1);
                tempListSet.add(beanTestItemInfo2);
                questionDetailBean.setList(tempListSet);

            }
            //转换的题目，去掉dataJson字段
            questionDetailBean.setQuestionId(questionDetailBean.getId());
            questionDetailBean.setDataJson("");
            // A score of 0, including one never set, becomes 5; any other value, negative ones
            // too, is kept.
            if(questionDetailBean.getScore()==0){
                questionDetailBean.setScore(5);
            }
            questionDetailBeans.add(questionDetailBean);
        }
        return questionDetailBeans;
    }


    /**
     * Fills the option list from dataJson according to subjectType and returns the same bean.
     * subjectType is the switch key, so it must be set first. A JSONException is printed and
     * swallowed, and the list stays as it was before the call, because setList runs only after the
     * whole array has been read.
     */
    public static QuestionDetailBean parseQuestionOption(QuestionDetailBean questionDetailBean, String dataJson) {
        try {
            JSONArray jsonArray = null;
            List<BeanTestItemInfo> list = new ArrayList<>();
            switch (questionDetailBean.getSubjectType()) {
                case single:
                case multiple:
                    jsonArray = new JSONArray(dataJson);
                    // Element j is labelled OPTIONS[j]; for example, a three-element array gets
                    // OPTIONS[0] to OPTIONS[2], so the array may not be longer than OPTIONS.
                    for (int j = 0; j < jsonArray.length(); j++) {
                        BeanTestItemInfo beanTestItemInfo = new BeanTestItemInfo();
                        JsonObject jsonObject = new JsonObject(jsonArray.optJSONObject(j));
                        beanTestItemInfo.setContent(jsonObject.optString("Content"));
                        beanTestItemInfo.setAnswer(jsonObject.optBoolean("IsAnswer"));
                        beanTestItemInfo.setSortOrder(FinalValue.OPTIONS[j]);
                        list.add(beanTestItemInfo);
                    }
                    questionDetailBean.setList(list);
                    break;
                case judge:
                    //判断的题型，模板特殊写的case，用来转为客户端显示的格式
                    if (null==dataJson||dataJson.length() == 0) {
                        BeanTestItemInfo beanTestItemInfo1 = new BeanTestItemInfo();
                        beanTestItemInfo1.setAnswer(true);
                        beanTestItemInfo1.setContent("对");
                        beanTestItemInfo1.setSortOrder(FinalValue.OPTIONS[0]);
                        BeanTestItemInfo beanTestItemInfo2 = new BeanTestItemInfo();
                        beanTestItemInfo2.setAnswer(false);
                        beanTestItemInfo2.setContent("错");
                        beanTestItemInfo2.setSortOrder(FinalValue.OPTIONS[1]);
                        list.add(beanTestItemInfo1);
                        list.add(beanTestItemInfo2);
                        questionDetailBean.setList(list);
                    }
                    break;
                // These types get no parsed options; their list is left unchanged.
                case blank_objective:
                    break;
                case blank_subjective:
                    break;
                case wenda:
                    break;
                case file_answer:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return questionDetailBean;
    }


}
