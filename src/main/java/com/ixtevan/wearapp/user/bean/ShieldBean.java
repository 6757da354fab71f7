package com.ixtevan.wearapp.user.bean;

public class ShieldBean {

    /**
     * A blocked user (type "3", toUserId) or shop (type "2", toAdminId).
     */
    public class Data {

        public String type;
        public int toUserId;
        public int toAdminId;
        public String nickName;
        public String picture;
        public String shopName;
        public String shopLogo;
    }
}
