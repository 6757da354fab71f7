/*
 * Holds a list of posts with a separate total. Thread resolves to this package's bean, which
 * shadows java.lang.Thread.
 */
package com.ixtevan.wearapp.home.bean;

import java.util.List;

public class ThreadM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int total;
        private List<Thread> list;

        public int getTotal() {
            return total;
        }

        public List<Thread> getList() {
            return list;
        }
    }
}
