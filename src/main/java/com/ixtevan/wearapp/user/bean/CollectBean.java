/*
 * Maps a paged collection response. Data holds total, pageSize, pageNum and CollectList entries,
 * each tying a goodsId to its name, picture and price.
 */
package com.ixtevan.wearapp.user.bean;

import java.util.ArrayList;

public class CollectBean {

    public String result;
    public Data data;
    public String massage;

    public class Data {

        public int total;
        public int pageSize;
        public int pageNum;
        public ArrayList<CollectList> list;

        public class CollectList {

            public double goodsPrice;
            public int goodsId;
            /**
             * Kept as one string rather than as a list of ids.
             */
            public String attributeids;
            public String goodsName;
            public String goodsPicture;
            public int id;
            public int userId;
            public int adminId;
        }
    }
}
