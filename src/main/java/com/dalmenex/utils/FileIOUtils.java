package com.dalmenex.utils;

import android.text.TextUtils;

import java.io.File;
import java.util.UUID;

public class FileIOUtils {
    // This install's id, made once and kept in the app's files.
    public static String getMyId() {
        File file = new File(Utils.getApp().getFilesDir(), "myid");
        String id = com.blankj.utilcode.util.FileIOUtils.readFile2String(file);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            com.blankj.utilcode.util.FileIOUtils.writeFileFromString(file, id);
        }
        return id;
    }
}
