/*
 * Wraps a UtilityBean.ProjectListBean as a section list entry: either a header row with a title or
 * an item row with one project.
 */
package com.rallevel.usercenter.utility.bean;

import com.prinono.widget.recyclerview.entity.SectionEntity;

import java.io.Serializable;

public class UtilitySection extends SectionEntity<UtilityBean.ProjectListBean> implements Serializable {

    public UtilitySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public UtilitySection(UtilityBean.ProjectListBean project) {
        super(project);
    }
}
