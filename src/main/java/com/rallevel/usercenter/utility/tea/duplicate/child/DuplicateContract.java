/*
 * Pairs the copy-to list presenter with its view; each page comes back together with the page
 * index it asked for.
 */
package com.rallevel.usercenter.utility.tea.duplicate.child;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public class DuplicateContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * pageType carries the fragment's isSee value, which is 0 or 1 from the container tabs.
         */
        void getStuApplyByViewerTea(int pageType, int pageIndex, String key);
    }

    interface View extends BaseView {
        void getStuApplyByViewerTeaSuccess(DuplicateBean bean, int pageIndex);
    }
}
