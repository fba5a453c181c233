/*
 * Holds one country entry as plain fields with getters and setters and no logic. BeanSort supplies
 * the sort letter, which is kept apart from pinYin.
 */
package com.rallevel.usercenter.app.register.country;

import com.prinono.widget.other.search.BeanSort;

/**
 * One entry of the country lists in assets (country.json, country_ex.json): its name, its dialling
 * code without "+" (sent as nationality) and the pinyin of its name, from which the letter is set.
 */
public class BeanCountry extends BeanSort {
    private String name;
    /**
     * Kept as a String, so the code is passed on exactly as read, with no numeric parsing or
     * formatting.
     */
    private String number;
    private String pinYin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }
}
