// Stand-in for OnPermissionCallback (no registry serves it).
package com.hjq.permissions;

public interface OnPermissionCallback { void onGranted(java.util.List<String> granted, boolean all); }
