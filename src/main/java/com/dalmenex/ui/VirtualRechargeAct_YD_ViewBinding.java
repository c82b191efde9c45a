/*
 * Binds VirtualRechargeAct_YD's fields to views under a root view. Clicks on rightTv, currencyTv,
 * chainTv, walletTv, submit and copyTv go to target.onViewClicked through one debouncing listener.
 * Clickable fields are found with findRequiredView, given the listener and then cast; the rest are
 * found already typed. unbind nulls every field, detaches the recorded listeners and may be called
 * once.
 */
package com.dalmenex.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmenex.R;

import java.util.ArrayList;
import java.util.List;

public class VirtualRechargeAct_YD_ViewBinding implements Unbinder {
  private VirtualRechargeAct_YD target;
  /**
   * Every view wired by listen(), kept so unbind can detach them.
   */
  private final List<View> clickViews = new ArrayList<>();
  /**
   * Shared by all six clickable views, so a quick second tap on any of them is dropped.
   */
  private DebouncingOnClickListener click;

  public VirtualRechargeAct_YD_ViewBinding(VirtualRechargeAct_YD target) {
    this(target, target.getWindow().getDecorView());
  }

  public VirtualRechargeAct_YD_ViewBinding(final VirtualRechargeAct_YD target, View source) {
    this.target = target;
    // Created before the first listen call, which would otherwise set a null listener.
    click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // The message names both the field and the method, so an error for a missing id shows each use
    // of the view.
    View view = listen(Utils.findRequiredView(source, R.id.rightTv, "field 'rightTv' and method 'onViewClicked'"));
    // The cast comes after listen, so the listener is set even before the field is typed.
    target.rightTv = Utils.castView(view, R.id.rightTv, "field 'rightTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = listen(Utils.findRequiredView(source, R.id.currencyTv, "field 'currencyTv' and method 'onViewClicked'"));
    target.currencyTv = Utils.castView(view, R.id.currencyTv, "field 'currencyTv'", TextView.class);
    view = listen(Utils.findRequiredView(source, R.id.chainTv, "field 'chainTv' and method 'onViewClicked'"));
    target.chainTv = Utils.castView(view, R.id.chainTv, "field 'chainTv'", TextView.class);
    // rateTv, addressTv, addressCode and realMoneyTv are display-only and get no listener.
    target.rateTv = Utils.findRequiredViewAsType(source, R.id.rateTv, "field 'rateTv'", TextView.class);
    view = listen(Utils.findRequiredView(source, R.id.walletTv, "field 'walletTv' and method 'onViewClicked'"));
    target.walletTv = Utils.castView(view, R.id.walletTv, "field 'walletTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.addressCode = Utils.findRequiredViewAsType(source, R.id.addressCode, "field 'addressCode'", ImageView.class);
    // The amount entry field, typed as EditText.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.realMoneyTv = Utils.findRequiredViewAsType(source, R.id.realMoneyTv, "field 'realMoneyTv'", TextView.class);
    // These two have no field; they are found only to take clicks.
    for (int id : new int[]{R.id.submit, R.id.copyTv}) {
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
    VirtualRechargeAct_YD target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rightTv = null;
    target.titleTv = null;
    target.currencyTv = null;
    target.chainTv = null;
    target.rateTv = null;
    target.walletTv = null;
    target.addressTv = null;
    target.addressCode = null;
    target.money = null;
    target.realMoneyTv = null;
    // Removes the shared listener so no view keeps a path back to the target, then empties the
    // list.
    for (View v : clickViews) v.setOnClickListener(null);
    clickViews.clear();
  }
}
