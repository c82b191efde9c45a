// Stand-in for PictureSelector, which no registry serves: picks images through the system content picker.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import com.luck.picture.lib.entity.LocalMedia;
import java.util.*;

public class PictureSelector {
    private final Activity activity;
    private int max = 9;

    private PictureSelector(Activity activity) { this.activity = activity; }
    public static PictureSelector create(Activity activity) { return new PictureSelector(activity); }
    public PictureSelector maxSelectNum(int max) { this.max = max; return this; }

    public void forResult(int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1), requestCode);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        if (data != null && data.getData() != null && !uris.contains(data.getData())) uris.add(data.getData());
        List<LocalMedia> result = new ArrayList<>();
        for (Uri u : uris) {
            if (u != null) result.add(new LocalMedia("file".equals(u.getScheme()) ? u.getPath() : u.toString()));
        }
        return result;
    }
}
