/*
 * Holds a result, a message and a list of named entries, each with a count num, timestamps and an
 * isSelected flag read through isSelected() and written through setSelected().
 */
package com.ixtevan.wearapp.home.bean;

import java.util.ArrayList;

public class HotSearchBean {
    public String message;
    public String result;
    public ArrayList<Data> data;

    public class Data {
        public long createTime;
        public String name;
        public boolean isSelected;
        public int id;
        public long modifyTime;
        public int num;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
