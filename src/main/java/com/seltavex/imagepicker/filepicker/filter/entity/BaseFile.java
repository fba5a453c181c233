/*
 * Holds the fields that every picker entry shares, along with both halves of their Parcel form:
 * the Parcel constructor reads back exactly what write puts down. Subclasses call write from
 * writeToParcel and this constructor from their own Parcel constructor, so the field order lives
 * here alone.
 */
package com.seltavex.imagepicker.filepicker.filter.entity;

import android.os.Parcel;

/**
 * A file found on the phone: id in the media store, name, path, size, date and whether the user
 * selected it.
 */
public abstract class BaseFile {

    private long id;
    private String name;
    private String path;
    private long size;
    private long date;
    private boolean isSelected;

    protected BaseFile() {
    }

    /**
     * Reads id, name, path, size, date and the selected flag in the same order write sends them,
     * so adding a field means adding it at the same place in both methods or every later field is
     * misread.
     */
    protected BaseFile(Parcel in) {
        id = in.readLong();
        name = in.readString();
        path = in.readString();
        size = in.readLong();
        date = in.readLong();
        // The flag travels as one byte, and any nonzero value reads as selected.
        isSelected = in.readByte() != 0;
    }

    protected void write(Parcel dest) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeLong(date);
        dest.writeByte(isSelected ? (byte) 1 : (byte) 0);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
