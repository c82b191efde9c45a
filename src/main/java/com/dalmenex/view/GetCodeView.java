/*
 * A text button that counts down whole seconds while disabled and gets its original text back when
 * done.
 */
package com.dalmenex.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

// The get-code button: start() disables it for 60 seconds and counts them down.
public class GetCodeView extends TextView {
    private CountDownTimer timer;
    private CharSequence label;

    public GetCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // label is taken only when no countdown runs, because during a countdown the text already
        // reads like 42s.
        if (timer == null) {
            label = getText();
        } else {
            timer.cancel();
        }
        setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds, rounded down: 42500 ms left shows 42s.
                setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(label);
                setEnabled(true);
                // Nulled so that the next start captures the label again.
                timer = null;
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticks going to a view that is no longer attached.
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }
}
