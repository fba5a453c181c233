/*
 * Holds the shared answers behind getters only; both list getters never return null.
 */
package com.brasavia.classroom.interaction.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The answers shared with the class after a question: each student with the answers they gave and
 * the pictures of those answers (file names under the student's upload folder on the box).
 */
public class AnswerInfoModel {

    public static class StudentBean {
        private String userid;
        /**
         * URL-encoded, as the box sends it.
         */
        private String username;
        private List<AnswerBean> answers;

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        /**
         * A missing list is replaced by an empty one kept in the field, so items added through the
         * returned list stay in the model.
         */
        public List<AnswerBean> getAnswers() {
            if (answers == null) {
                answers = new ArrayList<>();
            }
            return answers;
        }
    }

    public static class AnswerBean {
        private List<String> imgpaths;

        /**
         * Same rule as getAnswers: never null, and the empty list created here is the one stored.
         */
        public List<String> getImgpaths() {
            if (imgpaths == null) {
                imgpaths = new ArrayList<>();
            }
            return imgpaths;
        }
    }
}
