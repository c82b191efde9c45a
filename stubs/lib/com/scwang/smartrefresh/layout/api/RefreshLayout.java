// Stand-in for SmartRefreshLayout's RefreshLayout, which no registry serves.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
    RefreshLayout finishLoadMore();
}
