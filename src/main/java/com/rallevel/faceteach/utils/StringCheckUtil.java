/*
 * Both methods walk the list in order and put a comma only between items, so an empty list gives
 * an empty string and a null list throws.
 */
package com.rallevel.faceteach.utils;

import com.rallevel.faceteach.bean.BeanClass;

import java.util.List;

/**
 * Joins the picked classes of a lesson into the comma-separated forms the lesson editor shows and
 * sends: the class names for the label, the open class ids for the request.
 */
public class StringCheckUtil {

    public static String parseOpenClassName(List<BeanClass> list) {
        StringBuilder builder = new StringBuilder();
        for (BeanClass bean : list) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(bean.getClassName());
        }
        return builder.toString();
    }

    /**
     * The ids are split again on "," by the class picker to preselect them.
     */
    public static String parseOpenClassIds(List<BeanClass> list) {
        StringBuilder builder = new StringBuilder();
        for (BeanClass bean : list) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            // Ids are joined in the same order as the names, so the nth id and the nth name belong
            // to the same class.
            builder.append(bean.getOpenClassId());
        }
        return builder.toString();
    }
}
