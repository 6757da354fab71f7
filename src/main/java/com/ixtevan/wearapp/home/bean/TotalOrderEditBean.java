/*
 * Order confirmation data grouped by shop: each ListBean holds one shop's name, delivery fees,
 * coupon price and cart goods. Each CartGoodsBean holds one goods line with its quantity, specs
 * and several prices.
 */
package com.ixtevan.wearapp.home.bean;

import java.util.List;

public class TotalOrderEditBean {

    /**
     * DataBean declares no fields of its own here; it only nests ListBean.
     */
    public static class DataBean {

        /**
         * One shop's part of an order. leaveMessage and the two totals are filled in by the
         * client.
         */
        public static class ListBean {

            private String shopName;
            private String name;
            private String code;
            private String isPackage;
            /**
             * fee, baggingFee and couponPrice are separate amounts; callers derive any order total
             * from them, since nothing here adds them up.
             */
            private double fee;
            private double baggingFee;
            private double couponPrice;
            /**
             * leaveMessage starts null unless a value is set or parsed in.
             */
            private String leaveMessage;
            /**
             * totalGoodMoney and actualTotalGoodMoney have setters only. Nothing in this class
             * computes or reads them, so they hold whatever a caller last set, and 0.0 before
             * that.
             */
            private double totalGoodMoney;
            private double actualTotalGoodMoney;
            private List<CartGoodsBean> cartGoods;

            public String getShopName() {
                return shopName;
            }

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public String getIsPackage() {
                return isPackage;
            }

            public double getFee() {
                return fee;
            }

            public double getBaggingFee() {
                return baggingFee;
            }

            public double getCouponPrice() {
                return couponPrice;
            }

            public String getLeaveMessage() {
                return leaveMessage;
            }

            public void setLeaveMessage(String leaveMessage) {
                this.leaveMessage = leaveMessage;
            }

            public void setTotalGoodMoney(double totalGoodMoney) {
                this.totalGoodMoney = totalGoodMoney;
            }

            public void setActualTotalGoodMoney(double actualTotalGoodMoney) {
                this.actualTotalGoodMoney = actualTotalGoodMoney;
            }

            public List<CartGoodsBean> getCartGoods() {
                return cartGoods;
            }

            public static class CartGoodsBean {

                private int goodsId;
                private String goodsName;
                private String goodsImage;
                private int num;
                private String member;
                private String isFine;
                /**
                 * isDiscount is an int in this class while isFine is a String, so the two flags
                 * are tested with different types.
                 */
                private int isDiscount;
                /**
                 * goodsPrice, memberPrice, discountPrice and fineDiscountPrice are kept side by
                 * side; callers decide which applies from member, isDiscount and isFine.
                 */
                private double goodsPrice;
                private double memberPrice;
                private double discountPrice;
                private double fineDiscountPrice;
                /**
                 * specs holds plain strings with no attribute ids attached.
                 */
                private List<String> specs;

                public int getGoodsId() {
                    return goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsImage() {
                    return goodsImage;
                }

                public int getNum() {
                    return num;
                }

                public String getMember() {
                    return member;
                }

                public String getIsFine() {
                    return isFine;
                }

                public int getIsDiscount() {
                    return isDiscount;
                }

                public double getGoodsPrice() {
                    return goodsPrice;
                }

                public double getMemberPrice() {
                    return memberPrice;
                }

                public double getDiscountPrice() {
                    return discountPrice;
                }

                public double getFineDiscountPrice() {
                    return fineDiscountPrice;
                }

                public List<String> getSpecs() {
                    return specs;
                }
            }
        }
    }
}
