/*
 * ButterKnife binding for MarginOutAct. It looks up each required view under the root, stores it
 * in the matching activity field, and routes clicks on the submit button to onViewClicked. unbind
 * reverses this by nulling the fields and detaching the click listener, and it may run only once.
 */
package com.dalmenex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmenex.R;

public class MarginOutAct_ViewBinding implements Unbinder {
  private MarginOutAct target;

  private View submitView;

  @UiThread
  public MarginOutAct_ViewBinding(MarginOutAct target) {
    // Uses the window's decor view as the root, so it has to run after the content view is set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarginOutAct_ViewBinding(final MarginOutAct target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.allMoney = Utils.findRequiredViewAsType(source, R.id.allMoney, "field 'allMoney'", TextView.class);
    // The poundage field is bound to the view with id tv6.
    target.poundage = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'poundage'", TextView.class);
    target.sxfTv = Utils.findRequiredViewAsType(source, R.id.sxfTv, "field 'sxfTv'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.marginMoneyTv = Utils.findRequiredViewAsType(source, R.id.marginMoneyTv, "field 'marginMoneyTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    // Kept so that unbind can remove the click listener later.
    submitView = view;
    // The debouncing listener drops further clicks that land in quick succession, so a double tap
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarginOutAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.money = null;
    target.allMoney = null;
    target.poundage = null;
    target.sxfTv = null;
    target.tv7 = null;
    target.marginMoneyTv = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
