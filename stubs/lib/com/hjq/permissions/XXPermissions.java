// Stand-in for XXPermissions, which no registry serves: checks and requests runtime and overlay permissions.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import java.util.*;

public class XXPermissions {
    private static final String OVERLAY = Manifest.permission.SYSTEM_ALERT_WINDOW;
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) { this.activity = activity; }
    public static XXPermissions with(Activity activity) { return new XXPermissions(activity); }
    public XXPermissions permission(String permission) { permissions.add(permission); return this; }

    public static boolean isGrantedPermission(Context context, String permission) {
        if (OVERLAY.equals(permission)) return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) if (!isGrantedPermission(activity, p)) missing.add(p);
        if (missing.isEmpty()) callback.onGranted(permissions, true);
        if (missing.remove(OVERLAY)) activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())), 1025);
        if (!missing.isEmpty()) ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1024);
    }
}
