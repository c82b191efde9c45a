/*
 * Lets the user pick one wallet from a list dialog and hands the chosen WalletBean to the
 * listener.
 */
package com.dalmenex.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.dalmenex.bean.WalletBean;

import java.util.List;

public class ChooseWalletPop {
    private final Context context;
    private final WalletChooseListener listener;
    private List<WalletBean> data;

    public interface WalletChooseListener {
        void onChooseWallet(WalletBean walletBean);
    }

    public ChooseWalletPop(Context context, List<WalletBean> data, WalletChooseListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    /**
     * Takes effect at the next showPopupWindow, which rebuilds the names from this list.
     */
    public void setData(List<WalletBean> data) {
        this.data = data;
    }

    public void showPopupWindow() {
        String[] names = new String[data.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = data.get(i).name;
        }
        new AlertDialog.Builder(context).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row's index. It matches the list because the names were
                // built from it in the same order.
                listener.onChooseWallet(data.get(which));
            }
        }).show();
    }
}
