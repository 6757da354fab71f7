/*
 * Maps a paged order list. Each OrdertList entry carries shop, delivery, payment and fee details
 * plus its OrderItems lines.
 */
package com.ixtevan.wearapp.user.bean;

import java.util.ArrayList;

public class OrderBean {

    public String result;
    public Data data;
    public String massage;

    public class Data {

        public int total;
        public int pageSize;
        public int pageNum;
        public ArrayList<OrdertList> list;

        public class OrdertList {

            /**
             * The fee fields here are strings while totalPrice and actualPrice are doubles, so
             * fees need parsing before any arithmetic.
             */
            public String couponDeductibleFee;
            public String payType;
            public String payTimeStr;
            public String orderNo;
            public int id;
            /**
             * payTime is a long held beside the string payTimeStr.
             */
            public long payTime;
            public String basicChargeFee;
            public String type;
            public String username;
            public String deliveryUser;
            public int deliveryUserId;
            public String shopPic;
            public String orderState;
            public String serviceFee;
            public String shopLogo;
            public String deliveryTime;
            public String shopName;
            public int userId;
            public String shopPhone;
            public double totalPrice;
            public int adminId;
            public String grade;
            public int addressId;
            public String address;
            public String deliveryTagNames;
            public String deliveryComment;
            public double actualPrice;
            public String baggingFee;
            public String createTimeStr;
            /**
             * The lines of this order, each keeping its own goodsPrice, num and totalPrice.
             */
            public ArrayList<OrderItems> items;

            public class OrderItems {
                public String comment;
                public int num;
                public String goodsName;
                public String specInfo;
                public String goodsImage;
                public int goodsId;
                public int orderId;
                /**
                 * Unlike the order's timestamps, an item's createTime and modifyTime are strings.
                 */
                public String createTime;
                public int id;
                public String modifyTime;
                public double totalPrice;
                public double goodsPrice;
            }
        }
    }
}
