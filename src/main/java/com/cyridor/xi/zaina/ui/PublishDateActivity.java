package com.cyridor.xi.zaina.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.bmob.v3.listener.SaveListener;

import com.cyridor.xi.zaina.R;
import com.cyridor.xi.zaina.bean.FriendActive;
import com.cyridor.xi.zaina.bean.User;
import com.cyridor.xi.zaina.model.UserModel;

public class PublishDateActivity extends BaseActivity {

	private Button btnPublish;

	private EditText etDateTitle;
	private EditText etDateCount;
	private EditText etDateTime;
	private EditText etDatePlace;
	private EditText etDatePay;
	ProgressDialog progress;
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_date_pulish);
		mContext = this;
		initView();
	}

	private void initView() {
		initTopBarForLeft("约会");
		etDateTitle = findViewById(R.id.ed_title);
		etDateCount = findViewById(R.id.ed_count);
		etDateTime = findViewById(R.id.ed_time);
		etDatePlace = findViewById(R.id.ed_place);
		etDatePay = findViewById(R.id.ed_pay);
		btnPublish = findViewById(R.id.bt_date_publish);
		btnPublish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				publishDate();
			}
		});

	}

	private void publishDate() {
		User user = UserModel.getInstance().getCurrentUser();
		String title = etDateTitle.getText().toString().trim();
		String count = etDateCount.getText().toString().trim();
		String time = etDateTime.getText().toString().trim();
		String place = etDatePlace.getText().toString().trim();
		String style = etDatePay.getText().toString().trim();
		// Fields are checked in form order, and only the first empty one is reported. Input is
		// trimmed, so whitespace-only counts as empty.
		if (TextUtils.isEmpty(title)) {

			Toast.makeText(mContext, "请输入标题", 1000).show();

		} else if (TextUtils.isEmpty(count)) {

			Toast.makeText(mContext, "请输入约会人数", 1000).show();

		} else if (TextUtils.isEmpty(time)) {

			Toast.makeText(mContext, "请输入约会时间", 1000).show();

		} else if (TextUtils.isEmpty(place)) {

			Toast.makeText(mContext, "请输入约会地点", 1000).show();

		} else if (TextUtils.isEmpty(style)) {

			Toast.makeText(mContext, "请输入付费方式", 1000).show();

		} else {

			FriendActive date = new FriendActive();

			date.setAuthor(user);
			date.setTitle(title);
			// The count is stored exactly as typed. It is checked only for being non-empty, not
			// for being a number.
			date.setNumber(count);
			date.setPlace(place);
			date.setStyle(style);
			date.setTime(time);
			// New entries start in state 0. The success message tells the user the post awaits
			// review.
			date.setState(0);

			progress = new ProgressDialog(mContext);
			progress.setMessage("正在发表...");
			// Only outside touches are blocked. The back key can still close the dialog while the
			// save is running.
			progress.setCanceledOnTouchOutside(false);
			progress.show();
			date.save(mContext, new SaveListener() {

				@Override
				public void onSuccess() {
					progress.dismiss();
					Toast.makeText(mContext, "发表成功，等待审核~", 1000).show();
					// The screen closes only on success. On failure the form stays filled so the
					// user can publish again.
					finish();
				}

				@Override
				public void onFailure(int code, String msg) {
					progress.dismiss();
					Toast.makeText(mContext, "发表失败，请重新发表~", 1000).show();

				}
			});

		}

	}

}
