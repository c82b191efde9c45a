/*
 * ButterKnife binding for MyCzOrderAutoFrm. It stores the bank switch and the amount field in the
 * fragment, sends switch clicks to onViewClicked, and forwards every text change in the amount
 * field to afterTextChanged. unbind clears the fields and detaches both listeners, and it throws
 * if called a second time.
 */
package com.dalmenex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmenex.R;

public class MyCzOrderAutoFrm_ViewBinding implements Unbinder {
  private MyCzOrderAutoFrm target;

  private View bankSwView;
  private TextWatcher moneyEtTextWatcher;
  private View moneyEtView;

  @UiThread
  public MyCzOrderAutoFrm_ViewBinding(final MyCzOrderAutoFrm target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the cast fails if the view is
    // not a Switch.
    view = Utils.findRequiredView(source, R.id.bankSw, "field 'bankSw' and method 'onViewClicked'");
    target.bankSw = Utils.castView(view, R.id.bankSw, "field 'bankSw'", Switch.class);
    bankSwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moneyEt, "field 'moneyEt' and method 'afterTextChanged'");
    target.moneyEt = Utils.castView(view, R.id.moneyEt, "field 'moneyEt'", EditText.class);
    moneyEtView = view;
    // The forwarding happens in onTextChanged, not in afterTextChanged. castParam turns the
    // CharSequence into the Editable the target method expects, and it fails if the text is not
    // one.
    moneyEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(moneyEtTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCzOrderAutoFrm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankSw = null;
    target.moneyEt = null;

    bankSwView.setOnClickListener(null);
    bankSwView = null;
    ((TextView) moneyEtView).removeTextChangedListener(moneyEtTextWatcher);
    moneyEtTextWatcher = null;
    moneyEtView = null;
  }
}
