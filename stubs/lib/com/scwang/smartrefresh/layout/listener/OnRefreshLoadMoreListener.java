// Stand-in for OnRefreshLoadMoreListener (no registry serves it).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
	void onRefresh(RefreshLayout layout);
	void onLoadMore(RefreshLayout layout);
}
