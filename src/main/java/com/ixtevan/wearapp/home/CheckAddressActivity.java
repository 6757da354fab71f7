package com.ixtevan.wearapp.home;

import com.ixtevan.wearapp.user.userCenter.MapViewSearchActivity;

/**
 * The place search as the home tab's location opens it (request code 1): the tapped place goes back
 * as "des", "lat" and "lng".
 */
public class CheckAddressActivity extends MapViewSearchActivity {
}
