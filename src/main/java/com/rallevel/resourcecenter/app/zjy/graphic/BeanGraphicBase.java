/*
 * Holds the reply of the image-text request: a numeric code and a message, plus a cell with its
 * content, its name and a list of attachments. GraphicPresenter reads code to choose between the
 * success path and a message, and GraphicFragment shows the content in an HtmlView and builds one
 * row per attachment. Each nested class implements Serializable so the whole tree can be
 * serialized.
 */
package com.rallevel.resourcecenter.app.zjy.graphic;

import java.io.Serializable;
import java.util.List;

public class BeanGraphicBase implements Serializable{

    private int code;
    private String msg;
    private CellInfoBean cellInfo;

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

    public CellInfoBean getCellInfo() {
        return cellInfo;
    }

    public void setCellInfo(CellInfoBean cellInfo) {
        this.cellInfo = cellInfo;
    }

    public static class CellInfoBean implements Serializable{

        private String CellContent;
        private String CellName;
        /**
         * One entry per attachment row; list order becomes row order on screen.
         */
        private List<RarJsonDataBean> RarJsonData;

        public String getCellContent() {
            return CellContent;
        }

        public void setCellContent(String CellContent) {
            this.CellContent = CellContent;
        }

        public String getCellName() {
            return CellName;
        }

        public void setCellName(String CellName) {
            this.CellName = CellName;
        }

        public List<RarJsonDataBean> getRarJsonData() {
            return RarJsonData;
        }

        public void setRarJsonData(List<RarJsonDataBean> RarJsonData) {
            this.RarJsonData = RarJsonData;
        }

        /**
         * One attachment: docTitle is the row text and also the title given to the download.
         */
        public static class RarJsonDataBean implements Serializable{

            private String docTitle;
            private String categoryName;
            /**
             * Not a plain address: GraphicFragment parses this string as JSON into a BeanResource
             * before downloading.
             */
            private String resourceUrl;

            public String getDocTitle() {
                return docTitle;
            }

            public void setDocTitle(String docTitle) {
                this.docTitle = docTitle;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getResourceUrl() {
                return resourceUrl;
            }

            public void setResourceUrl(String resourceUrl) {
                this.resourceUrl = resourceUrl;
            }
        }
    }
}
