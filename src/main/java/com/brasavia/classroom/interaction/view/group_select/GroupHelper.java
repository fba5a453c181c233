/*
 * Builds the dialog's numbered group list and resolves a chosen index to its label.
 */
package com.brasavia.classroom.interaction.view.group_select;

import java.util.ArrayList;
import java.util.List;

public class GroupHelper {
    /**
     * Numbers start at 1: count 3 yields groups 1 to 3, and count 0 or below yields an empty list.
     */
    public static List<GroupBean> getGroupData(int count){
        List<GroupBean> list=new ArrayList<>();
        for (int i = 0; i <count ; i++) {
            GroupBean groupBean = new GroupBean();
            groupBean.setGroupNum(i + 1);
            groupBean.setGroupName("第" + (i + 1) + "组");
            list.add(groupBean);
        }
        return list;
    }

    public static String getSelectGroupName(List<GroupBean> groupBeans,int mSelectIndex ){
        if(groupBeans!=null && mSelectIndex!=-1 &&mSelectIndex<groupBeans.size()){
            return  groupBeans.get(mSelectIndex).getGroupName();
        }
        // Fixed prompt label returned for a null list, index -1 or an out-of-range index.
        return "选择小组";
    }
}
