package com.cyridor.xi.zaina.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.cyridor.xi.zaina.bean.User;

import java.util.List;

/** The followed users, a row each, over the caller's own list. */
public class FollowPeopleAdapter extends ArrayAdapter<User> {

	public FollowPeopleAdapter(Context context, List<User> users) {
		super(context, android.R.layout.simple_list_item_1, users);
	}

	public void clearAll() {
		clear();
	}
}
