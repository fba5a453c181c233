/*
 * Maps the question-type strings found in commands to enum constants, each carrying an integer
 * code, and turns a constant back into its wire string or a Chinese label.
 */
package com.rallevel.screencenter.bean.interaction;

public enum QuestionTypeBean {
    /**
     * 选择题,判断题
     */
    choice(0), judge(1),
    /**
     * 主观题,h5 填空, 随机点名, 最快作答(快速回答)
     */
    subject(2), blankfilling(3), h5(4), rand(5),
    quick(6), share(7),//分享
    randEnd(8),
    /**
     * The fallback for any type string that parse does not recognize.
     */
    none(-1);
    private int nCode;

    QuestionTypeBean(int _nCode) {
        this.nCode = _nCode;
    }

    /**
     * Matches exact, case-sensitive strings, and null gives none. The randEnd constant is matched
     * by the lowercase "randend", while toString returns "randEnd". So parse(toString()) gives
     * back the same constant for every value except randEnd, which comes back as none.
     */
    public static QuestionTypeBean parse(String type) {
        if ("choice".equals(type)) {
            return choice;
        } else if ("judge".equals(type)) {
            return judge;
        } else if ("subject".equals(type)) {
            return subject;
        } else if ("blankfilling".equals(type)) {
            return blankfilling;
        } else if ("h5".equals(type)) {
            return h5;
        } else if ("rand".equals(type)) {
            return rand;
        } else if ("randend".equals(type)) {//随机点名结果提交
            return randEnd;
        } else if ("quick".equals(type)) {
            return quick;
        } else if ("share".equals(type)) {
            return share;
        } else {
            return none;
        }
    }

    @Override
    public String toString() {
        switch (this) {
            case choice:
                return "choice";
            case judge:
                return "judge";
            case subject:
                return "subject";
            case blankfilling:
                return "blankfilling";
            case h5:
                return "h5";
            case rand:
                return "rand";
            case randEnd:
                return "randEnd";
            case quick:
                return "quick";
            case share:
                return "share";
            default:
                return "none";
        }
    }

    /**
     * rand and randEnd share the same label, so the label alone cannot tell them apart.
     */
    public String toZhString() {
        switch (this) {
            case choice:
                return "选择题";
            case judge:
                return "判断题";
            case subject:
                return "主观题";
            case blankfilling:
                return "填空题";
            case h5:
                return "H5互动";
            case rand:
                return "随机点名";
            case quick:
                return "抢答";
            case share:
                return "分享";
            case randEnd:
                return "随机点名";
            default:
                return "未知题型";
        }
    }
}
