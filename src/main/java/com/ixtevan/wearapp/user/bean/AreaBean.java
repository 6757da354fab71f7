/*
 * Holds a result, a message and a flat list of areas, each with adname, id and adcode.
 */
package com.ixtevan.wearapp.user.bean;

import java.util.ArrayList;

public class AreaBean {

    public String result;
    public String message;
    public ArrayList<Data> data;

    public class Data {

        public String adname;
        public int id;
        public String adcode;
    }
}
