/*
 * Serializable response holder with a code and a list of entries, each pairing an int option with
 * a stuList string.
 */
package com.rallevel.faceteach.app.teacher.test.bean.basebean;

import java.io.Serializable;
import java.util.List;

public class TestOptionStaticsBean implements Serializable {

    private int code;
    private List<OptionStuListBean> optionStuList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<OptionStuListBean> getOptionStuList() {
        return optionStuList;
    }

    public void setOptionStuList(List<OptionStuListBean> optionStuList) {
        this.optionStuList = optionStuList;
    }

    /**
     * Static nested, so it keeps no reference to the outer bean; it must stay Serializable for the
     * outer list to serialize.
     */
    public static class OptionStuListBean implements Serializable {

        private int option;
        private String stuList;

        public int getOption() {
            return option;
        }

        public void setOption(int option) {
            this.option = option;
        }

        public String getStuList() {
            return stuList;
        }

        public void setStuList(String stuList) {
            this.stuList = stuList;
        }
    }
}
