/*
 * Callback for clicks on a table's left or right item.
 */
package com.prinono.widget.table.listener;

/**
 * Table 每一项的点击监听
 */

public interface TableItemClickListener<T> {
    void leftItemClick(T t);

    void rightItemClick(T t);
}
