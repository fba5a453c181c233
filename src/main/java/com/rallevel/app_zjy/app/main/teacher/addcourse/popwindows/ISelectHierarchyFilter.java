/*
 * Callback after a row toggles, receiving the whole tree plus group and row indices.
 */
package com.rallevel.app_zjy.app.main.teacher.addcourse.popwindows;

import java.util.List;

public interface ISelectHierarchyFilter {
    void selectHierarchyFilter (List<CertificationHierarchyBean.CerHichyBean> cerHichyBeans, int cerGroupIndex,int cerChildIndex);
}
