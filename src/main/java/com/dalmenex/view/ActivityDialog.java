/*
 * Shows a notice whose content is HTML. The dialog is built once and can be shown again.
 */
package com.dalmenex.view;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Html;

import com.dalmenex.R;
import com.dalmenex.bean.ActivityBean;

public class ActivityDialog {
    private final AlertDialog dialog;

    public ActivityDialog(Context context, ActivityBean bean) {
        // Only content is parsed as HTML; the title shows as plain text. The positive button just
        // closes the dialog.
        dialog = new AlertDialog.Builder(context).setTitle(bean.title).setMessage(Html.fromHtml(bean.content))
                .setPositiveButton(R.string.Determine, null).create();
    }

    public void showPopupWindow() {
        dialog.show();
    }
}
