// Stand-in for XXPermissions (no registry serves it).
package com.hjq.permissions;

import android.app.Activity;
import android.content.*;
import android.provider.Settings;
import java.util.*;

public class XXPermissions {
	Activity a;
	List<String> perms = new ArrayList<>();
	boolean granted = true;
	private XXPermissions(Activity activity) { a = activity; }
	public static XXPermissions with(Activity activity) { return new XXPermissions(activity); }
	public XXPermissions permission(String p) { perms.add(p); granted &= isGrantedPermission(a, p); return this; }
	public static boolean isGrantedPermission(Context c, String p) { return p.endsWith("SYSTEM_ALERT_WINDOW") ? Settings.canDrawOverlays(c) : android.support.v4.content.ContextCompat.checkSelfPermission(c, p) == 0; }
	/**
	 * If any is missing, only overlay settings open with no callback; the library requests each.
	 */
	public void request(OnPermissionCallback callback) {
		if (granted) callback.onGranted(perms, true);
		else a.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, android.net.Uri.parse("package:" + a.getPackageName())), 1025);
	}
}
