/*
 * Maps a distribution response: Data wraps a PageInfo page of DistributionList entries together
 * with sumAmount.
 */
package com.ixtevan.wearapp.user.bean;

import java.util.ArrayList;

public class DistributionBean {

    public String result;
    public Data data;
    public String massage;

    public class Data {

        public PageInfo pageInfo;
        public double sumAmount;

        public class PageInfo {

            public int total;
            public int pageSize;
            public int pageNum;
            public ArrayList<DistributionList> list;

            public class DistributionList {

                /**
                 * goodsPrice is a string here while amount is a double, so only amount can be
                 * added up without parsing.
                 */
                public String goodsPrice;
                public String shopName;
                public String userName;
                public String goodsName;
                public String goodsPic;
                public int id;
                public int userId;
                public int adminId;
                public double amount;
                public int goodsId;
                public long createTime;
                public long modifyTime;
            }
        }
    }
}
