package com.dalmenex.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;

public class ImageLoadUtil {
    // Opens the album; the picked images come back to onActivityResult with request code 188.
    public static void startAlbum(Activity activity, int maxNum) {
        PictureSelector.create(activity).maxSelectNum(maxNum).forResult(188);
    }
}
