// Stand-in for ImmersionBar, which no registry serves: applies the bar colours and icon shades to the window.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.*;

public class ImmersionBar {
    private final Activity activity;
    private Boolean fits, darkFont, navDark;
    private String navColor;
    private Integer statusRes;

    private ImmersionBar(Activity activity) { this.activity = activity; }
    public static ImmersionBar with(Activity activity) { return new ImmersionBar(activity); }
    public static ImmersionBar with(Fragment fragment) { return new ImmersionBar(fragment.getActivity()); }
    public ImmersionBar fitsSystemWindows(boolean fits) { this.fits = fits; return this; }
    public ImmersionBar statusBarDarkFont(boolean dark) { darkFont = dark; return this; }
    public ImmersionBar navigationBarColor(String colorString) { navColor = colorString; return this; }
    public ImmersionBar navigationBarDarkIcon(boolean dark) { navDark = dark; return this; }
    public ImmersionBar statusBarColor(int colorResId) { statusRes = colorResId; return this; }

    public ImmersionBar reset() {
        fits = darkFont = navDark = null;
        navColor = null;
        statusRes = null;
        return this;
    }

    public void init() {
        Window w = activity.getWindow();
        if (statusRes != null || navColor != null) w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (statusRes != null) w.setStatusBarColor(ContextCompat.getColor(activity, statusRes));
        if (navColor != null) w.setNavigationBarColor(Color.parseColor(navColor));
        View decor = w.getDecorView();
        int f = flag(decor.getSystemUiVisibility(), View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, darkFont);
        decor.setSystemUiVisibility(flag(f, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, navDark));
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (fits != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fits);
            content.getChildAt(0).requestApplyInsets();
        }
    }

    private static int flag(int flags, int flag, Boolean on) { return on == null ? flags : on ? flags | flag : flags & ~flag; }
}
