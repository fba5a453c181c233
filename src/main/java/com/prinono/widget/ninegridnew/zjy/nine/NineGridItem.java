/*
 * Base for one cell of a nine-image grid. getLayoutId gives the cell's layout, which subclasses
 * may override. convert fills a BaseViewHolder with an item, and itemClick handles a tap with the
 * adapter and the whole list.
 */
package com.prinono.widget.ninegridnew.zjy.nine;

import android.content.Context;
import android.view.View;

import com.prinono.widget.R;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * One cell of a {@link NineGridView}: binds an item into the cell layout and handles a tap.
 */
public abstract class NineGridItem<T> {

    /**
     * Cell layout with a frame (nine_grid_item), the picture (imageView) and a badge (image).
     */
    public int getLayoutId() {
        return R.layout.widget_zjy_nine_grid_item;
    }

    public abstract void convert(Context context, BaseViewHolder holder, T item);

    /**
     * @param itemList the grid's whole list; position indexes into it
     */
    public abstract void itemClick(BaseAdapter adapter, View view, int position, List<T> itemList);
}
