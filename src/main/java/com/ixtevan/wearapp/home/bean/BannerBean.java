/*
 * Plain data holder with a result string, a message and one Data object, where Data groups four
 * lists of activity banners, nav entries, hot goods and banners. It has no methods, and every
 * field is public and mutable. All nested types are non-static inner classes, so code outside them
 * must create one through an enclosing instance, e.g. bean.new Data().
 */
package com.ixtevan.wearapp.home.bean;

import java.util.ArrayList;

public class BannerBean {

    public Data data;
    public String message;
    public String result;


    /**
     * None of the four lists has an initializer, so each stays null until assigned.
     */
    public class Data {
        public ArrayList<ActivityBanners> activityBanners;
        public ArrayList<Nav>nav;
        public ArrayList<HotGoods>hotGoods;
        public ArrayList<Banner>banner;




        public class ActivityBanners {

            public String picUrl;
            public String type;
            public String picUrlLink;
            public int id;
            public String name;
            public long modifyTime;
            public long createTime;
        }


        public class Nav {

            public String picUrl;
            public int sort;
            public String code;
            public String name;
        }


        public class HotGoods {

            public int id;
            public String name;
            public double price;
            public double discount;
            public String image;
            public int adminId;
            public String saleNumber;
            public String commentsRate;
            public double discountPrice;
        }


        public class Banner{

            public String subType;
            public String picUrl;
            public String picUrlLink;
            public int id;
            public String name;
            public String type;
        }

    }
}
