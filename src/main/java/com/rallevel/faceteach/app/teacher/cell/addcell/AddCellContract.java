/*
 * Pairs the add-cell screen with its presenter for loading the module, topic and cell tree and for
 * saving the chosen cells. Each Presenter request that succeeds on the server is answered through
 * the View method of the same name ending in Success.
 */
package com.rallevel.faceteach.app.teacher.cell.addcell;

import com.rallevel.faceteach.app.teacher.cell.bean.BeanCellBase;
import com.rallevel.faceteach.app.teacher.cell.bean.BeanModuleBase;
import com.rallevel.faceteach.app.teacher.cell.bean.BeanTopicBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface AddCellContract {
    interface View extends BaseView {
        void getModuleListByClassIdSuccess(BeanModuleBase beanModuleBase);

        /**
         * Echoes the request's moduleId so the result can be matched to its parent row.
         */
        void getTopicListByModuleIdSuccess(BeanTopicBase beanTopicBase, String moduleId);

        void getCellListByTopicIdSuccess(BeanCellBase beanCellBase, String topicId);

        void saveFaceTeachCellSuccess(String msg);
    }

    interface Presenter extends BasePresenter<AddCellContract.View> {
        void getModuleListByClassId(String courseOpenId, String openClassId);

        void getTopicListByModuleId(String courseOpenId, String moduleId);

        void getCellListByTopicId(String courseOpenId, String topicId);

        /**
         * orderInfo is a JSON array string of cellId and sortOrder pairs; classState is passed
         * through unchanged.
         */
        void saveFaceTeachCell(String faceTeachId, String orderInfo, String classState);
    }
}
