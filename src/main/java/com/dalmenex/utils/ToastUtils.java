/*
 * Shows short toasts on the application context, so no activity is needed.
 */
package com.dalmenex.utils;

import android.widget.Toast;

public class ToastUtils {
    public static void showShort(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
