// Stand-in for PictureSelector's LocalMedia, which no registry serves: one chosen image (never compressed here).
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) { this.path = path; }
    public String getPath() { return path; }
    public boolean isCompressed() { return false; }
    public String getCompressPath() { return null; }
}
