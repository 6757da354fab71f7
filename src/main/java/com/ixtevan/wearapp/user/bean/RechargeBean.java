/*
 * Maps recharge options. Each Data entry has an amount with giftAmount and giftCouponAmount
 * alongside, plus type, status and descriptive text.
 */
package com.ixtevan.wearapp.user.bean;

import java.util.ArrayList;

public class RechargeBean {

    public String result;
    public String message;
    public ArrayList<Data> data;

    public class Data {

        public String type;
        public double giftAmount;
        public String description;
        public double giftCouponAmount;
        public double amount;
        public String remark;
        public int id;
        public String status;
        public long modifyTime;
        public long createTime;
    }
}
