// Stand-in for SmartRefreshLayout (no registry serves it).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends android.widget.FrameLayout implements RefreshLayout {
	OnRefreshLoadMoreListener l;
	boolean loading;
	public SmartRefreshLayout(Context c) { super(c); }
	public SmartRefreshLayout(Context c, android.util.AttributeSet attrs) { super(c, attrs); }
	public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener l) { this.l = l; }
	public RefreshLayout finishRefresh() { return this; }
	public RefreshLayout finishLoadMore() { loading = false; return this; }
	public boolean autoRefresh() { l.onRefresh(this); return true; }
	/**
	 * Pull-to-refresh absent, unlike the library; load-more fires when scrolling stops at the
	 * bottom.
	 */
	@Override public void onViewAdded(android.view.View child) {
		((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override public void onScrollStateChanged(RecyclerView rv, int state) {
				if (state == 0 && !rv.canScrollVertically(1) && !loading) { loading = true; l.onLoadMore(SmartRefreshLayout.this); }
			}
		});
	}
}
