// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter, which no registry serves: a one-layout RecyclerView adapter.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.FrameLayout;
import java.util.*;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private final int layoutResId;
    private List<T> data;
    private View emptyView;
    private OnItemClickListener itemListener;
    OnItemChildClickListener childListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);
    public List<T> getData() { return data; }
    public void setNewData(List<T> data) { this.data = data == null ? new ArrayList<T>() : data; notifyDataSetChanged(); }
    public void addData(Collection<? extends T> newData) { data.addAll(newData); notifyDataSetChanged(); }
    public void setEmptyView(View view) { emptyView = view; notifyDataSetChanged(); }
    public void setOnItemClickListener(OnItemClickListener l) { itemListener = l; }
    public void setOnItemChildClickListener(OnItemChildClickListener l) { childListener = l; }
    public void bindToRecyclerView(RecyclerView rv) { if (rv.getAdapter() != this) rv.setAdapter(this); }
    private boolean empty() { return data.isEmpty() && emptyView != null; }
    @Override public int getItemCount() { return empty() ? 1 : data.size(); }
    @Override public int getItemViewType(int position) { return empty() ? 1 : 0; }

    @SuppressWarnings("unchecked")
    @Override public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) return (K) new BaseViewHolder(new FrameLayout(parent.getContext()));
        final BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (itemListener != null && pos >= 0) itemListener.onItemClick(BaseQuickAdapter.this, v, pos);
            }
        });
        return (K) holder;
    }

    @Override public void onBindViewHolder(K holder, int position) {
        if (!empty()) {
            convert(holder, data.get(position));
        } else if (emptyView.getParent() != holder.itemView) {
            if (emptyView.getParent() != null) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            ((ViewGroup) holder.itemView).addView(emptyView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
