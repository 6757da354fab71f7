/*
 * Holds a result, a message and one Data record with a version name, an integer versionCode, a
 * url, content text and long timestamps.
 */
package com.ixtevan.wearapp.home.bean;

public class CheckUpdateBean {

    public String result;
    public Data data;
    public String message;


    public class Data {

        public long modifyTime;
        public String type;
        public String content;
        public String url;
        public long createTime;
        public int versionCode;
        public String version;
        public int id;
    }
}
