// Stand-in for LocalMedia (no registry serves it).
package com.luck.picture.lib.entity;

public class LocalMedia {
	String path;
	public LocalMedia(String path) { this.path = path; }
	public String getPath() { return path; }
	public boolean isCompressed() { return false; }
	public String getCompressPath() { return null; }
}
