/*
 * A Bmob record for a published date, filled only through setters. Every field is text except
 * author and state. The test finds a new one by its author and state 0.
 */
package com.cyridor.xi.zaina.bean;

import cn.bmob.v3.BmobObject;

public class FriendActive extends BmobObject {

	private User author;
	private String title;
	private String number;
	private String place;
	private String style;
	private String time;
	private Integer state;

	public void setAuthor(User author) {
		this.author = author;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setState(Integer state) {
		this.state = state;
	}
}
