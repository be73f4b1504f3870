package com.cyridor.xi.zaina.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bmob.newim.BmobIM;
import cn.bmob.newim.bean.BmobIMConversation;
import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.newim.bean.BmobIMTextMessage;
import cn.bmob.newim.bean.BmobIMUserInfo;
import cn.bmob.newim.core.BmobIMClient;
import cn.bmob.newim.core.ConnectionStatus;
import cn.bmob.newim.event.MessageEvent;
import cn.bmob.newim.event.OfflineMessageEvent;
import cn.bmob.newim.listener.ConnectListener;
import cn.bmob.newim.listener.ConnectStatusChangeListener;
import cn.bmob.newim.listener.MessageSendListener;
import cn.bmob.newim.listener.ObseverListener;
import cn.bmob.newim.notification.BmobNotificationManager;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.update.BmobUpdateAgent;

import com.orhanobut.logger.Logger;
import com.cyridor.xi.zaina.BmobIMApplication;
import com.cyridor.xi.zaina.R;
import com.cyridor.xi.zaina.bean.User;
import com.cyridor.xi.zaina.dao.VideoDao;
import com.cyridor.xi.zaina.event.RefreshEvent;
import com.cyridor.xi.zaina.model.UserModel;
import com.cyridor.xi.zaina.ui.fragment.DateFragment;
import com.cyridor.xi.zaina.ui.fragment.FeedFragment;
import com.cyridor.xi.zaina.ui.fragment.NearPeopleFragment;
import com.cyridor.xi.zaina.ui.fragment.RecentFragment;
import com.cyridor.xi.zaina.ui.fragment.SettingsFragment;
import com.cyridor.xi.zaina.util.IMMLeaks;
import com.cyridor.xi.zaina.util.LogUtils;
import com.cyridor.xi.zaina.util.SharePreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts the five bottom tabs. Each tab's position is the same index into mTabs, mTabTexts and
 * fragments: near, find, message, date, mine.
 */
public class MainActivity extends BaseActivity implements ObseverListener {

	private RelativeLayout relFind;
	private ImageView[] mTabs;
	private TextView[] mTabTexts;
	private DateFragment dateFragment;
	private RecentFragment recentFragment;
	private NearPeopleFragment nearPeopleFragment;
	private FeedFragment findFragment;
	private SettingsFragment settingFragment;
	private Fragment[] fragments;
	private int index;
	private int currentTabIndex;
	ImageView iv_recent_tips;
	SharePreferenceUtil mSharedUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		EventBus.getDefault().register(this);
		mSharedUtil = BmobIMApplication.INSTANCE().getSpUtil();
		initView();
		initTab();
		// 检查更新
		BmobUpdateAgent.update(this);

		// 非WiFi环境下也检查更新
		BmobUpdateAgent.setUpdateOnlyWifi(false);

