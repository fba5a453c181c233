/*
 * Defines the contract between the course directory screen and its presenter. The presenter loads
 * the process list, the cell list, the topic list and a course resource. The view receives each
 * result through the matching success callback. loadResSuccess also gets a resourceId and
 * resourceType next to the response, so the view can tell which resource the reply belongs to.
 */
package com.rallevel.app_mooc.app.course.directory;

import com.rallevel.app_mooc.bean.res.BeanMoocCell;
import com.rallevel.app_mooc.bean.res.BeanMoocProcess;
import com.rallevel.app_mooc.bean.res.BeanMoocTopic;
import com.seltavex.compentservice.bean.BeanMoocRes;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface DirectoryContract {
    interface View extends BaseView {
        /**
         * 获取进程列表
         *
         * @param response
         */
        void getProcessListSuccess(BeanMoocProcess response);

        /**
         * 获取章节列表
         *
         * @param response
         */
        void getCellListSuccess(BeanMoocCell response);

        /**
         * 获取主题列表
         *
         * @param response
         */
        void getTopicListSuccess(BeanMoocTopic response);

        /**
         * 加载课件
         *
         * @param response
         * @param resourceId
         * @param resourceType
         */
        void loadResSuccess(BeanMoocRes response, String resourceId, String resourceType);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 获取课程进程
         */
        void getProcessList(String courseId);

        /**
         * 获取章节列表
         */
        void getCellList(String courseId, String processId);

        /**
         * Topics are requested per course and per cell id, with the result delivered through
         * getTopicListSuccess.
         */
        void getTopicList(String courseId, String cellId);

        /**
         * The resourceId and resourceType given here have the same form as the pair that
         * loadResSuccess receives with the response.
         */
        void loadRes(String topicId, String resourceId, String resourceType);
    }
}
