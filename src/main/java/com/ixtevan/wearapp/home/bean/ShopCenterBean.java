/*
 * Holds one Data wrapping a single Shop record with integer counts and ratings, String fees and
 * distance, and a list of activities, each with a type, a name and an id.
 */
package com.ixtevan.wearapp.home.bean;

import java.util.ArrayList;

public class ShopCenterBean {

    public String result;
    public Data data;
    public String message;


    public class Data {

        public Shop shop;


        public class Shop {

            public String basicChargeFee;
            public String shopPic;
            public String shopLogo;
            public String distance;
            public int fansNum;
            public String shopName;
            public int id;
            public int isFollow;
            public int monthSales;
            public String chargingFee;
            public int star;
            public int grade;
            /**
             * activitys has no initializer, so it is null until assigned.
             */
            public ArrayList<Activitys> activitys;


            public class Activitys{

                public String type;
                public String name;
                public int id;

            }
        }
    }
}
