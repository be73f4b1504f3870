/* Stand-in for Bmob's update service: it has no newer version to offer. */
package cn.bmob.v3.update;

import android.content.Context;

public class BmobUpdateAgent {

	public static void update(Context context) {
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}
}
