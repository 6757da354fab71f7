/*
 * Shape of a paged fans list reply: data holds the total count and one page of entries. Each entry
 * describes either a user or a shop, as its followType says. Fields are private and have no
 * setters or constructors, so they are filled reflectively by name. isFollow alone can be changed,
 * so a screen can flip it in place after a follow or unfollow without reloading.
 */
package com.ixtevan.wearapp.user.bean;

import java.util.List;

public class MyFansM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int total;
        private List<MyFans> list;

        public int getTotal() {
            return total;
        }

        public List<MyFans> getList() {
            return list;
        }

        /**
         * followType "0" and "1" are shops, "2" and "3" users. The grades are numeric text.
         */
        public static class MyFans {

            private String followType;
            /**
             * Kept as text; the only field with a setter.
             */
            private String isFollow;
            /**
             * An entry uses userId or adminId according to its followType; whichever of the two
             * the reply leaves out reads as 0.
             */
            private int userId;
            private int adminId;
            private String userName;
            private String userPic;
            private String userGrage;
            private String shopName;
            private String shopLogo;
            private String shopGrade;

            public String getFollowType() {
                return followType;
            }

            public String getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(String isFollow) {
                this.isFollow = isFollow;
            }

            public int getUserId() {
                return userId;
            }

            public int getAdminId() {
                return adminId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPic() {
                return userPic;
            }

            public String getUserGrage() {
                return userGrage;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopLogo() {
                return shopLogo;
            }

            public String getShopGrade() {
                return shopGrade;
            }
        }
    }
}
