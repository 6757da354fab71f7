package com.ixtevan.wearapp.widget.recyclerGallery;

/**
 * Card-size helper for the recommended goods gallery; RecommendClothAdapter keeps one and calls
 * nothing on it.
 */
public class AdapterMeasureHelper {
}
