/*
 * Paged search reply: data holds the total match count and one page of User entries.
 */
package com.ixtevan.wearapp.user.bean;

import java.util.List;

public class UserListM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int total;
        private List<User> list;

        public int getTotal() {
            return total;
        }

        public List<User> getList() {
            return list;
        }
    }
}
