/*
 * Drives the steps of a virtual recharge. It lists the currencies, then the chains for a chosen
 * currency id, then the system wallets for a chosen chain id, and finally creates the recharge
 * order from an amount, a currency id and a wallet id. Each step's result goes to the view method
 * of the same name. The presenter keeps no state between calls, so the caller must pass the ids
 * picked in earlier steps.
 */
package com.dalmenex.presenter;

import com.dalmenex.base.BaseObserver;
import com.dalmenex.base.BasePresenter;
import com.dalmenex.base.view.VirtualRechargeView_YD;
import com.dalmenex.bean.ChainDM;
import com.dalmenex.bean.VirtualInfoDM;
import com.dalmenex.bean.VirtualRechargeOrderDM;
import com.dalmenex.bean.WalletDM;

import java.util.List;

public class VirtualRechargePresenter extends BasePresenter<VirtualRechargeView_YD> {
    public void virtualcurrencylist() {
        request(api().virtualcurrencylist(), new BaseObserver<List<VirtualInfoDM>>() {
            @Override
            public void onSuccess(List<VirtualInfoDM> data) {
                mView.virtualcurrencylist(data);
            }
        });
    }

    public void getchainlist(int currencyId) {
        request(api().getchainlist(currencyId), new BaseObserver<List<ChainDM>>() {
            @Override
            public void onSuccess(List<ChainDM> data) {
                mView.getchainlist(data);
            }
        });
    }

    public void syswalletlist(int chainId) {
        request(api().syswalletlist(chainId), new BaseObserver<List<WalletDM>>() {
            @Override
            public void onSuccess(List<WalletDM> data) {
                mView.syswalletlist(data);
            }
        });
    }

    public void virtualrecharge(String money, int currencyId, int walletId) {
        // The amount goes as a string; the created order object is handed to the view to show.
        request(api().virtualrecharge(money, currencyId, walletId), new BaseObserver<VirtualRechargeOrderDM>() {
            @Override
            public void onSuccess(VirtualRechargeOrderDM data) {
                mView.virtualrecharge(data);
            }
        });
    }
}
