package com.dalmenex.comm;

import com.dalmenex.R;

// The build's flags: this is the HF build with settlement (Js) on and the Yd entries off.
public class CommonUtils {
    public static int getLogo() { return R.mipmap.logo; }
    public static boolean isHF() { return true; }
    public static boolean isJs() { return true; }
    public static boolean isYd() { return false; }
}
