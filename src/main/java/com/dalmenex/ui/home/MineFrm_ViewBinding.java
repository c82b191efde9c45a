/*
 * Binds a MineFrm to its inflated views. Required views go into the fragment's fields, and twelve
 * views route clicks to onViewClicked through a single debouncing listener. Every clickable view
 * is recorded in clickViews. After nulling the fields, unbind walks that list to remove the
 * listener; unbind may run only once.
 */
package com.dalmenex.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmenex.R;

import java.util.ArrayList;
import java.util.List;

public class MineFrm_ViewBinding implements Unbinder {
  private MineFrm target;
  private final List<View> clickViews = new ArrayList<>();
  private DebouncingOnClickListener click;

  public MineFrm_ViewBinding(final MineFrm target, View source) {
    this.target = target;
    click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.invitationCodeTv = Utils.findRequiredViewAsType(source, R.id.invitationCodeTv, "field 'invitationCodeTv'", TextView.class);
    target.teamTv = Utils.findRequiredViewAsType(source, R.id.teamTv, "field 'teamTv'", TextView.class);
    // The field transferLy is filled from the view with id transferTv and is typed only as View,
    // so any widget there passes the cast.
    View view = listen(Utils.findRequiredView(source, R.id.transferTv, "field 'transferLy' and method 'onViewClicked'"));
    target.transferLy = Utils.castView(view, R.id.transferTv, "field 'transferLy'", View.class);
    view = listen(Utils.findRequiredView(source, R.id.czLy2, "field 'czLy2' and method 'onViewClicked'"));
    target.czLy2 = Utils.castView(view, R.id.czLy2, "field 'czLy2'", View.class);
    // czLine2, czLine and kefuLyLine are plain Views bound without a listener.
    target.czLine2 = Utils.findRequiredViewAsType(source, R.id.czLine2, "field 'czLine2'", View.class);
    view = listen(Utils.findRequiredView(source, R.id.czLy, "field 'czLy' and method 'onViewClicked'"));
    target.czLy = Utils.castView(view, R.id.czLy, "field 'czLy'", View.class);
    target.czLine = Utils.findRequiredViewAsType(source, R.id.czLine, "field 'czLine'", View.class);
    view = listen(Utils.findRequiredView(source, R.id.kefuLy, "field 'kefuLy' and method 'onViewClicked'"));
    target.kefuLy = Utils.castView(view, R.id.kefuLy, "field 'kefuLy'", View.class);
    target.kefuLyLine = Utils.findRequiredViewAsType(source, R.id.kefuLyLine, "field 'kefuLyLine'", View.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.versionTv, "field 'versionTv'", TextView.class);
    // Eight click-only ids. They keep no field, so the View passed to onViewClicked is the only
    // way to reach them.
    for (int id : new int[]{R.id.invitationLy, R.id.rechargeLy, R.id.feilvLy, R.id.settingLy, R.id.cashLy, R.id.teamLy, R.id.loginOut, R.id.bankLy}) {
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
    MineFrm target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.phoneTv = null;
    target.invitationCodeTv = null;
    target.teamTv = null;
    target.transferLy = null;
    target.czLy2 = null;
    target.czLine2 = null;
    target.czLy = null;
    target.czLine = null;
    target.kefuLy = null;
    target.kefuLyLine = null;
    target.versionTv = null;
    // Removing the listener from all twelve views keeps a late click from calling into a fragment
    // whose fields are already null.
    for (View v : clickViews) v.setOnClickListener(null);
    clickViews.clear();
  }
}
