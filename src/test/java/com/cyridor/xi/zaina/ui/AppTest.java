/*
 * Robolectric tests that drive the app's screens against in-memory Bmob stubs. Each test signs in
 * through the bmob.user property, so rows and waiting messages filed by other tests do not match
 * it. choose clicks a bottom tab, drains the main looper and reads MainActivity's private
 * fragments array to check which fragment shows.
 */
package com.cyridor.xi.zaina.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.EditText;

import cn.bmob.newim.BmobIM;
import cn.bmob.newim.bean.*;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.*;

import com.cyridor.xi.zaina.*;
import com.cyridor.xi.zaina.bean.*;
import com.cyridor.xi.zaina.model.UserModel;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * nanoTime makes the name differ per test, since JUnit builds a new instance for each test.
	 */
	private final String me = "u" + System.nanoTime();
	private ActivityController<MainActivity> controller;
	private MainActivity main;

	@Before
	public void signIn() {
		System.setProperty("bmob.user", me);
	}

	@After
	public void close() {
		if (controller != null) {
			controller.destroy();
		}
	}

	private void launch() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// setup runs create, start, postCreate, resume and visible in turn, like a real launch.
		controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
		main = controller.get();
	}

	private Fragment choose(int tab, int index) throws Exception {
		main.findViewById(tab).performClick();
		// The tab switch may post work, so the looper is drained before the fragments are read.
		shadowOf(Looper.getMainLooper()).idle();
		Field fragments = MainActivity.class.getDeclaredField("fragments");
		fragments.setAccessible(true);
		return ((Fragment[]) fragments.get(main))[index];
	}

	@Test
	public void mainStartsOnNearGreetsTheStoredTargetOnceAndBackLeadsHome() throws Exception {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("zaina", 0);
		// Seeds a target user id (me + "t") before launch. commit writes at once, so onCreate can
		// read the values.
		prefs.edit().putBoolean("checking", true).putString("t_user_id", me + "t").putString("t_user_nick", "n")
				.putString("t_user_avatar", "a").commit();
		launch();
		assertTrue(choose(R.id.rel_near, 3).isHidden() && !choose(R.id.rel_near, 0).isHidden());
		assertEquals(View.GONE, main.findViewById(R.id.rel_find).getVisibility());
		assertEquals(1, main.openOrCreateDatabase("zaina.db", 0, null)
				.rawQuery("SELECT * FROM sqlite_master WHERE name = 'video'", null).getCount());
		// Pausing and resuming must not queue a second message: exactly one waits for the target,
		// and is_first has turned false.
		controller.pause().resume();
		assertEquals(1, BmobIM.waiting(me + "t").size());
		assertFalse(prefs.getBoolean("is_first", true));
		main.onBackPressed();
		assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void aMessageShowsTheDotAndSoundsOnlyAwayFromTheMessageTab() throws Exception {
		// Registers the default notification sound with ShadowMediaPlayer so that the player can
		// load it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Settings.System.DEFAULT_NOTIFICATION_URI.toString()),
				new ShadowMediaPlayer.MediaInfo());
		launch();
		// Addressed to the signed-in user's own id, so once the app is connected under that id,
		// the stub posts a MessageEvent back to it.
		BmobIMUserInfo user = new BmobIMUserInfo(UserModel.getInstance().getCurrentUser().getObjectId(), "", "");
		for (int tab : new int[] { R.id.rel_mess, R.id.rel_near }) {
			choose(tab, 0);
			BmobIM.getInstance().startPrivateConversation(user, false, null)
					.sendMessage(new BmobIMTextMessage(), (msg, e) -> assertNull(e));
			// The sound must play only for the message that arrives on the near tab.
			assertEquals(tab == R.id.rel_near, BmobIMApplication.INSTANCE().getMediaPlayer().isPlaying());
		}
		assertEquals(View.VISIBLE, main.findViewById(R.id.iv_recent_tips).getVisibility());
	}

	@Test
	public void theDateAndMineTabsOpenTheirScreensAndTheHighlightMoves() throws Exception {
		launch();
		// the support library wraps a fragment's view in a frame
		((ViewGroup) choose(R.id.rel_date, 3).getView()).getChildAt(0).performClick();
		// getShortClassName drops a package prefix that matches the app's, which leaves the
		// leading dot.
		assertEquals(".ui.PublishDateActivity", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
		((ViewGroup) choose(R.id.rel_mine, 4).getView()).getChildAt(0).performClick();
		assertEquals(".ui.MyFlowUserActivity", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
		choose(R.id.rel_date, 3);
		// Date is clicked twice here, once alone and once inside choose. Fragment 4 must end
		// hidden, and the selected state must move from mine's views to date's.
		assertTrue(choose(R.id.rel_date, 4).isHidden() && main.findViewById(R.id.iv_date).isSelected());
		assertFalse(main.findViewById(R.id.tv_mine).isSelected());
	}

	@Test
	public void followsListMineTenAPageThenTheRestAndOpenAUsersInfo() {
		SaveListener saved = new SaveListener() {
			public void onSuccess() {
			}

			public void onFailure(int code, String msg) {
			}
		};
		// Twelve follows: eleven filed under this user (f0 to f10) and one under another name, so
		// only eleven may list.
		for (int i = 0; i < 12; i++) {
			User user = new User();
			user.setUsername("f" + i);
			FollowUser follow = new FollowUser();
			follow.setUserName(i < 11 ? me : "other");
			follow.setFollowUser(user);
			follow.save(null, saved);
		}
		MyFlowUserActivity follows = Robolectric.buildActivity(MyFlowUserActivity.class).setup().get();
		assertEquals(10, follows.adapter.getCount());
		// Position 11 is the footer, after the header at 0 and ten users at 1 to 10. getChildAt(0)
		// takes the text view out of its row.
		View footer = ((ViewGroup) follows.mListView.getAdapter().getView(11, null, null)).getChildAt(0);
		footer.performClick();
		assertEquals(11, follows.adapter.getCount());
		assertEquals(View.GONE, footer.getVisibility());
		// After the second page, position 11 is the eleventh user, f10, because the header still
		// holds position 0.
		follows.mListView.performItemClick(null, 11, 0);
		Intent info = shadowOf(follows).getNextStartedActivity();
		assertEquals("f10", Robolectric.buildActivity(UserInfoActivity.class, info).setup().get().getActionBar().getTitle());
		// After a switch to a user with no follows, a refresh must empty the list rather than keep
		// old rows.
		System.setProperty("bmob.user", "nobody");
		follows.onRefresh();
		assertEquals(0, follows.adapter.getCount());
	}

	private PublishDateActivity publish(String... typed) {
		PublishDateActivity activity = Robolectric.buildActivity(PublishDateActivity.class).setup().get();
		int[] fields = { R.id.ed_title, R.id.ed_count, R.id.ed_time, R.id.ed_place, R.id.ed_pay };
		for (int i = 0; i < fields.length; i++) {
			((EditText) activity.findViewById(fields[i])).setText(typed[i]);
		}
		activity.findViewById(R.id.bt_date_publish).performClick();
		return activity;
	}

	@Test
	public void aDateWithABlankFieldIsNotPublished() {
		String[] messages = { "请输入标题", "请输入约会人数", "请输入约会时间", "请输入约会地点", "请输入付费方式" };
		for (int blank = 0; blank < messages.length; blank++) {
			String[] typed = { "t", "2", "6pm", "park", "AA" };
			// A single space rather than empty text, so blank input must be caught after trimming.
			// The toast must name the first blank field in the order publish fills them.
			typed[blank] = " ";
			assertFalse(publish(typed).isFinishing());
			assertEquals(messages[blank], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void aFullDateIsSavedForReview() {
		// Spaces around the count still pass, and finishing shows the screen closed after saving.
		assertTrue(publish("t", " 2 ", "6pm", "park", "AA").isFinishing());
		assertEquals("发表成功，等待审核~", ShadowToast.getTextOfLatestToast());
		// The anonymous FindListener subclass fixes the type argument the stub reads to pick its
		// table. The stub calls back before findObjects returns, so the assertion runs inside the
		// test.
		BmobQuery<FriendActive> query = new BmobQuery<FriendActive>();
		query.addWhereEqualTo("author", UserModel.getInstance().getCurrentUser());
		query.addWhereEqualTo("state", 0);
		query.findObjects(null, new FindListener<FriendActive>() {
			public void onSuccess(List<FriendActive> list) {
				assertEquals(1, list.size());
			}

			public void onError(int code, String msg) {
				fail(msg);
			}
		});
	}
}
