/*
 * Holds a title, type, URL and MD5 for one attachment. The fields are private and have no
 * accessors.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex;

import java.io.Serializable;

public class AnnexEntity implements Serializable {


    private String DocTitle;
    private String Url;
    private String Md5;
    private String Type;

    /**
     * The arguments come in the order title, type, url, md5, which differs from the field order.
     */
    public AnnexEntity(String docTitle, String type, String url, String md5) {
        DocTitle = docTitle;
        Url = url;
        Md5 = md5;
        Type = type;
    }
}
