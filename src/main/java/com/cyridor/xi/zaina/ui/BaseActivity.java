/*
 * Gives the app's activities short toasts, debug logs and an action-bar title with an up arrow,
 * whose tap finishes the screen. It also starts screens with a slide transition. openButton builds
 * a tab view that launches a screen through that transition.
 */
package com.cyridor.xi.zaina.ui;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class BaseActivity extends FragmentActivity {

	public void ShowToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	public void log(String text) {
		// getClass gives the runtime subclass, so each screen logs under its own tag.
		Log.d(getClass().getSimpleName(), text);
	}

	public void initTopBarForLeft(String title) {
		getActionBar().setTitle(title);
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void startAnimActivity(Intent intent) {
		startActivity(intent);
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}

	/** A tab's view: one button that opens a screen. */
	public View openButton(String text, final Class<?> screen) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startAnimActivity(new Intent(BaseActivity.this, screen));
			}
		});
		return button;
	}
}
