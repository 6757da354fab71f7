/*
 * Maps a list of entries, each holding the qq string, a boolean state, timestamps and an id.
 */
package com.ixtevan.wearapp.user.bean;

import java.util.ArrayList;

public class QQListBean {

    public String result;
    public String massage;
    public ArrayList<Data> data;

    public class Data {

        public String qq;
        public boolean state;
        public long createTime;
        public long modifyTime;
        public int id;
    }
}
