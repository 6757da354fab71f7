/*
 * Attribute-selection model: data lists attributes, each with a name and a list of Values. Each
 * value carries an id, a text value and its own isSelected flag, which starts as false. Unlike
 * most of the beans here, it has no result or message field. Its accessors store and return lists
 * as they are.
 */
package com.ixtevan.wearapp.home.bean;

import java.util.ArrayList;

public class MySpecBean {

    public ArrayList<Data> data;


    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public class Data {

        public String attributeName;
        public ArrayList<Values> values;

        public String getAttributeName() {
            return attributeName;
        }

        public void setAttributeName(String attributeName) {
            this.attributeName = attributeName;
        }

        public ArrayList<Values> getValues() {
            return values;
        }

        public void setValues(ArrayList<Values> values) {
            this.values = values;
        }

        public class Values {

            public String attributeValue;
            /**
             * Every value starts unselected. Nothing in this type clears a value's siblings when
             * one is set to true, so keeping one choice per attribute is left to the caller.
             */
            public boolean isSelected = false;
            public int attributeValueId;

            public String getAttributeValue() {
                return attributeValue;
            }

            public void setAttributeValue(String attributeValue) {
                this.attributeValue = attributeValue;
            }

            public int getAttributeValueId() {
                return attributeValueId;
            }

            public void setAttributeValueId(int attributeValueId) {
                this.attributeValueId = attributeValueId;
            }

            /**
             * Because the accessors are named getIsSelected and setIsSelected, JavaBeans
             * introspection exposes the property as isSelected.
             */
            public boolean getIsSelected() {
                return isSelected;
            }

            public void setIsSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }
        }
    }
}
