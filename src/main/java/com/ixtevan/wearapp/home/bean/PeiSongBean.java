/*
 * Holds a list of options, each with a name, a deliveryId, a type, a list of time strings and a
 * Fee holding delivery, service and pack fees as doubles. This type does not add the three fees
 * together.
 */
package com.ixtevan.wearapp.home.bean;

import java.util.ArrayList;

public class PeiSongBean {

    public String result;
    public String message;
    public ArrayList<Data> data;


    public class Data {

        public Fee fee;
        public String name;
        public int deliveryId;
        public String type;
        public ArrayList<String> time;

        public class Fee {

            public double deliveryFee;
            public double serviceFee;
            public double packFee;


        }
    }
}
