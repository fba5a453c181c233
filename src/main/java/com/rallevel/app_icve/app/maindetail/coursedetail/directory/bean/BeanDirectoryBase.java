/*
 * Models a module's content as a three-level tree for an expandable list: chapters at level 1,
 * resources at level 2 and knowledge-point resources at level 3. Each level takes its item type
 * from DirectoryIcveItemAdapter, so the adapter picks a row layout by type and nesting by level.
 * ChapterList pairs a chapter with its resources but keeps them as separate fields. Nothing here
 * moves sourselist into the chapter's sub-items or knowledgeList into a resource's, so whoever
 * builds the list must do that.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.directory.bean;

import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.DirectoryIcveItemAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * The content of one module of an ICVE course: its chapters, each with its resources, and a
 * resource's knowledge points.
 */
public class BeanDirectoryBase implements Serializable {
    /**
     * 1 marks success, as in the other answers the presenters handle.
     */
    private int code;
    private String msg;
    /**
     * Stored as given, not copied; it is null if the answer holds no list.
     */
    private List<ChapterList> list;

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

    public List<ChapterList> getList() {
        return list;
    }

    public void setList(List<ChapterList> list) {
        this.list = list;
    }

    public static class ChapterList implements Serializable {
        /**
         * The chapter row itself, which may be a homework rather than a heading, depending on its
         * ChapterType.
         */
        private ChapterBean chapter;
        /**
         * Resources of the chapter, kept outside the chapter's own sub-item list until something
         * adds them there.
         */
        private List<SourselistBean> sourselist;

        public ChapterBean getChapter() {
            return chapter;
        }

        public void setChapter(ChapterBean chapter) {
            this.chapter = chapter;
        }

        public List<SourselistBean> getSourselist() {
            return sourselist;
        }

        public void setSourselist(List<SourselistBean> sourselist) {
            this.sourselist = sourselist;
        }

        /**
         * A chapter. ChapterType 2 is a homework (ResId, AssignmentType 2 for attachments,
         * AssignmentStatus 未开始/进行中/已结束, status -1/0 not submitted).
         */
        public static class ChapterBean extends AbstractExpandableItem<SourselistBean> implements MultiItemEntity, Serializable {
            /**
             * Renaming these capitalised fields changes the class's serialized form, since Java
             * serialization matches fields by name.
             */
            private String Id;
            private String Title;
            private int ChapterType;
            private String ResId;
            private int AssignmentType;
            private String AssignmentStatus;
            /**
             * An int here, unlike the text status that resources carry.
             */
            private int status;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public int getChapterType() {
                return ChapterType;
            }

            public void setChapterType(int chapterType) {
                ChapterType = chapterType;
            }

            public String getResId() {
                return ResId;
            }

            public void setResId(String resId) {
                ResId = resId;
            }

            public int getAssignmentType() {
                return AssignmentType;
            }

            public void setAssignmentType(int assignmentType) {
                AssignmentType = assignmentType;
            }

            public String getAssignmentStatus() {
                return AssignmentStatus;
            }

            public void setAssignmentStatus(String assignmentStatus) {
                AssignmentStatus = assignmentStatus;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            @Override
            public int getItemType() {
                // CHILD_CELL tells the adapter to draw a chapter row.
                return DirectoryIcveItemAdapter.CHILD_CELL;
            }

            @Override
            public int getLevel() {
                // Level 1, one step in from the top of this tree, above resources (2) and
                // knowledge resources (3).
                return 1;
            }
        }

        /**
         * A resource of a chapter. ResType: 1 video, 2 test, 3 topic, 4 document (CellType names
         * the kind), 5 rich text, 6 knowledge point holding further resources; status "1" when
         * studied.
         */
        public static class SourselistBean extends AbstractExpandableItem<SourselistBean.KnowledgeBean> implements MultiItemEntity, Serializable {
            private String Id;
            private String Title;
            private int ResType;
            private String CellType;
            /**
             * Text, not int: studied is the string "1", so compare it with equals; null means no
             * status came.
             */
            private String status;
            /**
             * Holds the resources of a knowledge point (ResType 6); other kinds of resource have
             * no use for it.
             */
            private List<KnowledgeBean> knowledgeList;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public int getResType() {
                return ResType;
            }

            public void setResType(int resType) {
                ResType = resType;
            }

            public String getCellType() {
                return CellType;
            }

            public void setCellType(String cellType) {
                CellType = cellType;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public List<KnowledgeBean> getKnowledgeList() {
                return knowledgeList;
            }

            public void setKnowledgeList(List<KnowledgeBean> knowledgeList) {
                this.knowledgeList = knowledgeList;
            }

            @Override
            public int getItemType() {
                // LEAF_CELL selects the resource row layout.
                return DirectoryIcveItemAdapter.LEAF_CELL;
            }

            @Override
            public int getLevel() {
                // Level 2 sits under the chapter at level 1.
                return 2;
            }

            /**
             * A resource under a knowledge point; the same kinds as its parent's.
             */
            public static class KnowledgeBean extends AbstractExpandableItem<KnowledgeBean> implements MultiItemEntity, Serializable {
                /**
                 * Same fields as SourselistBean except knowledgeList, so knowledge resources have
                 * no list of their own to expand into.
                 */
                private String Id;
                private String Title;
                private int ResType;
                private String CellType;
                /**
                 * Text status, read the same way as the parent's ("1" when studied).
                 */
                private String status;

                public String getId() {
                    return Id;
                }

                public void setId(String id) {
                    Id = id;
                }

                public String getTitle() {
                    return Title;
                }

                public void setTitle(String title) {
                    Title = title;
                }

                public int getResType() {
                    return ResType;
                }

                public void setResType(int resType) {
                    ResType = resType;
                }

                public String getCellType() {
                    return CellType;
                }

                public void setCellType(String cellType) {
                    CellType = cellType;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                @Override
                public int getItemType() {
                    // LEAF2_CELL gives knowledge resources their own row type, separate from
                    // level-2 resources.
                    return DirectoryIcveItemAdapter.LEAF2_CELL;
                }

                @Override
                public int getLevel() {
                    // Level 3, the deepest in this tree.
                    return 3;
                }
            }
        }
    }
}
