package com.prinono.widget.table.listener;

import com.prinono.widget.recyclerview.BaseViewHolder;

/**
 * Table 数字设置
 */

public interface TableSetValueListener<T> {

    /**
     * 设置左侧item 的文字内容
     *
     * @param holder viewHolder
     * @param t      bean
     */
    void setLeftValue(BaseViewHolder holder, T t);

    /**
     * 设置右侧item 的文字内容
     *
     * @param holder viewHolder
     * @param t      bean
     */
    void setRightValue(BaseViewHolder holder, T t);

}
