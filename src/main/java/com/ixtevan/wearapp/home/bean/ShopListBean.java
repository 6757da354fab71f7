/*
 * A shop list: each ShopList carries its name, logo, distance, grade, sales, star rating and a
 * list of activity offers.
 */
package com.ixtevan.wearapp.home.bean;

import java.util.ArrayList;

public class ShopListBean {

    public Data data;


    public class Data {

        public ArrayList<ShopList> list;


        public class ShopList {

            public int id;
            public String shopName;
            public String shopLogo;
            /**
             * distance is a String, while grade, monthSales and star are ints.
             */
            public String distance;
            public int grade;
            public int monthSales;
            public int star;
            public ArrayList<ShopActivitys> activitys;


            /**
             * type "1" is a full-reduction offer.
             */
            public class ShopActivitys {

                public String type;
                public String name;
            }
        }
    }
}
