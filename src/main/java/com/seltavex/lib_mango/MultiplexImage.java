/*
 * An immutable pair of a path and a kind for the viewer, Serializable so it can be put into an
 * Intent or Bundle; MangoActivity reads only the path.
 */
package com.seltavex.lib_mango;

import java.io.Serializable;

/**
 * A picture for the viewer: a local path or a web address, and its kind (1 a normal picture).
 */
public class MultiplexImage implements Serializable {

    public static final int TYPE_IMAGE = 1;

    private final String path;
    private final int type;

    public MultiplexImage(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }
}
