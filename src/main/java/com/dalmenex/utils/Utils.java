/*
 * Initializes utilcode with the application and starts activity tracking; getApp returns that
 * application afterwards.
 */
package com.dalmenex.utils;

import android.app.Application;

public class Utils {
    public static void init(Application app) {
        com.blankj.utilcode.util.Utils.init(app);
        ActivityUtils.track(app);
    }

    public static Application getApp() { return com.blankj.utilcode.util.Utils.getApp(); }
}
