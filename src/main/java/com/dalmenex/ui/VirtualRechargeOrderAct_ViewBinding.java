/*
 * Connects an inflated order screen to a VirtualRechargeOrderAct. The constructor looks up each
 * required view by id and stores it in the activity's field. Clicks on addressTv, submit, cancel
 * and copyTv go through one shared debouncing listener to onViewClicked. Views that get this
 * listener are also kept in clickViews so that unbind can detach them later. unbind is the only
 * teardown and may run once; after it, the activity's fields are null and the clickable views have
 * no listener.
 */
package com.dalmenex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmenex.R;

import java.util.ArrayList;
import java.util.List;

public class VirtualRechargeOrderAct_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind sees the null and throws.
   */
  private VirtualRechargeOrderAct target;
  private final List<View> clickViews = new ArrayList<>();
  /**
   * One instance serves every clickable view. The debouncing drops a click that arrives before the
   * main thread has run again after the previous click, so a double tap calls onViewClicked once.
   */
  private DebouncingOnClickListener click;

  public VirtualRechargeOrderAct_ViewBinding(VirtualRechargeOrderAct target) {
    // Binds against the activity's whole window, so ids anywhere in its content are found.
    this(target, target.getWindow().getDecorView());
  }

  public VirtualRechargeOrderAct_ViewBinding(final VirtualRechargeOrderAct target, View source) {
    this.target = target;
    click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Each findRequired call throws IllegalStateException, naming the field, when the id is
    // missing or the view has another type. A layout change therefore breaks binding at once
    // instead of leaving a null field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.codeTv, "field 'codeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.currencyTv = Utils.findRequiredViewAsType(source, R.id.currencyTv, "field 'currencyTv'", TextView.class);
    target.wallerTv = Utils.findRequiredViewAsType(source, R.id.wallerTv, "field 'wallerTv'", TextView.class);
    // Views that are both a field and a click target are found untyped first, given the listener,
    // then cast to the field's type.
    View view = listen(Utils.findRequiredView(source, R.id.addressTv, "field 'addressTv' and method 'onViewClicked'"));
    target.addressTv = Utils.castView(view, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.zsTv = Utils.findRequiredViewAsType(source, R.id.zsTv, "field 'zsTv'", TextView.class);
    target.endtimeTv = Utils.findRequiredViewAsType(source, R.id.endtimeTv, "field 'endtimeTv'", TextView.class);
    target.addressCode = Utils.findRequiredViewAsType(source, R.id.addressCode, "field 'addressCode'", ImageView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.rateTv = Utils.findRequiredViewAsType(source, R.id.rateTv, "field 'rateTv'", TextView.class);
    target.czTv = Utils.findRequiredViewAsType(source, R.id.czTv, "field 'czTv'", TextView.class);
    target.commissionTv = Utils.findRequiredViewAsType(source, R.id.commissionTv, "field 'commissionTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.stateTv, "field 'stateTv'", TextView.class);
    view = listen(Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'"));
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    target.ly2 = Utils.findRequiredViewAsType(source, R.id.ly2, "field 'ly2'", View.class);
    target.realmoneyTv = Utils.findRequiredViewAsType(source, R.id.realmoneyTv, "field 'realmoneyTv'", TextView.class);
    target.hashEt = Utils.findRequiredViewAsType(source, R.id.hashEt, "field 'hashEt'", TextView.class);
    target.ly3 = Utils.findRequiredViewAsType(source, R.id.ly3, "field 'ly3'", View.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'tipTv'", TextView.class);
    view = listen(Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'"));
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    // copyTv only takes clicks and no field keeps it, so unbind reaches it through clickViews
    // alone.
    listen(Utils.findRequiredView(source, R.id.copyTv, "method \'onViewClicked\'"));
  }

  private View listen(View v) {
    // Each recorded view gets the same listener instance.
    v.setOnClickListener(click);
    clickViews.add(v);
    return v;
  }

  @Override
  public void unbind() {
    VirtualRechargeOrderAct target = this.target;
    // Guards against a second unbind, which would otherwise run on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the check above fails on any later call.
    this.target = null;
    target.titleTv = null;
    target.codeTv = null;
    target.timeTv = null;
    target.currencyTv = null;
    target.wallerTv = null;
    target.addressTv = null;
    target.zsTv = null;
    target.endtimeTv = null;
    target.addressCode = null;
    target.moneyTv = null;
    target.rateTv = null;
    target.czTv = null;
    target.commissionTv = null;
    target.stateTv = null;
    target.submit = null;
    target.ly2 = null;
    target.realmoneyTv = null;
    target.hashEt = null;
    target.ly3 = null;
    target.tipTv = null;
    target.cancel = null;
    // Removing the listeners stops clicks from calling onViewClicked on an activity whose fields
    // are now null. Clearing the list then drops this binding's hold on the views.
    for (View v : clickViews) v.setOnClickListener(null);
    clickViews.clear();
  }
}
