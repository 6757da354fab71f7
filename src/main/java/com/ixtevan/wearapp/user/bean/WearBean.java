/*
 * Amount records with a sum: sumAmount comes with the reply and is not added up from pageInfo's
 * list of time, remark and amount entries.
 */
package com.ixtevan.wearapp.user.bean;

import java.util.ArrayList;

public class WearBean {

    public Data data;


    public class Data {

        public double sumAmount;
        public PageInfo pageInfo;


        public class PageInfo {

            public int total;
            public ArrayList<MyList> list;


            public class MyList {

                public long createTime;
                public String remark;
                public double amount;
            }
        }
    }
}