		// Runs on every onCreate, before any tab needs the DAO.
		VideoDao db = new VideoDao(MainActivity.this);
		db.oncreate();

	}
	
	private void connectServer() {
		final User user = UserModel.getInstance().getCurrentUser();
		// 建立长连接链接服务器
		BmobIM.connect(user.getObjectId(), new ConnectListener() {
			@Override
			public void done(String uid, BmobException e) {
				if (e == null) {
					Logger.i("connect success");
					sendFirstMes();
					// The RefreshEvent handler below reacts by rechecking the unread badge, so it
					// reflects state after reconnecting.
					EventBus.getDefault().post(new RefreshEvent());
				} else {
					Logger.e(e.getErrorCode() + "/" + e.getMessage());
					ShowToast("网络有问题，请检查网络！");
				}
			}
		});

		// 监听连接状态
		BmobIM.getInstance().setOnConnectStatusChangeListener(new ConnectStatusChangeListener() {
			@Override
			public void onChange(ConnectionStatus status) {
			}
		});

		// Applied on each connect, and therefore on every onResume.
		IMMLeaks.fixFocusedViewLeak(getApplication());
	}

	protected void initView() {
		relFind= findViewById(R.id.rel_find);
		// 底部导航图片
		mTabs = new ImageView[5];
		// 底部导航文字
		mTabTexts = new TextView[5];
		mTabs[0] = findViewById(R.id.iv_near);
		mTabs[1] = findViewById(R.id.iv_find);
		mTabs[2] = findViewById(R.id.iv_mess);
		mTabs[3] = findViewById(R.id.iv_date);
		mTabs[4] = findViewById(R.id.iv_mine);

		mTabTexts[0] = findViewById(R.id.tv_near);
		mTabTexts[1] = findViewById(R.id.tv_find);
		mTabTexts[2] = findViewById(R.id.tv_mess);
		mTabTexts[3] = findViewById(R.id.tv_date);
		mTabTexts[4] = findViewById(R.id.tv_mine);
		iv_recent_tips = findViewById(R.id.iv_recent_tips);

		// 选中第一图片和文字变色
		mTabs[0].setSelected(true);
		mTabTexts[0].setSelected(true);
		// When isChecking is true, the find tab is removed from the bar, so index 1 cannot be
		// chosen from it.
		if (mSharedUtil.isChecking()) {
			relFind.setVisibility(View.GONE);
		} else {
			relFind.setVisibility(View.VISIBLE);
		}

	}

	private void initTab() {
		dateFragment = new DateFragment();
		recentFragment = new RecentFragment();
		findFragment = new FeedFragment();
		nearPeopleFragment = new NearPeopleFragment();
		settingFragment = new SettingsFragment();
		// Array order sets the tab indexes used by onTabSelect. Reordering here without changing
		// both means the wrong fragment shows.
		fragments = new Fragment[] { nearPeopleFragment, findFragment, recentFragment, dateFragment, settingFragment };
		// Only the near and date fragments are attached up front, with date hidden. The others are
		// attached the first time their tab is chosen.
		getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, nearPeopleFragment)
				.add(R.id.fragment_container, dateFragment).hide(dateFragment).show(nearPeopleFragment)
				.commit();
	}

	public void onTabSelect(View view) {
		switch (view.getId()) {
		case R.id.rel_near:
			index = 0;
			break;
		case R.id.rel_find:
			index = 1;
			break;
		case R.id.rel_mess:
			index = 2;
			break;
		case R.id.rel_date:
			index = 3;
			break;
		case R.id.rel_mine:
			index = 4;
			break;
		default:
			break;
		}
		// Choosing the tab already shown skips the transaction but still resets the highlight.
		if (currentTabIndex != index) {
			FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
			trx.hide(fragments[currentTabIndex]);
			// Adding a fragment that is already attached throws, so attach only on first
			// selection.
			if (!fragments[index].isAdded()) {
				trx.add(R.id.fragment_container, fragments[index]);
			}
			trx.show(fragments[index]).commit();
		}
		mTabs[currentTabIndex].setSelected(false);
		mTabTexts[currentTabIndex].setSelected(false);
		// 把当前tab设为选中状态
		mTabs[index].setSelected(true);
		mTabTexts[index].setSelected(true);
		currentTabIndex = index;

	}

	private void sendFirstMes() {
		// Only runs while the first-run flag is set. The flag is cleared in the send callback
		// whether or not e is null, so the greeting is never retried.
		if (mSharedUtil.getIsFirst()) {
			String userId = mSharedUtil.getTUserId();
			String nick = mSharedUtil.getTUserNick();
			String avatar = mSharedUtil.getTUserAvatar();
			LogUtils.d("sendfirst", "sendFirstMes userId  "+userId+ " baobao "+nick);
		String text="hi~";
		// If any stored target field is empty, all three are replaced by the fixed defaults, not
		// just the empty one.
		if (TextUtils.isEmpty(userId)||TextUtils.isEmpty(nick)||TextUtils.isEmpty(avatar)) {
			LogUtils.d("sendfirst", "sendFirstMes config is mull");
			userId="4f6de94f23";
			nick="宝宝";
			avatar="http://files.example/avatar/default.jpg";
			
		}
			BmobIMUserInfo info=new BmobIMUserInfo(userId, nick, avatar);
			BmobIMConversation cFirst = BmobIM.getInstance().startPrivateConversation(info, false, null);
			// The message is sent through the conversation wrapped by obtain, not through cFirst.
			BmobIMConversation c=BmobIMConversation.obtain(BmobIMClient.getInstance(), cFirst);
			
			BmobIMTextMessage msg =new BmobIMTextMessage();
			        msg.setContent(text);
			        //可设置扩展信息
			        Map<String,Object> map =new HashMap<>();

			        msg.setExtraMap(map);
			        c.sendMessage(msg, new MessageSendListener() {
						
						@Override
						public void done(BmobIMMessage bmobIMMessage, BmobException e) {
					         ShowToast("已向附近在线用户打招呼~");
									mSharedUtil.setFirst(false);
						}
					});
			
		}
	}



	@Override
	protected void onResume() {
		super.onResume();
		
		// Runs on every resume, so the connect request and status listener are issued again each
		// time.
		connectServer();
		checkRedPoint();
		// Notifications are cleared once the activity is in the foreground.
		BmobNotificationManager.getInstance(this).cancelNotification();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		BmobIM.getInstance().clear();
	}

	@Subscribe
	public void onEventMainThread(MessageEvent event) {
		// Index 2 is the message tab. The sound plays only when another tab was last chosen.
		if (index != 2) {
			BmobIMApplication.INSTANCE().getMediaPlayer().start();

		}
		checkRedPoint();
	}

	@Subscribe
	public void onEventMainThread(OfflineMessageEvent event) {
		checkRedPoint();
	}

	@Subscribe
	public void onEventMainThread(RefreshEvent event) {
		log("---主页接收到自定义消息---");
		checkRedPoint();
	}

	private void checkRedPoint() {
		int count = (int) BmobIM.getInstance().getAllUnReadCount();
		if (count > 0) {
			iv_recent_tips.setVisibility(View.VISIBLE);
		} else {
			iv_recent_tips.setVisibility(View.GONE);
		}
	}

	
	@Override
	public void onBackPressed() {
		Intent i = new Intent(Intent.ACTION_MAIN);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.addCategory(Intent.CATEGORY_HOME);
		startActivity(i);
	}
	
}
