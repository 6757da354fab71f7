/*
 * Holds spec groups as mutable beans: each DataBean names a group and lists ValuesBean entries.
 * Each entry carries an attributeId, display text and two flags, selected and gray, which change
 * as the user picks values.
 */
package com.ixtevan.wearapp.home.bean;

import java.util.List;

/**
 * Spec groups that GoodsDialog2 builds from the goods' SKUs, not parsed from a response.
 */
public class SpecLayoutM {

    public static class DataBean {

        private String name;
        private List<ValuesBean> values;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ValuesBean> getValues() {
            return values;
        }

        public void setValues(List<ValuesBean> values) {
            this.values = values;
        }

        /**
         * isGray marks a value that no SKU combines with the current selection.
         */
        public static class ValuesBean {

            private int attributeId;
            private String value;
            private boolean isSelected;
            /**
             * isGray is public and has setGray but no getter, so readers take the field directly;
             * isSelected, by contrast, is private behind getIsSelected.
             */
            public boolean isGray;

            public int getAttributeId() {
                return attributeId;
            }

            public void setAttributeId(int attributeId) {
                this.attributeId = attributeId;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Nothing in this class ties the two flags together, so callers update selected and
             * gray separately.
             */
            public boolean getIsSelected() {
                return isSelected;
            }

            public void setIsSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }

            public void setGray(boolean gray) {
                isGray = gray;
            }
        }
    }
}
