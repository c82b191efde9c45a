// Stand-in for MarqueeView, which no registry serves: a single-line scrolling TextView.
package com.marquee.dingrui.marqueeviewlib;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeView extends TextView {
    public MarqueeView(Context context) { super(context); }
    public MarqueeView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setContent(String content) {
        setText(content);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }
}
