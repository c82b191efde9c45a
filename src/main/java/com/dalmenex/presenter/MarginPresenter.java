/*
 * Loads user data for the margin screen and sends a margin-to-balance transfer, reporting each
 * success to MarginView through the shared request(...) helper.
 */
package com.dalmenex.presenter;

import android.content.Context;

import com.dalmenex.base.BaseObserver;
import com.dalmenex.base.BasePresenter;
import com.dalmenex.base.view.MarginView;
import com.dalmenex.bean.UserDataBean;

public class MarginPresenter extends BasePresenter<MarginView> {
    public void getUserInfo() {
        request(api().userInfo(""), new BaseObserver<UserDataBean>() {
            @Override
            public void onSuccess(UserDataBean data) {
                mView.getUserInfo(data);
            }
        });
    }

    // Moves the amount from the margin to the balance.
    public void toBalanceDialog(String money, Context context) {
        // The amount string goes to the server as given; on success the view is only told that it
        // worked, and the server's reply text is dropped.
        request(api().toBalance(money), new BaseObserver<String>() {
            @Override
            public void onSuccess(String msg) {
                mView.toBalanceSuccess();
            }
        });
    }
}
