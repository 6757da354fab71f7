package com.ixtevan.wearapp.user.userCenter;

/**
 * The place search as the address forms open it ("type" addAddress, "cityName" the chosen region).
 */
public class MapViewSearch2Activity extends MapViewSearchActivity {
}
