// Stand-in for SmartRefreshLayout, which no registry serves: refreshes on demand, loads more at the list's end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshLoadMoreListener listener;
    private boolean refreshing, loading;

    public SmartRefreshLayout(Context context) { super(context); }
    public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener l) { listener = l; }
    @Override public RefreshLayout finishRefresh() { refreshing = false; return this; }
    @Override public RefreshLayout finishLoadMore() { loading = false; return this; }

    public boolean autoRefresh() {
        refreshing = true;
        if (listener != null) listener.onRefresh(this);
        return true;
    }

    @Override public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView rv, int state) { if (state == 0) atEnd(rv); }
            @Override public void onScrolled(RecyclerView rv, int dx, int dy) { if (dy > 0) atEnd(rv); }
        });
    }

    private void atEnd(RecyclerView rv) {
        if (!rv.canScrollVertically(1) && !loading && listener != null) {
            loading = true;
            listener.onLoadMore(this);
        }
    }
}
