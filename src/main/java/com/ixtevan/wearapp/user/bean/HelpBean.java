/*
 * Maps a paged help-content response. Each HelpList entry has a title, subtitle, image and link,
 * plus a time string alongside long timestamps.
 */
package com.ixtevan.wearapp.user.bean;

import java.util.ArrayList;

public class HelpBean {

    public String result;
    public Data data;
    public String massage;

    public class Data {

        public int total;
        public int pageSize;
        public int pageNum;
        public ArrayList<HelpList> list;

        public class HelpList {

            public String time;
            public int contentCatId;
            public long createTime;
            public String img;
            public String subTitle;
            public long modifyTime;
            public int id;
            public String title;
            public String url;
        }
    }
}
