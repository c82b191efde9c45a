// Stand-in for RefreshLayout (no registry serves it).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
	RefreshLayout finishRefresh();
	RefreshLayout finishLoadMore();
}
