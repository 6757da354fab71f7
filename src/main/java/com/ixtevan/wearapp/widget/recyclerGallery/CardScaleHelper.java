package com.ixtevan.wearapp.widget.recyclerGallery;

/**
 * Card-scaling helper for the recommended goods gallery; ClothActivity declares one and calls nothing
 * on it.
 */
public class CardScaleHelper {
}
