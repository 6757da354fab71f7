/*
 * Wraps one post; Thread here is this package's post bean.
 */
package com.ixtevan.wearapp.home.bean;

public class SingleThreadM {

    private Thread data;

    public Thread getData() {
        return data;
    }
}
