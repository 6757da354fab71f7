/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.ixtevan.wearapp.home.bean;

public class GoodsBean {
}
