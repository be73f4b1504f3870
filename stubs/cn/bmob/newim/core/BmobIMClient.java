/* Stand-in for Bmob's IM SDK. */
package cn.bmob.newim.core;

public class BmobIMClient {

	private static final BmobIMClient INSTANCE = new BmobIMClient();

	public static BmobIMClient getInstance() {
		return INSTANCE;
	}
}
