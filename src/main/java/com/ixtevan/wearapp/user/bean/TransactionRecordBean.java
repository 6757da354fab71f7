/*
 * Paged transaction history: data carries a total count and records with time, remark, type and
 * amount, all as public fields.
 */
package com.ixtevan.wearapp.user.bean;

import java.util.ArrayList;

public class TransactionRecordBean {

    public Data data;


    public class Data {

        public int total;
        public ArrayList<RecordList> list;


        /**
         * type is "inflow" or "outflow".
         */
        public class RecordList {

            public long createTime;
            public String remark;
            public String type;
            public double amount;
        }
    }
}
