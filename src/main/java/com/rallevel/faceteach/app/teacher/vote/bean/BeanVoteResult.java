/*
 * Holds one vote option's result: its sort order, content, voter count and list of voters. It is
 * Serializable because VoteDetailFragment reads it from its arguments with getSerializable under
 * TAG. Equality depends only on the sort order.
 */
package com.rallevel.faceteach.app.teacher.vote.bean;

import java.io.Serializable;
import java.util.List;

public class BeanVoteResult implements Serializable {
    /**
     * The argument key VoteDetailFragment reads this object under, so the sender must use the same
     * value.
     */
    public static String TAG = BeanVoteResult.class.getSimpleName();
    private String VoteSortOrder;
    private String VoteContent;
    private int StuCount;
    private List<StuListBean> stuList;

    public String getVoteSortOrder() {
        return VoteSortOrder;
    }

    public void setVoteSortOrder(String voteSortOrder) {
        VoteSortOrder = voteSortOrder;
    }

    public String getVoteContent() {
        return VoteContent;
    }

    public void setVoteContent(String voteContent) {
        VoteContent = voteContent;
    }

    public int getStuCount() {
        return StuCount;
    }

    public void setStuCount(int stuCount) {
        StuCount = stuCount;
    }

    public List<StuListBean> getStuList() {
        return stuList;
    }

    public void setStuList(List<StuListBean> stuList) {
        this.stuList = stuList;
    }

    /**
     * Two results are equal when their VoteSortOrder strings match, and content, count and voters
     * are ignored. The other side's null order counts as "", so a result with order "" equals one
     * with a null order. A result whose own order is null never equals anything.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof BeanVoteResult)) {
            return false;
        }
        BeanVoteResult resultObj = (BeanVoteResult) obj;
        String orderId =  resultObj.getVoteSortOrder();
        orderId = orderId == null ? "" : orderId;
        return orderId.equals(VoteSortOrder);
    }

    /**
     * One voter, shown as a row by VoteDetailAdapter.
     */
    public static class StuListBean implements Serializable {
        /**
         * 学生姓名
         */
        private String stuName;
        /**
         * 学生学号
         */
        private String stuNo;
        /**
         * 学生头像
         */
        private String stuAvatorUrl;

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getStuNo() {
            return stuNo;
        }

        public void setStuNo(String stuNo) {
            this.stuNo = stuNo;
        }

        public String getStuAvatorUrl() {
            return stuAvatorUrl;
        }

        public void setStuAvatorUrl(String stuAvatorUrl) {
            this.stuAvatorUrl = stuAvatorUrl;
        }
    }
}
