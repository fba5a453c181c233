package com.seltavex.libraryframework.mvp;

/**
 * MVP中View层 基类: what every screen shows for its presenter.
 */
public interface BaseView {

    /**
     * Switches the screen to the page state; loading also starts the screen's request.
     */
    void setCurrentPage(PageType pageType);

    /**
     * Shows a short message to the user.
     */
    void showMessage(String message);
}
