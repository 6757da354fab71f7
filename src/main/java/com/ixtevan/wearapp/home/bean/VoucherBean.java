package com.ixtevan.wearapp.home.bean;

import java.util.ArrayList;

public class VoucherBean {

    public ArrayList<Data> data;


    /**
     * A coupon of the shop: amount off once the order reaches reductionAmount. type "1" means the
     * user has already received it, "0" not yet.
     */
    public class Data {

        public int id;
        public String name;
        public double amount;
        public double reductionAmount;
        public long startTime;
        public long endTime;
        public String type;
    }
}
