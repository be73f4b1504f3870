/*
 * Holds app-wide state reached through INSTANCE(): a preferences helper built in onCreate and a
 * notification-sound player built on first request. Until onCreate has run, INSTANCE() and
 * getSpUtil() return null.
 */
package com.cyridor.xi.zaina;

import android.app.Application;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

import com.cyridor.xi.zaina.util.SharePreferenceUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class BmobIMApplication extends Application {

	private static BmobIMApplication instance;
	private SharePreferenceUtil spUtil;
	private MediaPlayer mediaPlayer;

	public static BmobIMApplication INSTANCE() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		Logger.addLogAdapter(new AndroidLogAdapter());
		spUtil = new SharePreferenceUtil(this);
	}

	public SharePreferenceUtil getSpUtil() {
		return spUtil;
	}

	public MediaPlayer getMediaPlayer() {
		// Built on the first call and shared after that. If MediaPlayer.create yields null, the
		// next call tries again.
		if (mediaPlayer == null) {
			mediaPlayer = MediaPlayer.create(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
		}
		return mediaPlayer;
	}
}
