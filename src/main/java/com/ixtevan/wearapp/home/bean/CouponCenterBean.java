/*
 * Data pairs a paged Coupons block with a list of Pic entries. Coupons carries the page counters
 * and a list of CouponList items, each holding amounts, counts, shop fields and start and end
 * times in both long and text form.
 */
package com.ixtevan.wearapp.home.bean;

import java.util.ArrayList;

public class CouponCenterBean {

    public String result;
    public Data data;
    public String message;


    public class Data {

        public Coupons coupons;
        public ArrayList<Pic> pic;


        public class Coupons {

            /**
             * The page counters are stored as given. A page count derived from them needs ceiling
             * division: total 45 with pageSize 10 gives 5 pages.
             */
            public int total;
            public int pageSize;
            public int pageNum;
            public ArrayList<CouponList> list;


            public class CouponList{

                public int num;
                public String shopName;
                public int recrivePercentage;
                /**
                 * startTime and endTime are longs, while startTimeStr and endTimeStr are
                 * independent text fields, so the two forms are not kept in step here.
                 */
                public long startTime;
                public String startTimeStr;
                public long endTime;
                public double amount;
                public int isReceive;
                public int useTime;
                public int totalNum;
                public String type;
                public double reductionAmount;
                public String name;
                public int id;
                public String endTimeStr;
                public String shopLogo;
                public String remark;
                public String status;
                public int adminId;


            }

        }


        public class Pic {

            public int industryId;
            public int isDel;
            public long modifyTime;
            public int id;
            public String hrefUrl;
            public String picUrl;
            public long createTime;
        }
    }
}
