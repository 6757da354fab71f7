/*
 * Holds no fields or methods, so anything parsed into it is dropped.
 */
package com.ixtevan.wearapp.user.bean;

public class CardBeanM {
}
