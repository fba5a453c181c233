/*
 * Holds the answer listing one topic's cells, plus the directory rows built from it. CellListBean
 * is a level-2 expandable row whose children are ChildNodeListBean rows. Both report a
 * DirectoryItemAdapter view type, from which the adapter picks the row layout. CellListBean
 * compares by id alone, while ChildNodeListBean keeps object identity.
 */
package com.rallevel.app_mooc.bean.res;

import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.app_mooc.app.course.directory.DirectoryItemAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * The cells of one topic, the third level of the directory. cellType: 1 resource, 2 link,
 * 3 图文, 4 folder of child cells, 5 online exam, 6 online homework, 7 线上考试, 8 topic
 * discussion, 9 survey; resId names the exam, homework, discussion or survey behind it.
 */
public class BeanMoocCell implements Serializable {
    private int code;
    private String msg;
    /**
     * Null when the answer carries no cells; nothing here substitutes an empty list.
     */
    private List<CellListBean> cellList;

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

    public List<CellListBean> getCellList() {
        return cellList;
    }

    public void setCellList(List<CellListBean> cellList) {
        this.cellList = cellList;
    }

    public static class CellListBean extends AbstractExpandableItem<CellListBean.ChildNodeListBean>
            implements MultiItemEntity, Serializable {
        private String id;
        private String cellName;
        private String categoryName;
        /**
         * Decides what the cell opens when used; the row kind reported to the adapter does not
         * depend on it.
         */
        private int cellType;
        private String resId;
        /**
         * Study state as of the load; nothing here updates it when the user later finishes the
         * cell.
         */
        private boolean isStudyFinish;
        /**
         * A plain field, separate from the sub-item list of AbstractExpandableItem, so filling one
         * does not fill the other.
         */
        private List<ChildNodeListBean> childNodeList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCellName() {
            return cellName;
        }

        public void setCellName(String cellName) {
            this.cellName = cellName;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getCellType() {
            return cellType;
        }

        public void setCellType(int cellType) {
            this.cellType = cellType;
        }

        public String getResId() {
            return resId;
        }

        public void setResId(String resId) {
            this.resId = resId;
        }

        public boolean isIsStudyFinish() {
            return isStudyFinish;
        }

        public void setIsStudyFinish(boolean isStudyFinish) {
            this.isStudyFinish = isStudyFinish;
        }

        public List<ChildNodeListBean> getChildNodeList() {
            return childNodeList;
        }

        public void setChildNodeList(List<ChildNodeListBean> childNodeList) {
            this.childNodeList = childNodeList;
        }

        @Override
        public int getItemType() {
            // Every cell reports LEAF_CELL whatever its cellType, so cellType changes behaviour
            // but never the kind of row.
            return DirectoryItemAdapter.LEAF_CELL;
        }

        @Override
        public int getLevel() {
            // Level 2 places the cell below modules at 0 and topics at 1.
            return 2;
        }

        /**
         * The same cell loaded again is equal to the one already in the topic, so it replaces it
         * instead of being added twice.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CellListBean)) return false;
            // A null id equals nothing but the same instance, caught by the first check. Two cells
            // with id "c7" are equal even when their names or study states differ.
            return id != null && id.equals(((CellListBean) o).id);
        }

        @Override
        public int hashCode() {
            // Hashes the id alone, matching equals; every null-id cell hashes to 0.
            return id == null ? 0 : id.hashCode();
        }

        /**
         * A cell inside a folder cell (cellType 4), the fourth level of the directory.
         */
        public static class ChildNodeListBean implements MultiItemEntity, Serializable {
            /**
             * ChildNodeListBean defines no equals or hashCode, so two loads of the same child are
             * different objects to any list that compares items.
             */
            private String id;
            private String cellName;
            private String categoryName;
            private int cellType;
            private String resId;
            private boolean isStudyFinish;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCellName() {
                return cellName;
            }

            public void setCellName(String cellName) {
                this.cellName = cellName;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public int getCellType() {
                return cellType;
            }

            public void setCellType(int cellType) {
                this.cellType = cellType;
            }

            public String getResId() {
                return resId;
            }

            public void setResId(String resId) {
                this.resId = resId;
            }

            public boolean isIsStudyFinish() {
                return isStudyFinish;
            }

            public void setIsStudyFinish(boolean isStudyFinish) {
                this.isStudyFinish = isStudyFinish;
            }

            @Override
            public int getItemType() {
                // A fourth-level row reports LEAF2_CELL. It does not extend
                // AbstractExpandableItem, so it has no sub items and no level of its own.
                return DirectoryItemAdapter.LEAF2_CELL;
            }
        }
    }
}
