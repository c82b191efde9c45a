// Stand-in for BaseQuickAdapter (no registry serves it).
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.*;
import java.util.*;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
	int layout;
	List<T> data;
	View empty;
	OnItemClickListener click;
	OnItemChildClickListener childClick;
	public BaseQuickAdapter(int layoutResId, List<T> data) { layout = layoutResId; setNewData(data); }
	protected abstract void convert(K helper, T item);
	public List<T> getData() { return data; }
	public void setNewData(List<T> d) { data = d == null ? new ArrayList<T>() : d; notifyDataSetChanged(); }
	/**
	 * Refreshes the whole list, where the library notifies only the inserted range.
	 */
	public void addData(Collection<? extends T> d) { data.addAll(d); notifyDataSetChanged(); }
	public void setEmptyView(View v) { empty = v; notifyDataSetChanged(); }
	public void setOnItemClickListener(OnItemClickListener l) { click = l; }
	public void setOnItemChildClickListener(OnItemChildClickListener l) { childClick = l; }
	public void bindToRecyclerView(RecyclerView rv) { rv.setAdapter(this); }
	@Override public int getItemCount() { return data.isEmpty() && empty != null ? 1 : data.size(); }
	/**
	 * Type 1 marks the empty view; the library returns its EMPTY_VIEW constant.
	 */
	@Override public int getItemViewType(int i) { return data.isEmpty() ? 1 : 0; }
	@SuppressWarnings("unchecked")
	@Override public K onCreateViewHolder(ViewGroup p, int type) {
		K h = (K) new BaseViewHolder(type == 1 ? empty : LayoutInflater.from(p.getContext()).inflate(layout, p, false));
		h.adapter = this;
		if (type == 0) h.itemView.setOnClickListener(h);
		return h;
	}
	@Override public void onBindViewHolder(K h, int i) { if (!data.isEmpty()) convert(h, data.get(i)); }
	public interface OnItemClickListener { void onItemClick(BaseQuickAdapter adapter, View view, int position); }
	public interface OnItemChildClickListener { void onItemChildClick(BaseQuickAdapter adapter, View view, int position); }
}
