/*
 * Read-only holder of the signed-in user in two nested parts; either part is null when the data
 * handed over lacks it.
 */
package com.brasavia.classroom.interaction.model.userinfo;

/**
 * The user signed in on the classroom launcher, as its user provider hands it over (JSON): the
 * account (data) and the account at the homework service (userYQModel).
 */
public class UserInfoModel {
    private UserInfoBean data;
    private UserYQModel userYQModel;

    public UserInfoBean getData() {
        return data;
    }

    public UserYQModel getUserYQModel() {
        return userYQModel;
    }

    /**
     * The account itself: id, real name and token, with setters so the fields can also be filled
     * in by code.
     */
    public static class UserInfoBean {
        private String id;
        private String realname;
        private String token;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * Only the id at the homework service, which may be null like every field here.
     */
    public static class UserYQModel {
        private String dateduId;

        public String getDateduId() {
            return dateduId;
        }
    }
}
