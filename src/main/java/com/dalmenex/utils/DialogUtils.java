/*
 * Shows a two-button confirm dialog and reports only the confirm press.
 */
package com.dalmenex.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.dalmenex.R;

public class DialogUtils {
    public interface ConfirmListener {
        void confirmClick();
    }

    /**
     * The context must be able to show a window, such as an activity. Cancel only closes the
     * dialog. Determine calls listener, so listener must not be null.
     */
    public static void defaultDialog(String title, String msg, Context context, final ConfirmListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setNegativeButton(R.string.Cancel, null)
                .setPositiveButton(R.string.Determine, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.confirmClick();
                    }
                }).show();
    }
}
