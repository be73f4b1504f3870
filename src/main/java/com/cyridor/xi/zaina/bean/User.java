package com.cyridor.xi.zaina.bean;

import cn.bmob.v3.BmobUser;

public class User extends BmobUser {

	/** What a list row shows. */
	@Override
	public String toString() {
		return getUsername();
	}
}
