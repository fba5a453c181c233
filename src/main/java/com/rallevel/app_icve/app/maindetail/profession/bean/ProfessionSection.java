/*
 * A header row for one level of professions: the expandable adapter shows it as PARENT_CELL, and
 * it opens to reveal its BeanProfession children.
 */
package com.rallevel.app_icve.app.maindetail.profession.bean;

import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.app_icve.app.maindetail.profession.IcveProfessionAdapter;

/**
 * A level of professions (国家级项目, 省级项目 ...) that expands into its professions.
 */
public class ProfessionSection extends AbstractExpandableItem<BeanProfessionBase.BeanProfession> implements MultiItemEntity {
    private String header;

    /**
     * header is the section's title text, for example 国家级项目.
     */
    public ProfessionSection(String header) {
        this.header = header;
    }

    public String getHeader() {
        return header;
    }

    @Override
    public int getItemType() {
        return IcveProfessionAdapter.PARENT_CELL;
    }

    @Override
    public int getLevel() {
        // Level 0 makes every section a top-level row, with professions one level beneath it.
        return 0;
    }
}
