/*
 * Maps a refund detail: Data holds the order price, pay type, time and a Logs list of named
 * entries, each with a remark and timestamps.
 */
package com.ixtevan.wearapp.user.bean;

import java.util.ArrayList;

public class RefundDetailBean {

    public String result;
    public Data data;
    public String massage;

    public class Data {

        public int id;
        public ArrayList<Logs> logs;
        public double orderPrice;
        public String payType;
        public String time;

        public class Logs {
            public String orderNo;
            public long createTime;
            public String remark;
            public long modifyTime;
            public int id;
            public String name;
        }
    }
}
