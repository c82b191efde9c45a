/*
 * Binds a HomeFrm to its inflated view tree, given as source. The constructor stores the required
 * views in the fragment's fields and sends clicks on eight views to onViewClicked through one
 * debouncing listener. The clickable views are kept in clickViews. unbind, allowed once, nulls the
 * fields and then removes those listeners.
 */
package com.dalmenex.ui.home;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmenex.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class HomeFrm_ViewBinding implements Unbinder {
  private HomeFrm target;
  private final List<View> clickViews = new ArrayList<>();
  private DebouncingOnClickListener click;

  public HomeFrm_ViewBinding(final HomeFrm target, View source) {
    this.target = target;
    click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // The view with id isCzFinishTv is stored in the field myczordercountTv, and the error text
    // names the field.
    View view = listen(Utils.findRequiredView(source, R.id.isCzFinishTv, "field 'myczordercountTv' and method 'onViewClicked'"));
    target.myczordercountTv = Utils.castView(view, R.id.isCzFinishTv, "field 'myczordercountTv'", TextView.class);
    // bankSw is a Switch, yet its clicks go to onViewClicked like the buttons' clicks do, so
    // toggling it calls the same handler.
    view = listen(Utils.findRequiredView(source, R.id.bankSw, "field 'bankSw' and method 'onViewClicked'"));
    target.bankSw = Utils.castView(view, R.id.bankSw, "field 'bankSw'", Switch.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balanceTv, "field 'balanceTv'", TextView.class);
    target.bondTv = Utils.findRequiredViewAsType(source, R.id.bondTv, "field 'bondTv'", TextView.class);
    target.marginTv = Utils.findRequiredViewAsType(source, R.id.marginTv, "field 'marginTv'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = listen(Utils.findRequiredView(source, R.id.notice, "field 'notice' and method 'onViewClicked'"));
    target.notice = Utils.castView(view, R.id.notice, "field 'notice'", TextView.class);
    view = listen(Utils.findRequiredView(source, R.id.workTv, "field 'workTv' and method 'onViewClicked'"));
    target.workTv = Utils.castView(view, R.id.workTv, "field 'workTv'", TextView.class);
    // These four ids only take clicks and keep no field. Each must exist in the layout, or binding
    // throws.
    for (int id : new int[]{R.id.myOrderBt, R.id.refreshMoneyBt, R.id.noticeLy, R.id.isFinishTv}) {
      listen(Utils.findRequiredView(source, id, "method 'onViewClicked'"));
    }
  }

  private View listen(View v) {
    v.setOnClickListener(click);
    clickViews.add(v);
    return v;
  }

  @Override
  public void unbind() {
    HomeFrm target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.myczordercountTv = null;
    target.bankSw = null;
    target.balanceTv = null;
    target.bondTv = null;
    target.marginTv = null;
    target.banner = null;
    target.notice = null;
    target.workTv = null;
    // Without this, a click would still reach the fragment captured by the listener after its
    // fields were nulled.
    for (View v : clickViews) v.setOnClickListener(null);
    clickViews.clear();
  }
}
