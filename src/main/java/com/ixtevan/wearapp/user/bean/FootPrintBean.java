/*
 * Maps footprint history as a list of Data groups, each with a date string and the FootList
 * entries under it.
 */
package com.ixtevan.wearapp.user.bean;

import java.util.ArrayList;

public class FootPrintBean {

    public String result;
    public String message;
    public ArrayList<Data> data;

    public class Data {

        public String date;
        public ArrayList<FootList> lists;

        public class FootList {
            /**
             * Public and outside the mapped values, so screens can flip it directly.
             * recyclerFootprintAdapter receives lists of these entries.
             */
            public boolean isCheck = false;// 是否选择，可以用来在多选时判断

            public int adminId;
            public String shopName;
            public String goodsName;
            public String userName;
            public String images;
            public long createTime;
            public long modifyTime;
            public int goodsId;
            public String day;
            public int userId;
            public int id;
            public double goodsPrice;
        }
    }
}
