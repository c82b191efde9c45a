/*
 * Copies plain text to the clipboard through the utilcode library.
 */
package com.dalmenex.utils;

public class ClipboardUtils {
    public static void copyText(CharSequence text) { com.blankj.utilcode.util.ClipboardUtils.copyText(text); }
}
