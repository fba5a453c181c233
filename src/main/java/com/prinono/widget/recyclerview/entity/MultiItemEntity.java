/*
 * Supplies the type key that picks an item's registered row layout.
 */
package com.prinono.widget.recyclerview.entity;

/**
 * An item of a {@link com.prinono.widget.recyclerview.adapter.BaseMultiItemQuickAdapter}: its
 * item type picks the row layout registered with addItemType.
 */
public interface MultiItemEntity {
    int getItemType();
}
