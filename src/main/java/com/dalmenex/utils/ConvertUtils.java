/*
 * Converts dp to pixels through utilcode, using the display density.
 */
package com.dalmenex.utils;

public class ConvertUtils {
    public static int dp2px(float dpValue) { return com.blankj.utilcode.util.ConvertUtils.dp2px(dpValue); }
}
