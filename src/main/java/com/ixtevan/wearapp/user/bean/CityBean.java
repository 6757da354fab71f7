/*
 * Maps a city response whose entries each carry a name, an id and their areas as one string.
 */
package com.ixtevan.wearapp.user.bean;

import java.util.ArrayList;

public class CityBean {

    public String result;
    public String massage;
    public ArrayList<Data> data;

    public class Data {

        public String areas;
        public String name;
        public int id;
    }
}
