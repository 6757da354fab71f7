package com.ixtevan.wearapp.home.bean;

import java.util.List;

public class ShopCartDisabledBean {

    /**
     * One cart line that can no longer be bought, with the price fields of ShopCartBean's goods.
     */
    public class Data {

        public String member;
        public String goodsImage;
        public String goodsName;
        public int num;
        public double memberPrice;
        public double goodsPrice;
        public String isDiscount;
        public double discountPrice;
        public String isFine;
        public double fineDiscountPrice;
        public List<String> specs;
    }
}
