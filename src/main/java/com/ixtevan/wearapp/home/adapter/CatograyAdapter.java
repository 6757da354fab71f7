package com.ixtevan.wearapp.home.adapter;

/**
 * The type of a field ShopDetailActivity declares and never sets; its category list is
 * Catogray2Adapter.
 */
public class CatograyAdapter {
}
