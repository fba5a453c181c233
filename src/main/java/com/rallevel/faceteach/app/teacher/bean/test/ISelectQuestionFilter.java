/*
 * Callback through which a caller receives a chosen BeanQuestionFilter.
 */
package com.rallevel.faceteach.app.teacher.bean.test;

public interface ISelectQuestionFilter {
    public void selectQuestionFilter(BeanQuestionFilter filter);
}
