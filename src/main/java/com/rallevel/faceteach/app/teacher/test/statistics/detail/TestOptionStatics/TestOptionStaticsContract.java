/*
 * Pairs the presenter request for one question's per-option student statistics with the view
 * callback that receives the parsed result; all four ids are passed through unchanged.
 */
package com.rallevel.faceteach.app.teacher.test.statistics.detail.TestOptionStatics;

import com.rallevel.faceteach.app.teacher.test.bean.basebean.TestOptionStaticsBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/*
  *@描述： 选项统计数据的界面契约
*/
public class TestOptionStaticsContract {
    interface Presenter extends BasePresenter<View> {
        void getOptionStuStatis(String activityId, String questionId, String courseOpenId, String classTestId);
    }
    interface View extends BaseView{
        void getOptionStuStatisSuccess(TestOptionStaticsBean bean);
    }
}
