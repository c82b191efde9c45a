// Stand-in for ImmersionBar (no registry serves it).
package com.gyf.barlibrary;

import android.app.Activity;
import android.support.v4.app.*;
import android.view.*;

public class ImmersionBar {
	Activity a;
	Boolean fits;
	Integer status, nav;
	int on, off;
	private ImmersionBar(Activity activity) { a = activity; }
	public static ImmersionBar with(Activity activity) { return new ImmersionBar(activity); }
	public static ImmersionBar with(Fragment f) { return with(f.getActivity()); }
	public ImmersionBar fitsSystemWindows(boolean b) { fits = b; return this; }
	public ImmersionBar statusBarDarkFont(boolean b) { return ui(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, b); }
	public ImmersionBar navigationBarDarkIcon(boolean b) { return ui(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, b); }
	public ImmersionBar navigationBarColor(String c) { nav = android.graphics.Color.parseColor(c); return this; }
	public ImmersionBar statusBarColor(int res) { status = ActivityCompat.getColor(a, res); return this; }
	/**
	 * Returns a fresh builder; the library clears and returns this one.
	 */
	public ImmersionBar reset() { return new ImmersionBar(a); }
	ImmersionBar ui(int flag, boolean set) { if (set) on |= flag; else off |= flag; return this; }
	/**
	 * No API-level checks; the library guards each window call by SDK version.
	 */
	public void init() {
		Window w = a.getWindow();
		View d = w.getDecorView();
		w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		if (status != null) w.setStatusBarColor(status);
		if (nav != null) w.setNavigationBarColor(nav);
		d.setSystemUiVisibility(d.getSystemUiVisibility() & ~off | on);
		if (fits != null) a.findViewById(android.R.id.content).setFitsSystemWindows(fits);
	}
}
