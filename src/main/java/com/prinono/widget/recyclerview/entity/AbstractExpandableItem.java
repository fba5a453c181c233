/*
 * Keeps one node of an expandable tree: an expanded flag and a list of children created on first
 * add. Index-based reads and edits check bounds and do not throw: getSubItem returns null,
 * removeSubItem returns false, and addSubItem at an index out of range appends.
 */
package com.prinono.widget.recyclerview.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * An item that holds sub items and an expanded flag. BaseAdapter.expand inserts the sub items
 * after it in the adapter's list; collapse removes them again. getSubItems stays null until the
 * first sub item is added, which callers use to tell "never loaded" from "loaded".
 */
public abstract class AbstractExpandableItem<T> {
    /**
     * Backs isExpanded and setExpanded; starts false, so a new item is collapsed.
     */
    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public void setSubItems(List<T> list) {
        // Stores the list as given; passing null puts the item back in the never-loaded state.
        mSubItems = list;
    }

    public boolean hasSubItem() {
        return mSubItems != null && mSubItems.size() > 0;
    }

    public T getSubItem(int position) {
        if (hasSubItem() && position >= 0 && position < mSubItems.size()) {
            return mSubItems.get(position);
        }
        return null;
    }

    public int getSubItemPosition(T subItem) {
        // -1 both when the item is absent and when no list exists yet.
        return mSubItems != null ? mSubItems.indexOf(subItem) : -1;
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }

    public void addSubItem(int position, T subItem) {
        // An index equal to size, a negative one or a larger one takes the append branch; e.g. on
        // a list of 3, position 7 adds at index 3.
        if (mSubItems != null && position >= 0 && position < mSubItems.size()) {
            mSubItems.add(position, subItem);
        } else {
            addSubItem(subItem);
        }
    }

    public boolean contains(T subItem) {
        return mSubItems != null && mSubItems.contains(subItem);
    }

    public boolean removeSubItem(T subItem) {
        return mSubItems != null && mSubItems.remove(subItem);
    }

    public boolean removeSubItem(int position) {
        // An index out of range reports false instead of throwing.
        if (mSubItems != null && position >= 0 && position < mSubItems.size()) {
            mSubItems.remove(position);
            return true;
        }
        return false;
    }

    /**
     * Depth of the item in the tree, 0 for the top level.
     */
    public abstract int getLevel();
}
