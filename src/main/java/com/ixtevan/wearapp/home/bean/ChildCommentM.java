/*
 * Wraps a result, a message and a list of ChildComment records, with all fields private and
 * reached only through getters and setters. Unlike the inner classes in the other beans,
 * ChildComment is a static nested class, so new ChildCommentM.ChildComment() works with no
 * enclosing instance. Each record carries its own id beside a parentId, a sender (userId,
 * userNickname, userPicture, userType) and a target (toUserId, toUserNickname), plus shop and
 * wearer ids.
 */
package com.ixtevan.wearapp.home.bean;

import java.util.List;

public class ChildCommentM {

    private String result;
    private String message;
    /**
     * data has no initializer, so getData returns null until setData runs.
     */
    private List<ChildComment> data;

    /**
     * The accessors store and return fields as they are, with no checks. getData hands back the
     * same list object that setData received, so changes made through either reference are shared.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ChildComment> getData() {
        return data;
    }

    public void setData(List<ChildComment> data) {
        this.data = data;
    }

    public static class ChildComment {

        private String comments;
        private int wearerId;
        /**
         * createTime is a long, modifyTime is a String, and createTimeStr is a separate text
         * field. Each has its own setter, so nothing keeps createTime and createTimeStr
         * consistent.
         */
        private long createTime;
        private String modifyTime;
        private String createTimeStr;
        private int id;
        private String content;
        private String shopName;
        private String userNickname;
        private String toUserNickname;
        private int parentId;
        /**
         * adminId is a String, while id, userId, toUserId, parentId and wearerId are ints, so
         * comparing it with an int id needs parsing first.
         */
        private String adminId;
        private int userId;
        private int toUserId;
        private String userPicture;
        private String userType;

        public String getAdminId() {
            return adminId;
        }

        public String getComments() {
            return comments;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public int getId() {
            return id;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public int getParentId() {
            return parentId;
        }

        public String getShopName() {
            return shopName;
        }

        public int getToUserId() {
            return toUserId;
        }

        public String getToUserNickname() {
            return toUserNickname;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public String getUserPicture() {
            return userPicture;
        }

        public String getUserType() {
            return userType;
        }

        public int getWearerId() {
            return wearerId;
        }

        public void setAdminId(String adminId) {
            this.adminId = adminId;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setToUserId(int toUserId) {
            this.toUserId = toUserId;
        }

        public void setToUserNickname(String toUserNickname) {
            this.toUserNickname = toUserNickname;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserNickname(String userNickname) {
            this.userNickname = userNickname;
        }

        public void setUserPicture(String userPicture) {
            this.userPicture = userPicture;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setWearerId(int wearerId) {
            this.wearerId = wearerId;
        }
    }
}
