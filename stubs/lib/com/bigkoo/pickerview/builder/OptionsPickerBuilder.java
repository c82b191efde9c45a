// Stand-in for PickerView's OptionsPickerBuilder, which no registry serves: collects the picker settings.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private String title;
    private int divider, textColor;
    private boolean cancelable = true;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) { this.title = title; return this; }
    public OptionsPickerBuilder setDividerColor(int color) { divider = color; return this; }
    public OptionsPickerBuilder setTextColorCenter(int color) { textColor = color; return this; }
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }
    public <T> OptionsPickerView<T> build() { return new OptionsPickerView<>(context, listener, title, divider, textColor, cancelable); }
}
