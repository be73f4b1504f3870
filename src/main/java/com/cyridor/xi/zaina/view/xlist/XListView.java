/*
 * Both rows stay hidden until enabled. Refresh starts when a drag that began at the top moves more
 * than 100 pixels down and ends while pull refresh is on and idle; it shows the header and calls
 * onRefresh. A footer tap calls onLoadMore. Each busy flag stays set until stopRefresh or
 * stopLoadMore, which blocks repeats. The listener must be set before either can fire.
 */
package com.cyridor.xi.zaina.view.xlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/** A ListView with a pull-to-refresh header and a tap-to-load-more footer, neither of them an item. */
public class XListView extends ListView {

	private final TextView header = new TextView(getContext());
	private final TextView footer = new TextView(getContext());
	private IXListViewListener listener;
	private boolean refreshEnable, loadEnable, refreshing, loading;
	private float downY;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Passing false for isSelectable keeps these rows out of item clicks. They still count as
		// positions, so the first adapter item sits at list position 1.
		addHeaderView(row(header), null, false);
		addFooterView(row(footer), null, false);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (loadEnable && !loading) {
					loading = true;
					footer.setText("正在加载...");
					listener.onLoadMore();
				}
			}
		});
	}

	private View row(TextView text) {
		LinearLayout row = new LinearLayout(getContext());
		text.setPadding(30, 30, 30, 30);
		text.setVisibility(GONE);
		row.addView(text);
		return row;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && refreshEnable && !refreshing
				&& getFirstVisiblePosition() == 0 && ev.getY() - downY > 100) {
			// Example: down at y=200 and up at y=350 gives 150, which is over 100, so refresh
			// starts; up at y=280 gives 80 and nothing happens.
			pullRefreshing();
			listener.onRefresh();
		}
		return super.onTouchEvent(ev);
	}

	public void setPullRefreshEnable(boolean enable) {
		refreshEnable = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		loadEnable = enable;
		// Resets any load in progress and the footer label, whether enabling or disabling.
		stopLoadMore();
		footer.setVisibility(enable ? VISIBLE : GONE);
	}

	public void pullRefreshing() {
		refreshing = true;
		header.setText("正在刷新...");
		header.setVisibility(VISIBLE);
	}

	public boolean getPullRefreshing() {
		return refreshing;
	}

	public boolean getPullLoading() {
		return loading;
	}

	public void stopRefresh() {
		refreshing = false;
		header.setVisibility(GONE);
	}

	public void stopLoadMore() {
		loading = false;
		footer.setText("查看更多");
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public interface IXListViewListener {

		void onRefresh();

		void onLoadMore();
	}
}
