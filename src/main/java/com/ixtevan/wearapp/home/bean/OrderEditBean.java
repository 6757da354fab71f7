/*
 * Groups one Shop, a list of Addresses and a list of Goods lines inside Data. Addresses is the
 * only type here that implements Serializable. Each Goods line keeps quantities, specs and several
 * price doubles side by side.
 */
package com.ixtevan.wearapp.home.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderEditBean {

    public String result;
    public Data data;
    public String message;


    public class Data {

        public Shop shop;
        public ArrayList<Addresses> addresss;
        public ArrayList<Goods> goods;


        /**
         * Shop has the same fields as ShopCenterBean.Shop except activitys, and adds goodsNum.
         */
        public class Shop {

            public int goodsNum;
            public String distance;
            public String basicChargeFee;
            public String shopPic;
            public String shopLogo;
            public int fansNum;
            public String shopName;
            public int id;
            public int isFollow;
            public int monthSales;
            public String chargingFee;
            public int star;
            public int grade;
        }

        public class Addresses implements Serializable {

            public long createTime;
            public int provinceId;
            public String tag;
            public long modifyTime;
            public String receiverPhone;
            public String receiver;
            public int id;
            public String provinceName;
            public int userId;
            public String address;
            public int cityId;
            public String cityName;
            public String location;
            public int departmentId;
            public double longitude;
            public double dimension;
        }

        public class Goods {

            public String goodsImage;
            public String goodsName;
            public int adminId;
            public int goodsId;
            public int userId;
            public double fineDiscount;
            public double discount;
            public String member;
            /**
             * goodsPrice, originalGoodsPrice, discountPrice, fineDiscountPrice and memberPrice are
             * independent doubles, and this type does not choose which one applies.
             */
            public double goodsPrice;
            public int goodsNum;
            public int num;
            public double memberPrice;
            public int cartId;
            public String isFine;
            /**
             * isDiscount is an int here but a String in ShopCartBean.Goods, while isFine is a
             * String in both.
             */
            public int isDiscount;
            public double discountPrice;
            public double originalGoodsPrice;
            public double fineDiscountPrice;

            /**
             * specs starts as an empty list, so iterating an unassigned line runs zero times.
             */
            public List<String> specs = new ArrayList<>();
        }
    }
}
