/*
 * A list of topics, each carrying only its name.
 */
package com.ixtevan.wearapp.home.bean;

import java.util.ArrayList;

public class TopicBean {

    public ArrayList<Data> data;


    public class Data {

        public String name;
    }
}
