/*
 * A Bmob record linking a userName string to a User. The test files one per followed user, with
 * userName set to the follower.
 */
package com.cyridor.xi.zaina.bean;

import cn.bmob.v3.BmobObject;

public class FollowUser extends BmobObject {

	private String userName;
	private User followUser;

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public User getFollowUser() {
		return followUser;
	}

	public void setFollowUser(User followUser) {
		this.followUser = followUser;
	}
}
