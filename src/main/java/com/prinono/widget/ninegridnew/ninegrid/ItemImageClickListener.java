/*
 * Callback for a tap on one grid image. It receives the tapped view, its index and the full item
 * list.
 */
package com.prinono.widget.ninegridnew.ninegrid;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * desription:添加图片展示的点击事件；
 **/
public interface ItemImageClickListener<T> {
    void onItemImageClick(Context context, ImageView imageView, int index, List<T> list);
}
