/*
 * Three-level category tree: each Data entry holds a list of FirstList, each FirstList holds a
 * list of SecondList, and every level carries id, parentId, name, picture, type and time strings.
 * Data and both nested levels implement Serializable.
 */
package com.ixtevan.wearapp.home.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryBean {

    public String result;
    public String message;
    public ArrayList<Data> data;


    public class Data implements Serializable{

        public int id;
        /**
         * parentId is a String at this level but an int on both lower levels, so comparing ids
         * across levels needs a conversion.
         */
        public String parentId;
        public String name;
        public String modifyTime;
        public String picture;
        public boolean chick;
        public String type;
        public String createTime;


        public ArrayList<FirstList>list;


        public class FirstList implements Serializable{

            public int id;
            public int parentId;
            public String name;
            public String modifyTime;
            public String picture;
            public String type;
            public String createTime;

            public ArrayList<SecondList> list;


            public class SecondList implements Serializable{

                public int id;
                public int parentId;
                public String name;
                public String modifyTime;
                public String picture;
                public String type;
                public String createTime;
                /**
                 * At the third level, list is a single String rather than another list, so the
                 * nesting stops here.
                 */
                public String list;

            }


        }

    }


}
