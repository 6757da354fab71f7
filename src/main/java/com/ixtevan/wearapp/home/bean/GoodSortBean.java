/*
 * Sort groups for a selection dialog: each DataBean is a named group of SortListBean options, and
 * an option's selected flag is the only field app code can change.
 */
package com.ixtevan.wearapp.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The groups are Serializable because SelectDialogActivity hands them back in an Intent extra.
 */
public class GoodSortBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String name;
        private List<SortListBean> sortList;

        public String getName() {
            return name;
        }

        public List<SortListBean> getSortList() {
            return sortList;
        }

        /**
         * SortListBean must be Serializable too, because serializing a DataBean writes its
         * sortList entries and would otherwise throw NotSerializableException.
         */
        public static class SortListBean implements Serializable {

            private String name;
            private boolean selected;

            public String getName() {
                return name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
