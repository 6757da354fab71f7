/*
 * Holds a list of spec combinations. Each combination has an inventory, a price and a list of
 * Specs, whose comparisons use attributeValueId alone.
 */
package com.ixtevan.wearapp.home.bean;

import android.support.annotation.NonNull;

import java.util.ArrayList;

public class NewSpecBean {

    public String result;
    public String message;
    public ArrayList<Data> data;


    public class Data {

        public int inventory;
        public double price;
        public ArrayList<Specs> specs;


        public class Specs implements Comparable<Specs> {

            public String attributeName;
            public String attributeValue;
            public int attributeValueId;

            /**
             * Orders only by attributeValueId. For ids 3 and 7 it returns -1, for 7 and 3 it
             * returns 1, and for equal ids it returns 0, so sorting a specs list gives ascending
             * id order.
             */
            @Override
            public int compareTo(@NonNull Specs specs) {
                return this.attributeValueId == specs.attributeValueId ? 0 : this.attributeValueId > specs.attributeValueId ? 1 : -1;
            }

            /**
             * equals and hashCode use attributeValueId alone, matching compareTo. Two Specs with
             * the same id but different names or values therefore count as duplicates in sets and
             * in contains checks, and the hash is the id itself.
             */
            @Override
            public boolean equals(Object obj) {
                Specs oSpec = (Specs) obj;
                return this.attributeValueId == oSpec.attributeValueId;

            }

            @Override
            public int hashCode() {
                return attributeValueId;
            }
        }
    }
}
