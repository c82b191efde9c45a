// Stand-in for ImageLoader (no registry serves it).
package com.youth.banner.loader;

public abstract class ImageLoader {
	public abstract void displayImage(android.content.Context c, Object path, android.widget.ImageView v);
}
