/*
 * Holds a two-level certificate tree for a selection popup: a list of groups, each with a display
 * name and a list of child entries carrying a text label and a checked flag. Every class in the
 * tree is Serializable, so whole trees can be written out, provided the lists set into it are
 * Serializable implementations.
 */
package com.rallevel.app_zjy.app.main.teacher.addcourse.popwindows;

import java.io.Serializable;
import java.util.List;

public class CertificationHierarchyBean implements Serializable {

    private List<CerHichyBean> cerHichyBeanList;

    public List<CerHichyBean> getCerHichyBeanList() {
        return cerHichyBeanList;
    }

    public void setCerHichyBeanList(List<CerHichyBean> cerHichyBeanList) {
        this.cerHichyBeanList = cerHichyBeanList;
    }

    public static class CerHichyBean implements Serializable{

        private List<CerChildBean> cerChildBeanList;
        /**
         * Defaults to a fixed prompt label, so a group shows text, not null, until a name is set.
         */
        private String cerHichyName="选择证书";

        public List<CerChildBean> getCerChildBeanList() {
            return cerChildBeanList;
        }

        public void setCerChildBeanList(List<CerChildBean> cerChildBeanList) {
            this.cerChildBeanList = cerChildBeanList;
        }

        public String getCerHichyName() {
            return cerHichyName;
        }

        public void setCerHichyName(String cerHichyName) {
            this.cerHichyName = cerHichyName;
        }

        public static class CerChildBean implements Serializable{

            private String hierarchy;
            /**
             * False until the popup toggles it when its row is tapped.
             */
            private boolean isChecked;

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public String getHierarchy() {
                return hierarchy;
            }

            public void setHierarchy(String hierarchy) {
                this.hierarchy = hierarchy;
            }

        }
    }

}
