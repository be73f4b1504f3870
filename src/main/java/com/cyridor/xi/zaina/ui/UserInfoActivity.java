/*
 * Titles the screen with the name of the User passed as the Serializable extra "user". Launching
 * without that extra throws.
 */
package com.cyridor.xi.zaina.ui;

import android.os.Bundle;

import com.cyridor.xi.zaina.bean.User;

public class UserInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTopBarForLeft(((User) getIntent().getSerializableExtra("user")).getUsername());
	}
}
