/*
 * Holds a paged follow list. Each FocusList describes both the follower side (userId, userName,
 * shop fields) and the followed side (followUserId, followAdminId, followShop and followUser
 * fields).
 */
package com.ixtevan.wearapp.home.bean;

import java.util.ArrayList;

public class FocusBean {

    public String result;
    public Data data;
    public String message;


    public class Data {

        public int total;
        public int pageSize;
        public int pageNum;
        public ArrayList<FocusList> list;


        public class FocusList{

            public int id;
            public int userId;
            public long createTime;
            public long modifyTime;
            public String shopName;
            public String shopPic;
            public String shopGrade;
            public String userName;
            public String userPic;
            public String userGrage;
            /**
             * follwType and isFollow are Strings here, unlike the int isFollow in the shop beans,
             * so checks must compare text.
             */
            public String follwType;
            public String isFollow;
            public int followAdminId;
            public int followUserId;
            public String followShopName;
            public String followShopPic;
            public String followShopGrade;
            public String followShopLogo;
            public String followUserPic;
            public String followUserName;
        }





    }
}
