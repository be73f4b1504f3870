/*
 * Keeps Fragment's default onCreateView, which returns null, so the tab has no view.
 */
package com.cyridor.xi.zaina.ui.fragment;

import android.support.v4.app.Fragment;

public class FeedFragment extends Fragment {
}
