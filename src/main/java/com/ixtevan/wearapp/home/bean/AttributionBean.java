/*
 * Attribute groups by name, each holding values with an id, display text and a selected flag that
 * the client toggles through getIsSelected and setIsSelected.
 */
package com.ixtevan.wearapp.home.bean;

import java.util.ArrayList;

public class AttributionBean {

    public ArrayList<Data> data;


    public class Data {

        public String name;
        public ArrayList<Values> values;


        public class Values {

            public int id;
            public String value;
            private boolean isSelected;

            public boolean getIsSelected() {
                return isSelected;
            }

            public void setIsSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }
        }
    }
}
