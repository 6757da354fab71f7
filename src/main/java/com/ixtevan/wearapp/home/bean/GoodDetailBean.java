/*
 * Holds one product-detail Data record with several price doubles (price, discountPrice,
 * fineDiscountPrice, tagPrice, memberPrice, highestPrice), shop fields, image lists, sales counts
 * and flags.
 */
package com.ixtevan.wearapp.home.bean;

import java.util.ArrayList;

public class GoodDetailBean {

    public String result;
    public Data data;
    public String message;


    public class Data {

        public double discountPrice;
        public double discount;
        public String name;
        public int saleNumber;
        public double price;
        public String commentsRate;
        public String shopLogo;
        public String sizeImage;
        public String image;
        public int monthSales;
        public String introduces;
        public double distribution;
        public int id;
        /**
         * isFavorite starts at 0 and countDownTime at "0", so both read as zero when unset. The
         * other fields keep Java defaults of 0 or null.
         */
        public int isFavorite=0;
        public double highestPrice;
        public int adminId;
        public double fineDiscount;
        public String shopPhone;
        public double fineDiscountPrice;
        public String attributeids;
        public String descriptions;
        public String shopName;
        public int commentsNum;
        /**
         * isDiscount and isFine are Strings, while isFavorite is an int, so these flags are tested
         * in different ways.
         */
        public String isDiscount;
        public String isFine;
        public String activityName;
        public ArrayList<String> images;
        public String countDownTime="0";
        public String mobile;
        public double tagPrice;//市场价
        public double memberPrice;
        public ArrayList<String> masterImages;
    }
}
