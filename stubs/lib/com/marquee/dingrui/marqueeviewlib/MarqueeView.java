// Stand-in for MarqueeView (no registry serves it).
package com.marquee.dingrui.marqueeviewlib;

import android.content.Context;

public class MarqueeView extends android.widget.TextView {
	public MarqueeView(Context c) { super(c); }
	public MarqueeView(Context c, android.util.AttributeSet attrs) { super(c, attrs); }
	public void setContent(String content) { setText(content); setSingleLine(); setEllipsize(android.text.TextUtils.TruncateAt.MARQUEE); setMarqueeRepeatLimit(-1); setSelected(true); }
}
