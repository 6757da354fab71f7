package com.ixtevan.wearapp.home.bean;

import java.util.ArrayList;

public class ShopCenterGoodBean {

    public ArrayList<Data> data;


    /**
     * One category of the shop with its goods. selected and count are kept by the client only.
     */
    public class Data {

        public String name;
        public ArrayList<Goods> goods;
        public boolean selected;
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }


        /**
         * num is the quantity of this goods in the cart.
         */
        public class Goods {

            public int id;
            public String name;
            public String image;
            public double price;
            public double discountPrice;
            public double fineDiscountPrice;
            public String isDiscount;
            public String isFine;
            public int monthSales;
            public double commentsRate;
            public int num;
            public String attributeids;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
