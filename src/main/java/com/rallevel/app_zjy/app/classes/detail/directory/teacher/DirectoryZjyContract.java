/*
 * Pairs a directory view with its presenter: the presenter asks for modules, topics, cells and one
 * cell's details, and each request has a View callback that receives its successful response.
 */
package com.rallevel.app_zjy.app.classes.detail.directory.teacher;

import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanCellBase;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanModuleBase;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanTopicBase;
import com.seltavex.compentservice.bean.BeanZjyCellInfoBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface DirectoryZjyContract {
    interface View extends BaseView{
        void getModuleLisSuccess(BeanModuleBase beanModuleBase);
        void getTopicListSuccess(BeanTopicBase beanTopicBase);
        void getCellListSuccess(BeanCellBase cellBean);
        void getCellInfoByCellIdSuccess(BeanZjyCellInfoBase beanZjyCellInfoBase);
    }

    interface Presenter extends BasePresenter<View>{
        void getModuleListByClassId(String openClassId, String classId);
        void getTopicListByModuleId(String openClassId, String classId, String moduleId);
        void getCellListByTopicId(String openClassId, String classId, String topicId);
        /**
         * Unlike the list loads, cell details are requested by cell id and class id alone.
         */
        void getCellInfoByCellId(String cellId, String classId);
    }
}
