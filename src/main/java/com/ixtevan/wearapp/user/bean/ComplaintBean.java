/*
 * Maps a list of complaint options. Each Data entry carries a private selection flag behind
 * getSelect and setSelect, which stays false until a caller sets it.
 */
package com.ixtevan.wearapp.user.bean;

import java.util.ArrayList;

public class ComplaintBean {

    public String result;
    public String massage;
    public ArrayList<Data> data;

    public class Data {
        private boolean isSelect = false;// 是否选择，可以用来在多选时判断
        public String type;
        public long createTime;
        public long modifyTime;
        public String name;
        public int id;
        public boolean getSelect() {
            return isSelect;
        }
        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
