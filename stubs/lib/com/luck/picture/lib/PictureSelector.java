// Stand-in for PictureSelector (no registry serves it).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import com.luck.picture.lib.entity.LocalMedia;
import java.util.*;

public class PictureSelector {
	Activity a;
	int max = 9;
	private PictureSelector(Activity activity) { a = activity; }
	public static PictureSelector create(Activity activity) { return new PictureSelector(activity); }
	public PictureSelector maxSelectNum(int max) { this.max = max; return this; }
	/**
	 * Opens the system picker; max only toggles multi-select and is not enforced, unlike the
	 * library's own gallery.
	 */
	public void forResult(int requestCode) { a.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1), requestCode); }
	public static List<LocalMedia> obtainMultipleResult(Intent data) {
		List<LocalMedia> r = new ArrayList<>();
		if (data == null) return r;
		ClipData c = data.getClipData();
		for (int i = 0; c != null && i < c.getItemCount(); i++) r.add(media(c.getItemAt(i).getUri()));
		if (c == null && data.getData() != null) r.add(media(data.getData()));
		return r;
	}
	static LocalMedia media(Uri u) { return new LocalMedia("file".equals(u.getScheme()) ? u.getPath() : "" + u); }
}
