/*
 * Maps an order detail response whose data is a list of Data orders, each with a nested Address
 * and Items lines. Fees here are doubles, not the strings used in OrderBean.
 */
package com.ixtevan.wearapp.user.bean;

import java.util.ArrayList;

public class OrderDetail2Bean {

    public String result;
    public String message;
    public ArrayList<Data> data;

    public class Data {

        public double couponDeductibleFee;
        public String type;
        public String deliveryUser;
        public String deliveryTime;
        public String payType;
        public long modifyTime;
        public long payTime;
        public int id;
        public String orderNo;
        public String username;
        public int deliveryUserId;
        public String orderState;
        public double basicChargeFee;
        public double serviceFee;
        /**
         * Holds the address object itself next to addressId, so the order carries both the id and
         * the full record.
         */
        public Address address;
        public int addressId;
        public double baggingFee;
        public String deliveryTagNames;
        public String payTimeStr;
        public String deliveryComment;
        public long createTime;
        public String createTimeStr;
        public String shopPic;
        public String shopName;
        public int userId;
        public String shopPhone;
        public double totalPrice;
        public double actualPrice;
        public int adminId;
        public String grade;
        public ArrayList<Items> items;

        public class Address {

            public long createTime;
            public long modifyTime;
            public int cityId;
            public int departmentId;
            public double dimension;
            public int id;
            public double longitude;
            public String receiver;
            public String address;
            public String tag;
            public int userId;
            public int provinceId;
            public String receiverPhone;
        }

        public class Items {

            public String comment;
            public int goodsId;
            public int num;
            public double goodsPrice;
            public String goodsName;
            /**
             * Links back to the order through ordersId, whereas OrderBean's items use orderId.
             */
            public int ordersId;
            public long createTime;
            public String goodsImage;
            public int id;
            public double totalPrice;
            public long modifyTime;
        }
    }
}
