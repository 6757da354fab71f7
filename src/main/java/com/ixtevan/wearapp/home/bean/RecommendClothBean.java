/*
 * Holds a paged list of DataList items. Each item has product, price, discount and shop fields, an
 * isFavorite int, and lists of master images and attrs.
 */
package com.ixtevan.wearapp.home.bean;

import java.util.ArrayList;

public class RecommendClothBean {

    public String result;
    public Data data;
    public String message;


    public class Data {

        public int total;
        public int pageNum;
        public int pageSize;
        public ArrayList<DataList> list;


        public class DataList {

            public String brandName;
            public int adminId;
            public int saleNumber;
            public double commentsRate;
            public double price;
            public int isFavorite;
            public String shopName;
            public String name;
            public String image;
            public int inventory;
            public String isDiscount;
            public int id;
            public double discountPrice;
            /**
             * masterImages and attrs have no initializer and stay null until assigned, unlike the
             * specs lists in the cart beans.
             */
            public ArrayList<String> masterImages;

            public double fineDiscount;
            public ArrayList<String >attrs;
            public double discount;
            public double fineDiscountPrice;
        }
    }
}
