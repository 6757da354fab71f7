/*
 * Holds a paged shop list. Each ShopList has fee, distance and rating fields, a list of
 * ShopActivitys, and a list of field-less ShopGoods.
 */
package com.ixtevan.wearapp.home.bean;

import java.util.ArrayList;

public class NearShopBean {

    public String result;
    public Data data;
    public String message;


    public class Data {

        public int total;
        public int pageSize;
        public int pageNum;
        public ArrayList<ShopList> list;


        public class ShopList {

            public String shopName;
            public String shopLogo;
            public String shopPic;
            public int monthSales;
            public int star;
            public String chargingFee;
            public int grade;
            /**
             * distance and basicChargeFee start at "0", so reading them before assignment gives
             * "0" rather than null. They are still text and need parsing to be used as numbers.
             */
            public String distance = "0";
            public String basicChargeFee = "0";
            public int id;
            public ArrayList<ShopActivitys> activitys;
            public ArrayList<ShopGoods> goods;


            public class ShopActivitys {

                public String type;
                public String name;
                public int id;


            }


            public class ShopGoods{

            }
        }
    }
}
