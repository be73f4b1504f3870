/*
 * A tab whose whole view is one button that slides open PublishDateActivity. Its host must be a
 * BaseActivity, because onCreateView casts it.
 */
package com.cyridor.xi.zaina.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyridor.xi.zaina.ui.BaseActivity;
import com.cyridor.xi.zaina.ui.PublishDateActivity;

public class DateFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return ((BaseActivity) getActivity()).openButton("发布约会", PublishDateActivity.class);
	}
}
