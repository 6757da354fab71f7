/*
 * Search results: data.list holds goods with an id, name, image, price, sales count and rating.
 */
package com.ixtevan.wearapp.home.bean;

import java.util.ArrayList;

public class ShopGoodsListBean {

    public Data data;


    public class Data {

        public ArrayList<GoodsList> list;


        /**
         * num, the quantity chosen on the search page, is kept by the client only.
         */
        public class GoodsList {

            public int id;
            public String name;
            public String image;
            public double price;
            public int saleNumber;
            /**
             * commentsRate is a String here, unlike the double in ShopCenterGoodBean, so
             * arithmetic on it needs parsing first.
             */
            public String commentsRate;
            public String attributeids;
            private int num;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
