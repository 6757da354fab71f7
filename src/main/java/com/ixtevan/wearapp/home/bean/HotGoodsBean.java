/*
 * Holds a paged list of HotGoodList items. Each item mixes product fields (name, image, prices,
 * discounts, sales) with time-window and stock fields (startTime, endTime, seckillNum, inventory,
 * buyLimit, percentage, state).
 */
package com.ixtevan.wearapp.home.bean;

import java.util.ArrayList;

public class HotGoodsBean {

    public String result;
    public Data data;
    public String message;


    public class Data {

        public int total;
        public int pageSize;
        public int pageNum;
        public ArrayList<HotGoodList> list;

        public class HotGoodList {

            /**
             * Each item carries name/image as well as goodsName/goodsImage, and id as well as
             * goodsId, as separate fields that are set independently.
             */
            public double discountPrice;
            public double discount;
            public String name;
            public String image;
            public int id;
            public int adminId;
            public double price;
            public long startTime;
            public long endTime;
            public int seckillNum;
            public double percentage;
            public String types;
            public String goodsImage;
            public String goodsName;
            public int inventory;
            public String state;
            public String brandName;
            public int buyLimit;
            /**
             * commentsRate is a double here but a String in BannerBean's HotGoods and in
             * GoodDetailBean, so the same field name is read differently across these types.
             */
            public double commentsRate;
            public String shopName;
            public ArrayList<String>masterImages;
            public String isDiscount;
            public double tagPrice;
            public int monthSales;
            public String isFine;
            public double fineDiscountPrice;
            public int saleNumber;
            public String activityName;
            public String attributeids;
            public int avtivityState;
            public int goodsId;
        }
    }
}
