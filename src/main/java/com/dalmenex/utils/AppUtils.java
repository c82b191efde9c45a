/*
 * Forwards app name, version name and version code queries for this app to the utilcode library's
 * AppUtils.
 */
package com.dalmenex.utils;

public class AppUtils {
    public static String getAppName() { return com.blankj.utilcode.util.AppUtils.getAppName(); }
    public static String getAppVersionName() { return com.blankj.utilcode.util.AppUtils.getAppVersionName(); }
    public static int getAppVersionCode() { return com.blankj.utilcode.util.AppUtils.getAppVersionCode(); }
}
