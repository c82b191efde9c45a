// Stand-in for BaseViewHolder (no registry serves it).
package com.chad.library.adapter.base;

import android.view.View;

public class BaseViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder implements View.OnClickListener {
	BaseQuickAdapter adapter;
	public BaseViewHolder(View view) { super(view); }
	public <V extends View> V getView(int viewId) { return itemView.findViewById(viewId); }
	public BaseViewHolder setText(int viewId, CharSequence text) { ((android.widget.TextView) getView(viewId)).setText(text); return this; }
	public BaseViewHolder addOnClickListener(int viewId) { getView(viewId).setOnClickListener(this); return this; }
	public void onClick(View v) {
		// Uses the raw adapter position; the library subtracts its header count first.
		int i = getAdapterPosition();
		if (i >= 0 && v == itemView && adapter.click != null) adapter.click.onItemClick(adapter, v, i);
		if (i >= 0 && v != itemView && adapter.childClick != null) adapter.childClick.onItemChildClick(adapter, v, i);
	}
}
