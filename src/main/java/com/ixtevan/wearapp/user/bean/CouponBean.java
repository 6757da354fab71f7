/*
 * Maps a paged coupon response whose CouponList entries carry amounts, shop and coupon ids, and
 * validity times.
 */
package com.ixtevan.wearapp.user.bean;

import java.util.ArrayList;

public class CouponBean {

    public String result;
    public Data data;
    public String massage;

    public class Data {

        public int total;
        public int pageSize;
        public int pageNum;
        public ArrayList<CouponList> list;

        public class CouponList {

            /**
             * state and isGet are strings, so any comparison against them has to use string
             * values.
             */
            public String state;
            public double amount;
            public String endTimeStr;
            public String shopName;
            public String type;
            public String isGet;
            public String name;
            public String startTimeStr;
            public String shareUrl;
            public String remark;
            public String picUrl;
            public int id;
            public int userId;
            /**
             * endTime and startTime are longs kept beside the string forms endTimeStr and
             * startTimeStr. The bean does not keep the two forms in step.
             */
            public long endTime;
            public int couponId;
            public long createTime;
            public long modifyTime;
            public int adminId;
            public long startTime;
            public double reductionAmount;
        }
    }
}
