/*
 * Holds a paged shop list plus a pics list of picture entries. Each ShopList carries lists of
 * ShopActivitys and ShopGoods, and ShopGoods declares no fields, so its entries hold no data.
 */
package com.ixtevan.wearapp.home.bean;

import java.util.ArrayList;

public class NearSecondShopBean {

    public String result;
    public Data data;
    public String message;
    /**
     * pics sits on the outer bean beside data, while CouponCenterBean keeps its picture list
     * inside Data.
     */
    public ArrayList<Pics> pics;


    public class Pics {

        public int industryId;
        public int isDel;
        public long modifyTime;
        public int id;
        public String hrefUrl;
        public String picUrl;
        public long createTime;
    }


    public class Data {

        public int total;
        public int pageSize;
        public int pageNum;
        public ArrayList<ShopList> list;


        public class ShopList {

            public String shopName;
            public String shopLogo;
            public String shopPic;
            /**
             * distance and basicChargeFee are Strings with no initializer here, so they are null
             * when unset. NearShopBean starts the same fields at "0".
             */
            public String distance;
            public int monthSales;
            public int star;
            public String chargingFee;
            public String basicChargeFee;
            public int fansNum;
            public int isFollow;
            public int id;
            public ArrayList<ShopActivitys> activitys;
            public ArrayList<ShopGoods> goods;


            public class ShopActivitys {

                public int id;
                public String name;
                public String type;
            }


            public class ShopGoods{

            }
        }
    }
}
