/*
 * Maps a message-settings response: each Data entry pairs a code with a value and a state, all
 * held as strings.
 */
package com.ixtevan.wearapp.user.bean;

import java.util.ArrayList;

public class MessageSetBean {

    public String result;
    public String message;
    public String code;
    public ArrayList<Data> data;

    public class Data {

        public String isParent;
        public long createTime;
        public long modifyTime;
        public int id;
        public int userId;
        public String code;
        public String value;
        public String state;
    }
}
