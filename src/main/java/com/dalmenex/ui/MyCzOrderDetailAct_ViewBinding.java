/*
 * Binds MyCzOrderDetailAct's fields to views under a root view and sends clicks on dfbankLy,
 * submit and the three copy views to target.onViewClicked through one debouncing listener.
 * listen() records every view it wires, so unbind can remove their listeners. unbind also nulls
 * each field and may be called only once.
 */
package com.dalmenex.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmenex.R;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;

import java.util.ArrayList;
import java.util.List;

public class MyCzOrderDetailAct_ViewBinding implements Unbinder {
  private MyCzOrderDetailAct target;
  /**
   * Every view given the click listener, kept so unbind can detach them all.
   */
  private final List<View> clickViews = new ArrayList<>();
  /**
   * One listener shared by all wired views, so a quick second tap on any of them, not only the
   * same view, is dropped.
   */
  private DebouncingOnClickListener click;

  public MyCzOrderDetailAct_ViewBinding(MyCzOrderDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCzOrderDetailAct_ViewBinding(final MyCzOrderDetailAct target, View source) {
    this.target = target;
    // It must exist before the first listen call, or those views would get a null listener.
    click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Each required lookup throws, naming the field, if the id is missing or has the wrong type.
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.imgRv, "field 'imgRv'", RecyclerView.class);
    target.banknameTv = Utils.findRequiredViewAsType(source, R.id.banknameTv, "field 'banknameTv'", TextView.class);
    target.banksiteTv = Utils.findRequiredViewAsType(source, R.id.banksiteTv, "field 'banksiteTv'", TextView.class);
    target.bankcardTv = Utils.findRequiredViewAsType(source, R.id.bankcardTv, "field 'bankcardTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.dfbankTv = Utils.findRequiredViewAsType(source, R.id.dfbankTv, "field 'dfbankTv'", TextView.class);
    // noticeTv is a MarqueeView, not a plain TextView.
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.noticeTv, "field 'noticeTv'", MarqueeView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // findRequiredView then castView lets the view get the listener before it is typed; the
    // message names both the field and the method, so a missing id points to both.
    View view = listen(Utils.findRequiredView(source, R.id.dfbankLy, "field 'dfbankLy' and method 'onViewClicked'"));
    target.dfbankLy = Utils.castView(view, R.id.dfbankLy, "field 'dfbankLy'", View.class);
    // dfbankLy2 is bound but not clickable.
    target.dfbankLy2 = Utils.findRequiredViewAsType(source, R.id.dfbankLy2, "field 'dfbankLy2'", View.class);
    // These four have no field; they are found only to take clicks.
    for (int id : new int[]{R.id.submit, R.id.copy1, R.id.copy2, R.id.copy3}) {
      listen(Utils.findRequiredView(source, id, "method 'onViewClicked'"));
    }
  }

  /**
   * Returns the view so the caller can cast it in the same step.
   */
  private View listen(View v) {
    v.setOnClickListener(click);
    clickViews.add(v);
    return v;
  }

  @Override
  public void unbind() {
    MyCzOrderDetailAct target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imgRv = null;
    target.banknameTv = null;
    target.banksiteTv = null;
    target.bankcardTv = null;
    target.nameTv = null;
    target.moneyTv = null;
    target.dfbankTv = null;
    target.noticeTv = null;
    target.titleTv = null;
    target.dfbankLy = null;
    target.dfbankLy2 = null;
    // Clears the listeners so the views no longer lead back to the target, then empties the list.
    for (View v : clickViews) v.setOnClickListener(null);
    clickViews.clear();
  }
}
