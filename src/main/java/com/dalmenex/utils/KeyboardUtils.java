/*
 * Hides an activity's soft keyboard through the utilcode library.
 */
package com.dalmenex.utils;

import android.app.Activity;

public class KeyboardUtils {
    public static void hideSoftInput(Activity activity) { com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity); }
}
