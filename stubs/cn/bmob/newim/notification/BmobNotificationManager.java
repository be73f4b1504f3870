/* Stand-in for Bmob's IM SDK. */
package cn.bmob.newim.notification;

import android.app.NotificationManager;
import android.content.Context;

public class BmobNotificationManager {

	private final Context context;

	private BmobNotificationManager(Context context) {
		this.context = context;
	}

	public static BmobNotificationManager getInstance(Context context) {
		return new BmobNotificationManager(context);
	}

	public void cancelNotification() {
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
	}
}
