/* Stand-in for Bmob's IM SDK. */
package cn.bmob.newim.bean;

public class BmobIMUserInfo {

	private final String userId;

	public BmobIMUserInfo(String userId, String name, String avatar) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}
}
