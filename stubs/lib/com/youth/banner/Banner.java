// Stand-in for Banner (no registry serves it): images side by side.
package com.youth.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import java.util.List;

public class Banner extends android.widget.LinearLayout implements View.OnClickListener {
	List<?> images;
	ImageLoader loader;
	OnBannerListener listener;
	public Banner(Context c) { super(c); }
	public Banner(Context c, android.util.AttributeSet attrs) { super(c, attrs); }
	public Banner setOnBannerListener(OnBannerListener l) { listener = l; return this; }
	public Banner setImages(List<?> images) { this.images = images; return this; }
	public Banner setImageLoader(ImageLoader loader) { this.loader = loader; return this; }
	/**
	 * No paging, indicator or autoplay, unlike the library's sliding carousel.
	 */
	public Banner start() {
		removeAllViews();
		for (Object o : images) {
			ImageView v = new ImageView(getContext());
			addView(v, new LayoutParams(0, -1, 1));
			loader.displayImage(getContext(), o, v);
			v.setOnClickListener(this);
		}
		return this;
	}
	public void onClick(View v) { listener.OnBannerClick(indexOfChild(v)); }
}
