/*
 * A value pair for one entry of a quality list. Its toString returns only the name, so a list
 * adapter can show it directly.
 */
package com.rallevel.resourcecenter.bean;

/**
 * One quality of a video: the name shown in the quality switch and its address.
 */
public class SwitchVideoModel {

    private String name;
    private String url;

    /**
     * Both values are fixed here, because the class has no setters.
     */
    public SwitchVideoModel(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The quality dialog's ArrayAdapter shows each entry through this.
     */
    @Override
    public String toString() {
        return name;
    }
}
