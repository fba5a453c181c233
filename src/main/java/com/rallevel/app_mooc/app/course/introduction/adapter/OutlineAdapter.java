/*
 * Shows a course outline as a multi-level list: each item's design level is used directly as its
 * view type, and the four registered providers each claim one level and supply its layout and
 * binding.
 */
package com.rallevel.app_mooc.app.course.introduction.adapter;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.recyclerview.adapter.MultipleItemRvAdapter;
import com.rallevel.app_mooc.bean.BeanMoocCourseDetail;

import java.util.List;

public class OutlineAdapter extends MultipleItemRvAdapter<BeanMoocCourseDetail.CourseOutlineBean, BaseViewHolder> {
    /**
     * Each provider's viewType returns one of these, so they must stay distinct and equal to the
     * design levels the data carries.
     */
    public static int level1 = 1;//一级节点
    public static int level2 = 2;//二级节点
    public static int level3 = 3;
    public static int level4 = 4;

    public OutlineAdapter(@Nullable List<BeanMoocCourseDetail.CourseOutlineBean> data) {
        super(data);
        finishInitialize();
    }

    @Override
    protected int getViewType(BeanMoocCourseDetail.CourseOutlineBean beanCourseDetail) {
        // No mapping is applied: a design level of 3 selects Level3ItemProvider, and a level
        // outside 1 to 4 has no registered provider.
        return beanCourseDetail.getDesignLevel();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new Level1ItemProvider());
        mProviderDelegate.registerProvider(new Level2ItemProvider());
        mProviderDelegate.registerProvider(new Level3ItemProvider());
        mProviderDelegate.registerProvider(new Level4ItemProvider());
    }
}
