/*
 * Adds a mutable boolean click flag to BeanDocBase and marks the type Serializable.
 */
package com.rallevel.app_zjy.app.main.teacher.addcourse;

import com.seltavex.compentservice.upload.BeanDocBase;

import java.io.Serializable;

public class ImageCoverBean extends BeanDocBase implements Serializable {

    private boolean isClick;

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
