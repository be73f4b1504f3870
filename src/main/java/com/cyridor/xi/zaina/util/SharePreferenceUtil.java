/*
 * Reads and writes flags and strings in the app-private preferences file named zaina. The test
 * seeds "checking" and the t_user keys directly in that file.
 */
package com.cyridor.xi.zaina.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {

	private final SharedPreferences sp;

	public SharePreferenceUtil(Context context) {
		sp = context.getSharedPreferences("zaina", Context.MODE_PRIVATE);
	}

	public boolean isChecking() {
		return sp.getBoolean("checking", false);
	}

	/**
	 * Gives true until setFirst stores a value. apply writes to disk in the background, but later
	 * reads in the process already see the new value.
	 */
	public boolean getIsFirst() {
		return sp.getBoolean("is_first", true);
	}

	public void setFirst(boolean first) {
		sp.edit().putBoolean("is_first", first).apply();
	}

	public String getTUserId() {
		return sp.getString("t_user_id", "");
	}

	public String getTUserNick() {
		return sp.getString("t_user_nick", "");
	}

	public String getTUserAvatar() {
		return sp.getString("t_user_avatar", "");
	}
}
