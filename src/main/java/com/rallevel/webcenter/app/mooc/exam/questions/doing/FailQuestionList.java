/*
 * Holds answers whose submission failed, keyed by question id, in one static map shared by every
 * caller in the process; an entry stays until remove or clearFailQuestions drops it.
 */
package com.rallevel.webcenter.app.mooc.exam.questions.doing;

import com.rallevel.webcenter.bean.SubmitBean;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/*
 *  保存提交失败的作答结果，以题目id为键
 */
public class FailQuestionList {
    /**
     * A second put for the same question id replaces the earlier answer, so at most one failed
     * answer is kept per question.
     */
    private static Map<String, SubmitBean> failQuestions = new HashMap<>();

    /**
     * 添加一个没有提交成功的答案
     *
     * @param questionId 题目id
     * @param bean       作答结果
     */
    public static void put(String questionId, SubmitBean bean) {
        failQuestions.put(questionId, bean);
    }

    /**
     * 删除一个已经提交出去的答案
     *
     * @param questionId 题目id
     */
    public static void remove(String questionId) {
        failQuestions.remove(questionId);
    }

    /**
     * 获取到已经提交失败的答案
     *
     * @param questionId 题目id
     */
    public static SubmitBean get(String questionId) {
        return failQuestions.get(questionId);
    }

    public static boolean containsKey(String questionId) {
        return failQuestions.containsKey(questionId);
    }

    public static boolean isEmpty() {
        return failQuestions.isEmpty();
    }

    /**
     * Returns the map's live entry view, so removing an entry through it also removes it from the
     * store.
     */
    public static Set<Map.Entry<String, SubmitBean>> entrySet() {
        return failQuestions.entrySet();
    }

    /**
     * Returns the map itself, not a copy, so a caller's changes affect every other user of this
     * class.
     */
    public static Map<String, SubmitBean> getFailQuestions() {
        return failQuestions;
    }

    /**
     * 清空
     */
    public static void clearFailQuestions() {
        failQuestions.clear();
    }
}
