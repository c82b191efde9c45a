// Stand-in for Banner, which no registry serves: one ImageView moving to the next image every 3 s.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.*;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import java.util.*;

public class Banner extends FrameLayout {
    private final ImageView image;
    private List<?> images = new ArrayList<>();
    private ImageLoader loader;
    private OnBannerListener listener;
    private int current;
    private boolean started;
    private final Runnable next = new Runnable() {
        @Override public void run() { show((current + 1) % images.size()); schedule(); }
    };

    public Banner(Context context) { this(context, null); }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(image = new ImageView(context), new LayoutParams(-1, -1));
        image.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { if (listener != null && current < images.size()) listener.OnBannerClick(current); }
        });
    }

    public Banner setOnBannerListener(OnBannerListener l) { listener = l; return this; }
    public Banner setImages(List<?> images) { this.images = images == null ? new ArrayList<>() : images; return this; }
    public Banner setImageLoader(ImageLoader loader) { this.loader = loader; return this; }
    public Banner start() { started = true; show(0); schedule(); return this; }

    private void show(int i) {
        current = i;
        if (loader != null && i < images.size()) loader.displayImage(getContext(), images.get(i), image);
    }

    private void schedule() {
        removeCallbacks(next);
        if (started && images.size() > 1 && isAttachedToWindow()) postDelayed(next, 3000);
    }

    @Override protected void onAttachedToWindow() { super.onAttachedToWindow(); schedule(); }
    @Override protected void onDetachedFromWindow() { removeCallbacks(next); super.onDetachedFromWindow(); }
}
