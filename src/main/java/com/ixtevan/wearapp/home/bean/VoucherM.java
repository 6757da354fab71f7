/*
 * A coupon list: each ListBean carries an id, name, amount, reductionAmount, start and end times,
 * and an isSelect flag, which is the only field with a setter.
 */
package com.ixtevan.wearapp.home.bean;

import java.util.List;

public class VoucherM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * isSelect is "1" while the coupon is chosen for its shop, "0" otherwise.
         */
        public static class ListBean {

            private int id;
            private String name;
            /**
             * As in VoucherBean, amount comes off once the order reaches reductionAmount; for
             * example, amount 5 with reductionAmount 50 takes 5 off an order of 50 or more.
             */
            private double amount;
            private double reductionAmount;
            private long startTime;
            private long endTime;
            /**
             * isSelect is a String, so it is compared with "1" and "0" as text.
             */
            private String isSelect;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getAmount() {
                return amount;
            }

            public double getReductionAmount() {
                return reductionAmount;
            }

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public String getIsSelect() {
                return isSelect;
            }

            public void setIsSelect(String isSelect) {
                this.isSelect = isSelect;
            }
        }
    }
}
