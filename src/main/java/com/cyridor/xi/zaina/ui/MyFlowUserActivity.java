package com.cyridor.xi.zaina.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.cyridor.xi.zaina.R;
import com.cyridor.xi.zaina.adapter.FollowPeopleAdapter;
import com.cyridor.xi.zaina.bean.FollowUser;
import com.cyridor.xi.zaina.bean.User;
import com.cyridor.xi.zaina.model.UserModel;
import com.cyridor.xi.zaina.view.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注Activity
 */
public class MyFlowUserActivity extends BaseActivity
		implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

	XListView mListView;
	private ProgressBar pro_list;
	private int curPage = 0; // 当前页的编号，从0开始
	private int pageCount = 10;// 每页的数据是10条
	FollowPeopleAdapter adapter;
	List<User> followUsers = new ArrayList<User>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fllow_people);
		initView();
	}

	private void initView() {
		initTopBarForLeft("我的关注");
		initXListView();
	}

	private void initXListView() {
		mListView = findViewById(R.id.list_near);

		pro_list = findViewById(R.id.list_progress);

		mListView.setOnItemClickListener(this);
		// 首先不允许加载更多
		mListView.setPullLoadEnable(false);
		// 允许下拉
		mListView.setPullRefreshEnable(true);
		// 设置监听器
		mListView.setXListViewListener(this);
		mListView.pullRefreshing();

		adapter = new FollowPeopleAdapter(this,followUsers);
		mListView.setAdapter(adapter);
		// 获取关注的用户
		initFollowList();

	}

	/**
	 * 从第一页开始获取关注的用户
	 * 
	 */
	@SuppressWarnings("unchecked")
	private void initFollowList() {
		curPage = 0;
		pro_list.setVisibility(View.VISIBLE);
		queryFollowUsers();
	}

	private void dismissProgress() {
		pro_list.setVisibility(View.GONE);
		mListView.setVisibility(View.VISIBLE);
	}
	@SuppressWarnings("unchecked")
	private void queryFollowUsers() {
		BmobQuery<FollowUser> userQuery = new BmobQuery<FollowUser>();
		userQuery.setLimit(pageCount); // 设置每页多少条数据
		userQuery.addWhereEqualTo("userName", UserModel.getInstance().getCurrentUser().getUsername());
		// Skips earlier pages. For example, with curPage 2 and pageCount 10, 20 rows are skipped
		// and rows 21–30 are returned.
		userQuery.setSkip(curPage * pageCount); // 从第几条数据开始，
		// Without include, getFollowUser would not carry the followed user's fields.
		userQuery.include("followUser");
		userQuery.findObjects(this, new FindListener<FollowUser>() {
			@Override
			public void onSuccess(List<FollowUser> users) {
				System.out.println("users>>>>>>>>>" + users.size());
				// Only a first-page result replaces the list. Later pages append to it.
				if (curPage == 0) {
					adapter.clearAll();
					followUsers.clear();
				}
				if (users != null && users.size() > 0) {
					for (FollowUser follow:users){
						adapter.add(follow.getFollowUser());
					}
					// A short page means the end was reached, so loading more is turned off. A
					// full page of exactly 10 leaves it on, so one more empty query is possible.
					if (users.size() < pageCount) {
						mListView.setPullLoadEnable(false);
					} else {
						mListView.setPullLoadEnable(true);

					}
					dismissProgress();
					refreshPull();

				} else {

					dismissProgress();
					refreshPull();
					refreshLoad();
					ShowToast("暂无数据！");
				}
			}

			@Override
			public void onError(int code, String msg) {
				ShowToast("暂无更多数据！");
				System.out.println("queryFollowUsers   onError" + msg);
				// Any error turns off load-more until the next pull-to-refresh succeeds with a
				// full page.
				mListView.setPullLoadEnable(false);
				dismissProgress();
				refreshPull();

			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, UserInfoActivity.class);
		// Subtract 1 because the list header takes position 0.
		User user = adapter.getItem(position - 1);
		Bundle bundle = new Bundle();
		bundle.putSerializable("user", user);
		intent.putExtras(bundle);
		intent.putExtra("from", "other");
		startAnimActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onRefresh() {
		initFollowList();

	}

	private void refreshLoad() {
		if (mListView.getPullLoading()) {
			mListView.stopLoadMore();

		}
	}

	private void refreshPull() {
		if (mListView.getPullRefreshing()) {
			mListView.stopRefresh();

		}
	}

	@Override
	public void onLoadMore() {
		// The page number advances before the query, so the skip moves forward by pageCount.
		curPage++;
		queryFollowUsers();
	}
}
