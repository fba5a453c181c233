/*
 * A generic envelope for server replies. The single type parameter T serves both payload slots, so
 * a reply that fills list and a reply that fills userInfo use the same class, and the caller reads
 * whichever slot its endpoint fills. Paging numbers sit in the nested PaginationBean, which stays
 * null when a reply carries no paging.
 */
package com.seltavex.compentservice.bean;

import java.io.Serializable;

/**
 * Common answer of the platform: code (1 success), msg, and the payload under list or userInfo,
 * with the page data of paged lists.
 */
public class BaseBean<T> implements Serializable {

    /**
     * This is left at 0 when it is never set, so an unset code does not read as success.
     */
    private int code;
    private String msg;
    /**
     * list and userInfo share the type T, so one BaseBean instance cannot hold payloads of two
     * different types.
     */
    private T list;
    private T userInfo;
    private PaginationBean pagination;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getList() {
        return list;
    }

    public void setList(T list) {
        this.list = list;
    }

    public T getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(T userInfo) {
        this.userInfo = userInfo;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * This is Serializable like its owner, so serializing a BaseBean can carry its pagination
     * along; the payload T must also be Serializable at runtime for that to succeed.
     */
    public static class PaginationBean implements Serializable {

        private int pageIndex;
        private int pageSize;
        private int totalCount;

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
