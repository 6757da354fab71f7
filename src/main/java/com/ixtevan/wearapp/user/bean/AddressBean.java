/*
 * Maps a paged address response: a result and text string alongside Data, which carries total,
 * page size, page number and the AddressList entries.
 */
package com.ixtevan.wearapp.user.bean;

import java.util.ArrayList;

public class AddressBean {

    public String result;
    public Data data;
    public String massage;

    public class Data {

        public int total;
        public int pageSize;
        public int pageNum;
        public ArrayList<AddressList> list;

        public class AddressList {

            public double dimension;
            public String location;
            public long createTime;
            public long modifyTime;
            /**
             * cityId and provinceId are ints, whereas adcode and citycode are kept as strings.
             */
            public int cityId;
            public int departmentId;
            public double longitude;
            public String adcode;
            public String receiver;
            public String address;
            public int id;
            public int userId;
            public int provinceId;
            public String receiverPhone;
            public String citycode;
            public String tag;
        }
    }
}
