/*
 * A tab whose view is a single button that slides open MyFlowUserActivity. Its host must be a
 * BaseActivity, because onCreateView casts it.
 */
package com.cyridor.xi.zaina.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyridor.xi.zaina.ui.BaseActivity;
import com.cyridor.xi.zaina.ui.MyFlowUserActivity;

public class SettingsFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return ((BaseActivity) getActivity()).openButton("我的关注", MyFlowUserActivity.class);
	}
}
