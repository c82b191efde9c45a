// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder, which no registry serves: finds row views, wires child clicks.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) { super(view); }
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) { return (V) itemView.findViewById(viewId); }
    public BaseViewHolder setText(int viewId, CharSequence text) { ((TextView) getView(viewId)).setText(text); return this; }

    public BaseViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                int pos = getAdapterPosition();
                if (adapter.childListener != null && pos >= 0) adapter.childListener.onItemChildClick(adapter, v, pos);
            }
        });
        return this;
    }
}
