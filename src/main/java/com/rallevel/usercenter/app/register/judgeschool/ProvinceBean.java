/*
 * Immutable province holder: the constructor sets all four fields and there are no setters. Only
 * name is ever read back.
 */
package com.rallevel.usercenter.app.register.judgeschool;

/**
 * One province in the first column of the region picker; the picker shows its name.
 */
public class ProvinceBean {
    private long id;
    private String name;
    private String description;
    private String others;

    public ProvinceBean(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    public String getName() {
        return name;
    }

    /**
     * The text the picker's wheel shows for this province.
     */
    public String getPickerViewText() {
        // Returns name, as toString does, so the picker shows the same text by either route.
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
