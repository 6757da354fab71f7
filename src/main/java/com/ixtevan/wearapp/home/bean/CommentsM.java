/*
 * A comment listing: data holds a total and a list of Comment, and each Comment can hold its own
 * nested comments, forming a reply tree. Every field is private with only a getter, so app code
 * cannot change a comment once it is filled.
 */
package com.ixtevan.wearapp.home.bean;

import java.util.List;

public class CommentsM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * total is kept apart from list, so it need not equal list.size().
         */
        private int total;
        private List<Comment> list;

        public int getTotal() {
            return total;
        }

        public List<Comment> getList() {
            return list;
        }

        /**
         * commentTypes: "0" shop to shop, "1" shop to user, "2" user to shop, "3" user to user.
         */
        public static class Comment {

            private int id;
            /**
             * commentTypes is a String, so it is compared as text against "0" to "3", not as a
             * number.
             */
            private String commentTypes;
            private String content;
            private String createTimeStr;
            private int userId;
            private int adminId;
            private String userNickname;
            private String userPicture;
            private String shopName;
            private String shopLogo;
            private String toUserNickname;
            private String toShopName;
            /**
             * parentId is a String while id is an int, so matching a reply to its parent needs a
             * conversion.
             */
            private String parentId;
            /**
             * The entries are again Comment, so the tree can nest to any depth, and a recursive
             * walk stops where this list is empty or null.
             */
            private List<Comment> comments;

            public int getId() {
                return id;
            }

            public String getCommentTypes() {
                return commentTypes;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public int getUserId() {
                return userId;
            }

            public int getAdminId() {
                return adminId;
            }

            public String getUserNickname() {
                return userNickname;
            }

            public String getUserPicture() {
                return userPicture;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopLogo() {
                return shopLogo;
            }

            public String getToUserNickname() {
                return toUserNickname;
            }

            public String getToShopName() {
                return toShopName;
            }

            public String getParentId() {
                return parentId;
            }

            public List<Comment> getComments() {
                return comments;
            }
        }
    }
}
