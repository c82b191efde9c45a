/*
 * Binds MsgAct's refresh layout, list and title fields to views found under a root view, and
 * clears them on unbind. The one-argument constructor uses the window's decor view as the root, so
 * the activity's content must be set before it runs.
 */
package com.dalmenex.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmenex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgAct_ViewBinding implements Unbinder {
  private MsgAct target;

  public MsgAct_ViewBinding(MsgAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgAct_ViewBinding(MsgAct target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the message
    // names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgAct target = this.target;
    // unbind can be used once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any later unbind fail fast instead of nulling fields twice.
    this.target = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.titleTv = null;
  }
}
