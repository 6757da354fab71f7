/*
 * Holds a paged list of MessageList records. Each record carries title, content, type and
 * typeName, a params string, read and delete flags stored as Strings, and id and name fields for
 * both the sending user or admin and the target user or admin.
 */
package com.ixtevan.wearapp.home.bean;

import java.util.ArrayList;

public class MessageBean {

    public String result;
    public Data data;
    public String message;
    /**
     * Of the beans here, only this one carries a code string alongside result and message.
     */
    public String code;


    public class Data {

        public int total;
        public int pageSize;
        public int pageNum;
        public ArrayList<MessageList> list;


        public class MessageList {

            public long modifyTime;
            public String title;
            public String type;
            public int userId;
            public long createTime;
            public String content;
            public String isDel;
            public String isRead;
            public String createTimeStr;
            public String adminName;
            public int id;
            public String userName;
            public int adminId;
            public String typeName;
            public String params;
            public int targetUserId;
            public String targetAdminName;
            public String targetUserName;
            public int targetAdminId;


        }
    }
}
