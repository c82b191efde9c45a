/*
 * Confirms or cancels a virtual-currency recharge order by its id; confirming also sends a hash
 * string. Each success calls the matching view method with no data, and the server's reply text is
 * dropped, so the view gets no new order state from these calls.
 */
package com.dalmenex.presenter;

import com.dalmenex.base.BaseObserver;
import com.dalmenex.base.BasePresenter;
import com.dalmenex.base.view.VirtualRechargeOrderView;

public class VirtualRechargeOrderPresenter extends BasePresenter<VirtualRechargeOrderView> {
    /**
     * The hash string is sent unchecked.
     */
    public void handleuservirtualczbzj(int id, String hash) {
        request(api().handleuservirtualczbzj(id, hash), new BaseObserver<String>() {
            @Override
            public void onSuccess(String msg) {
                mView.handleuservirtualczbzj();
            }
        });
    }

    public void canceluservirtualczbzj(int id) {
        request(api().canceluservirtualczbzj(id), new BaseObserver<String>() {
            @Override
            public void onSuccess(String msg) {
                mView.canceluservirtualczbzj();
            }
        });
    }
}
