/*
 * Empty public class; it declares no fields, methods or constructors.
 */
package com.ixtevan.wearapp.api;

public class DataProvider {
}
