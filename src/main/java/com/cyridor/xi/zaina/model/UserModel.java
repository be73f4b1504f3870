/*
 * One shared instance that fetches the signed-in Bmob user, typed as User.
 */
package com.cyridor.xi.zaina.model;

import cn.bmob.v3.BmobUser;

import com.cyridor.xi.zaina.bean.User;

public class UserModel {

	private static final UserModel INSTANCE = new UserModel();

	public static UserModel getInstance() {
		return INSTANCE;
	}

	public User getCurrentUser() {
		return BmobUser.getCurrentUser(User.class);
	}
}
