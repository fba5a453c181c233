/*
 * Holds one school's id, its name and two pinyin forms of the name, plus the index letter
 * inherited from BeanSort that groups it in the A-Z list. Fields are set only through the setters;
 * nothing here derives the pinyin from the name.
 */
package com.prinono.widget.other.search;

/**
 * A school of the school picker: id and name, with its name's pinyin (pinYin, full; pinYin2,
 * initials) for indexing and search.
 */
public class BeanSchoolInfo extends BeanSort {
    public static final String TAG = "BeanSchoolInfo";

    private String id;
    private String name;
    private String pinYin;
    private String pinYin2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public String getPinYin2() {
        return pinYin2;
    }

    public void setPinYin2(String pinYin2) {
        this.pinYin2 = pinYin2;
    }
}
