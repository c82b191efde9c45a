// Stand-in for OptionsPickerBuilder (no registry serves it): colours follow the theme.
package com.bigkoo.pickerview.builder;

import android.app.AlertDialog;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
	public AlertDialog.Builder dialog;
	public OnOptionsSelectListener listener;
	public OptionsPickerBuilder(android.content.Context c, OnOptionsSelectListener l) { dialog = new AlertDialog.Builder(c); listener = l; }
	public OptionsPickerBuilder setTitleText(String t) { dialog.setTitle(t); return this; }
	/**
	 * These two ignore their colour; the library applies it to divider and centre text.
	 */
	public OptionsPickerBuilder setDividerColor(int color) { return this; }
	public OptionsPickerBuilder setTextColorCenter(int color) { return this; }
	public OptionsPickerBuilder setOutSideCancelable(boolean c) { dialog.setCancelable(c); return this; }
	public <T> OptionsPickerView<T> build() { return new OptionsPickerView<>(this); }
}
