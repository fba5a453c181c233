/*
 * Declares the view and presenter halves of an MVP contract for a course directory made of
 * modules, topics and cells. Each presenter method takes class and course ids plus the parent id
 * of the level to fetch. The result comes back through the matching view callback, so every
 * request pairs with exactly one success method.
 */
package com.rallevel.app_zjy.app.classes.detail.directory.student;

import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanCellBase;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanModuleBase;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanTopicBase;
import com.seltavex.compentservice.bean.BeanZjyCellInfoBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface DirectoryZjyContract {


    interface View extends BaseView {

        void getModuleLisSuccess(BeanModuleBase beanModuleBase);

        void getTopicListSuccess(BeanTopicBase beanTopicBase);

        void getCellListSuccess(BeanCellBase beanCellBase);

        void getNewCellListByTopicId(BeanCellBase beanCellBase);

        void getCellInfoByCellIdSuccess(BeanZjyCellInfoBase beanZjyCellInfoBase);
    }

    /**
     * The id order differs between requests: the module call takes the course open id first, while
     * the topic and cell calls take the open class id first.
     */
    interface Presenter extends BasePresenter<DirectoryZjyContract.View> {
        void getModuleListByClassId(String courseOpenId,String openClassId);

        void getTopicListByModuleId( String openClassId,String courseOpenId,String moduleId);

        void getCellListByTopicId (String openClassId,String courseOpenId ,String topicId);

        void getNewCellListByTopicId(String openClassId,String courseOpenId,String topicId);

        /**
         * Besides the cell id, this needs the owning module id, its first-module flag and the
         * upper cell and topic ids; the answer arrives in getCellInfoByCellIdSuccess.
         */
        void getCellInfoByCellId( String openClassId, String moduleId, int isFirstModule, String upCellId, String upTopicId, String cellId);
    }

}
