package com.seltavex.libraryframework.mvp;

/**
 * Page states of a screen.
 */
public enum PageType {
    /**
     * 加载中: the screen starts (or restarts) its request.
     */
    loading,
    /**
     * 正常显示内容
     */
    normal,
    /**
     * 显示内容 (same as normal)
     */
    content,
    /**
     * 显示内容 (same as normal)
     */
    showContent,
    /**
     * 暂无数据
     */
    noData,
    /**
     * 加载失败
     */
    error,
    /**
     * 网络错误
     */
    net_error,
    /**
     * 无网络连接
     */
    noNetwork,
    /**
     * 请求超时
     */
    timeOutError
}
