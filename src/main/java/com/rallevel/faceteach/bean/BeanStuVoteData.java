/*
 * Holds one reply: code, msg, the vote as a BeanVoteInfo.VoteInfo, and its options as
 * BeanVoteResult entries. SelectVoteItem reads its option labels from that same type. Fields are
 * null or zero until set.
 */
package com.rallevel.faceteach.bean;

import com.rallevel.faceteach.app.teacher.vote.bean.BeanVoteInfo;
import com.rallevel.faceteach.app.teacher.vote.bean.BeanVoteResult;
import java.io.Serializable;
import java.util.List;

/**
 * A running vote as a student sees it before voting: the vote and its options.
 */
public class BeanStuVoteData implements Serializable {
    private int code;
    private String msg;
    /**
     * The same VoteInfo type that AddVoteContract passes to getVoteInfoSuccess.
     */
    private BeanVoteInfo.VoteInfo voteInfo;
    private List<BeanVoteResult> voteOptionList; // VoteSortOrder is what a vote sends, VoteContent what it shows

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

    public BeanVoteInfo.VoteInfo getVoteInfo() {
        return voteInfo;
    }

    public void setVoteInfo(BeanVoteInfo.VoteInfo voteInfo) {
        this.voteInfo = voteInfo;
    }

    public List<BeanVoteResult> getVoteOptionList() {
        return voteOptionList;
    }

    public void setVoteOptionList(List<BeanVoteResult> voteOptionList) {
        this.voteOptionList = voteOptionList;
    }
}
