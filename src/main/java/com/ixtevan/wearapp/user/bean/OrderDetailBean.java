/*
 * Maps the full detail of one order. Here data is a single Data rather than a list. It holds
 * prices with member variants, payment and delivery info, a nested Address with region names, a
 * DeliveryUser and Items lines.
 */
package com.ixtevan.wearapp.user.bean;

import java.util.ArrayList;

public class OrderDetailBean {

    public String result;
    public Data data;
    public String message;

    public class Data {

        public double couponDeductibleFee;
        public String shopLogo;
        public String shopPhone;
        public String deliveryName;
        public String username;
        public String deliveryCompany;
        /**
         * grade is an int here, whereas OrderBean and OrderDetail2Bean hold it as a string.
         */
        public int grade;
        public double actualPrice;
        /**
         * memberDeductiblePrice, memberTotalGoodsAmount and memberPrice sit next to
         * totalGoodsAmount and totalPrice. The bean stores each of them as sent and derives none
         * from another.
         */
        public double memberDeductiblePrice;
        public String payType;
        public int id;
        public String deliveryNo;
        public String deliveryTime;
        public double memberTotalGoodsAmount;
        public int totalNum;
        public double memberPrice;
        public Address address;
        public int addressId;
        public String orderNo;
        public String deliveryComment;
        public double totalGoodsAmount;
        public String deliveryType;
        public long createTime;
        public double baggingFee;
        public double basicChargeFee;
        public int adminId;
        public String memberLevel;
        public String orderState;
        public double serviceFee;
        public String deliveryTagNames;
        public String payTimeStr;
        public String shopPic;
        public long payTime;
        /**
         * An int flag with no default beyond Java's 0.
         */
        public int isAfterSale;
        public String shopName;
        public int userId;
        public double totalPrice;
        public String type;
        public ArrayList<Items> items;
        /**
         * Holds the delivery person as an object, while deliveryUserId keeps the id separately.
         */
        public DeliveryUser deliveryUser;
        public int deliveryUserId;
        public String member;
        public String createTimeStr;
        public long modifyTime;


        public class Address {

            public String address;
            public String receiverPhone;
            /**
             * cityName, countyName and provinceName accompany the numeric cityId and provinceId.
             */
            public String cityName;
            public double dimension;
            public String receiver;
            public String countyName;
            public long createTime;
            public long modifyTime;
            public String tag;
            public String provinceName;
            public int userId;
            public int cityId;
            public double longitude;
            public String location;
            public int departmentId;
            public int id;
            public int provinceId;
        }

        public class DeliveryUser {
            public String deliverySex;
            public String deliveryName;
            public int adminId;
            public long modifyTime;
            public int id;
            public String deliveryPhone;
            public long createTime;
            public String deliveryType;

        }

        public class Items {

            public int shareUserId;
            public double goodsPrice;
            public String goodsImage;
            public int goodsId;
            public double totalPrice;
            /**
             * An int flag, like isAfterSale on the order.
             */
            public int isExtract;
            public long modifyTime;
            public int goodsRelationId;
            public String specInfo;
            public int num;
            public String comment;
            public String goodsName;
            /**
             * originalGoodsPrice and memberPrice are kept beside goodsPrice, so a line carries
             * more than one price.
             */
            public double originalGoodsPrice;
            public int ordersId;
            public long createTime;
            public String attributeids;
            public double memberPrice;
            public int id;
        }
    }
}
