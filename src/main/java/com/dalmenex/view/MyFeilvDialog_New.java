/*
 * Lists rates in a plain dialog.
 */
package com.dalmenex.view;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.dalmenex.bean.MyFvBean;

import java.util.List;

// The channel rates, one row each.
public class MyFeilvDialog_New {
    private final AlertDialog dialog;

    public MyFeilvDialog_New(Context context, List<MyFvBean> data) {
        String[] rows = new String[data.size()];
        for (int i = 0; i < rows.length; i++) {
            // Each row is the name, four spaces, then the rate. Rows are fixed at construction, so
            // later changes to data do not show.
            rows[i] = data.get(i).name + "    " + data.get(i).rate;
        }
        dialog = new AlertDialog.Builder(context).setItems(rows, null).create();
    }

    public void showPopupWindow() {
        dialog.show();
    }
}
