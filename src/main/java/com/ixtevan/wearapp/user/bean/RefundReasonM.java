/*
 * Reply holding the list of refund reasons, each with an id and a name from the server plus a
 * select flag that the client toggles.
 */
package com.ixtevan.wearapp.user.bean;

import java.util.List;

public class RefundReasonM {

    private List<Reason> data;

    public List<Reason> getData() {
        return data;
    }

    /**
     * select is the client's choice in the reason list.
     */
    public static class Reason {

        private int id;
        private String name;
        /**
         * Starts false for each parsed reason unless the reply sets it; setSelect changes it
         * later.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
