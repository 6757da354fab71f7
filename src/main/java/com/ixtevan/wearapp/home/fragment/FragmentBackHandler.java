package com.ixtevan.wearapp.home.fragment;

/**
 * Implemented by fragments that want to intercept the back press before the activity does.
 */
public interface FragmentBackHandler {


    /**
     * handle back button
     * <p>
     * returns:
     * {@code true} ：consume
     * {@code false} : super.onBackPressed()
     */
    boolean onBackPressed();
}
