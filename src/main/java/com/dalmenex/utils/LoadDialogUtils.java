/*
 * Shows a blocking progress dialog and closes it later.
 */
package com.dalmenex.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public class LoadDialogUtils {
    public static Dialog createLoadingDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        // Back cannot dismiss it, so every create must be matched by closeDialog.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        // A null or already closed dialog is ignored, so closing twice does nothing more.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
