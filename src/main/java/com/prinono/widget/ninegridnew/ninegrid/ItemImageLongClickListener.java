/*
 * Callback for a long press on one grid image. It receives the view, its index and the full list,
 * and returns a boolean result.
 */
package com.prinono.widget.ninegridnew.ninegrid;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * desription:添加图片展示的长按事件；
 **/
public interface ItemImageLongClickListener<T> {
    boolean onItemImageLongClick(Context context, ImageView imageView, int index, List<T> list);
}
