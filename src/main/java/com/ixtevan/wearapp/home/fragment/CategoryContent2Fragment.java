package com.ixtevan.wearapp.home.fragment;

import android.support.v4.app.Fragment;

/**
 * The category side of ClassifyFragment's frame. The category menu and pages are ClassifyFragment's
 * own, so this page holds no view and leaves them in sight; BrandContentFragment covers them.
 */
public class CategoryContent2Fragment extends Fragment {
}
