/*
 * An empty Fragment subclass that adds nothing to the platform Fragment.
 */
package com.belravel.common.android.fragment;

import android.app.Fragment;

public class YinzSupportFragment extends Fragment {
}
