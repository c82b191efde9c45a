// Stand-in for PickerView's OptionsPickerView, which no registry serves: a dialog with one row per option.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.*;
import android.graphics.drawable.ColorDrawable;
import android.view.*;
import android.widget.*;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;
import java.util.*;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int divider, textColor;
    private final boolean cancelable;
    private List<T> options = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int divider, int textColor, boolean cancelable) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.divider = divider;
        this.textColor = textColor;
        this.cancelable = cancelable;
    }

    public void setPicker(List<T> options) { this.options = options == null ? new ArrayList<T>() : options; }

    public void show() {
        List<String> labels = new ArrayList<>();
        for (T o : options) labels.add(o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o));
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title)
                .setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, labels) {
                    @Override public View getView(int position, View convertView, ViewGroup parent) {
                        TextView tv = (TextView) super.getView(position, convertView, parent);
                        if (textColor != 0) tv.setTextColor(textColor);
                        return tv;
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface d, int which) { listener.onOptionsSelect(which, 0, 0, null); }
                }).create();
        dialog.setCanceledOnTouchOutside(cancelable);
        if (divider != 0) dialog.getListView().setDivider(new ColorDrawable(divider));
        dialog.getListView().setDividerHeight(1);
        dialog.show();
    }
}
