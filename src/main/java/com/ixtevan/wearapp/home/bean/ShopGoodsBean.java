/*
 * One goods entry of a shop listing, reached as ShopGoodsBean.DataBean.ListBean; DataBean only
 * nests the type and holds no fields. All values are read-only through getters.
 */
package com.ixtevan.wearapp.home.bean;

public class ShopGoodsBean {

    public static class DataBean {

        public static class ListBean {

            private String name;
            private String image;
            private int monthSales;
            private double commentsRate;
            /**
             * isFine and isDiscount are Strings, not booleans, so they are compared as text.
             */
            private String isFine;
            private String isDiscount;
            /**
             * Four prices are kept side by side: price, tagPrice, discountPrice and
             * fineDiscountPrice. Callers pick the one to show, together with the isDiscount and
             * isFine flags.
             */
            private double price;
            private double tagPrice;
            private double discountPrice;
            private double fineDiscountPrice;

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public int getMonthSales() {
                return monthSales;
            }

            public double getCommentsRate() {
                return commentsRate;
            }

            public String getIsFine() {
                return isFine;
            }

            public String getIsDiscount() {
                return isDiscount;
            }

            public double getPrice() {
                return price;
            }

            public double getTagPrice() {
                return tagPrice;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public double getFineDiscountPrice() {
                return fineDiscountPrice;
            }
        }
    }
}
