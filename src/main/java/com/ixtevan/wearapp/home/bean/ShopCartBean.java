/*
 * Cart grouped by shop: each Data entry holds one shop's adminId, name and pictures, a list of
 * Goods lines and a shop-level ischeck flag. Each Goods line carries its own ischeck alongside
 * prices, quantities and specs.
 */
package com.ixtevan.wearapp.home.bean;

import java.util.ArrayList;
import java.util.List;

public class ShopCartBean {

    public String result;
    public String message;
    public ArrayList<Data> data;


    public class Data {

        public int adminId;
        public String shopName;
        public String shopPic;
        public String shopLogo;
        public ArrayList<Goods> goods;
        /**
         * The shop-level ischeck and each Goods ischeck are separate fields, and nothing here
         * keeps the shop flag in step with its goods.
         */
        public boolean ischeck;
        public class Goods {

            public String member;
            public String goodsImage;
            public String goodsName;
            public int cartId;
            public int adminId;
            public int num;
            public int goodsId;
            public int userId;
            public double originalGoodsPrice;
            public double memberPrice;
            public double goodsPrice;
            public String isDiscount;
            public double discountPrice;
            public String isFine;
            public double fineDiscountPrice;
            public double fineDiscount;
            public String state;
            public int goodsNum;
            public boolean ischeck;

            /**
             * specs starts as an empty list, so iterating an unassigned line runs zero times.
             */
            public List<String> specs = new ArrayList<>();
        }
    }
}
