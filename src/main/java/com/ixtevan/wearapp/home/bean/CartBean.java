/*
 * Holds a result, a message and a list of cart lines, each with goods and user ids, quantities,
 * several price doubles, spec strings and a selection flag read through isSelected() and written
 * through setSelected().
 */
package com.ixtevan.wearapp.home.bean;

import java.util.ArrayList;
import java.util.List;

public class CartBean {

    public String result;
    /**
     * data starts as an empty list, so looping over it before assignment runs zero times unless it
     * is replaced with null.
     */
    public List<Data> data = new ArrayList<>();
    public String message;

    public class Data {

        public String goodsImage;
        public String goodsName;
        public int adminId;
        public int isDiscount;
        public int goodsRelationId;
        public int goodsId;
        public int userId;
        public double discount;
        public String member;
        public int goodsNum;
        public int num;
        public int cartId;
        public double originalGoodsPrice;
        public List<String> specs = new ArrayList<>();

        /**
         * goodsPrice and discountPrice start at 0.0 and memberPrice defaults to 0, so a price that
         * is never set reads as zero.
         */
        public double goodsPrice=0.0;
        public double discountPrice=0.0;
        public double memberPrice;
        public boolean isSelected;//用于判断是否勾上了

        public int getNum() {
            return num;
        }


        public boolean isSelected() {
            return isSelected;
        }

        public void setNum(int num) {
            this.num = num;
        }


        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
