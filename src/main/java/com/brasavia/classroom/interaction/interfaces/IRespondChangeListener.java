/*
 * Single callback with no arguments, so the listener learns only that something changed.
 */
package com.brasavia.classroom.interaction.interfaces;

/** @Description: 具体响应内容改变接口 */
public interface IRespondChangeListener {
    void onRespondChanged();
}
