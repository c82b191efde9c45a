/*
 * Wires a LoginBySms screen to its layout. It looks up four views by id, stores them in the
 * screen's fields, and sends clicks on registerBt and getCode through one debouncing listener to
 * onViewClicked. unbind undoes both steps and may run only once.
 */
package com.dalmenex;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmenex.view.GetCodeView;

import java.util.ArrayList;
import java.util.List;

public class LoginBySms_ViewBinding implements Unbinder {
  private LoginBySms target;
  /**
   * Each view that got the click listener, kept so unbind can detach every one.
   */
  private final List<View> clickViews = new ArrayList<>();
  private DebouncingOnClickListener click;

  public LoginBySms_ViewBinding(LoginBySms target) {
    // Uses the window's decor view as the root for lookups, so any view in the content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginBySms_ViewBinding(final LoginBySms target, View source) {
    this.target = target;
    click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Butter Knife throws here, naming the field, if the id is missing from the layout or is of
    // another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    target.sendCode = Utils.findRequiredViewAsType(source, R.id.sendCode, "field 'sendCode'", GetCodeView.class);
    // LoginBySms has no @OnClick; these are the ids its onViewClicked switch handles.
    for (int id : new int[]{R.id.registerBt, R.id.getCode}) {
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
    LoginBySms target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above instead of touching the screen's
    // fields again.
    this.target = null;
    target.titleTv = null;
    target.numTv = null;
    target.codeEt = null;
    target.sendCode = null;
    for (View v : clickViews) v.setOnClickListener(null);
    clickViews.clear();
  }
}
