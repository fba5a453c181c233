/*
 * Loads a fragment's data at most once per view, when three flags allow it: the view is ready, the
 * page is visible and nothing has loaded yet.
 */
package com.seltavex.libraryframework.base;

/**
 * Fragment基类 that loads its data only once it is shown: fetchData runs when the view is made
 * and the fragment is visible to the user (a ViewPager page becomes the current one), once.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    protected boolean isDataInitiated;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // A pager calls this when the page becomes the current one or stops being it; only the
        // visible case can load.
        prepareFetchData();
    }

    /**
     * Loads the data if the fragment is ready and visible and has not loaded yet.
     */
    public boolean prepareFetchData() {
        return prepareFetchData(false);
    }

    /**
     * Loads the data if the fragment is ready and visible, and forceUpdate is set or it has not
     * loaded yet.
     */
    public boolean prepareFetchData(boolean forceUpdate) {
        // Visibility is read from getUserVisibleHint; forceUpdate loads again data already loaded,
        // and the result tells whether fetchData ran.
        if (getUserVisibleHint() && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            fetchData();
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a view made again loads again.
        isViewInitiated = false;
        isDataInitiated = false;
    }

    /**
     * 加载数据
     */
    public abstract void fetchData();
}
