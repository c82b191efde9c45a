package com.dalmenex.utils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class App3DesUtils {
    // The 24-byte 3DES key of the stored user row, made from the package name.
    public static byte[] build3DesKey() {
        String name = Utils.getApp().getPackageName();
        return Arrays.copyOf((name + name).getBytes(StandardCharsets.UTF_8), 24);
    }
}
