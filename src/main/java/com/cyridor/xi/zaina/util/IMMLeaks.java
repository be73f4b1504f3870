/*
 * fixFocusedViewLeak registers a lifecycle callback on the application, so it covers only
 * activities destroyed after the call. On each destroy, the callback reads two hidden
 * InputMethodManager fields by reflection. It nulls whichever field holds a view from that
 * activity.
 */
package com.cyridor.xi.zaina.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/** Once an activity is destroyed, the input method manager no longer holds its focused view. */
public class IMMLeaks {

	public static void fixFocusedViewLeak(Application application) {
		// Fetched once and captured, so every callback works on the same manager.
		final InputMethodManager imm = (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
		application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityDestroyed(Activity activity) {
				for (String name : new String[] { "mServedView", "mNextServedView" }) {
					try {
						Field field = InputMethodManager.class.getDeclaredField(name);
						field.setAccessible(true);
						Object view = field.get(imm);
						// Comparing the view's context with the activity clears only views of the
						// screen being destroyed. Another screen's focus survives.
						if (view instanceof View && ((View) view).getContext() == activity) {
							field.set(imm, null);
						}
					} catch (Exception e) {
						// this Android has no such field
					}
				}
			}

			public void onActivityCreated(Activity a, Bundle b) {}
			public void onActivityStarted(Activity a) {}
			public void onActivityResumed(Activity a) {}
			public void onActivityPaused(Activity a) {}
			public void onActivityStopped(Activity a) {}
			public void onActivitySaveInstanceState(Activity a, Bundle b) {}
		});
	}
}
