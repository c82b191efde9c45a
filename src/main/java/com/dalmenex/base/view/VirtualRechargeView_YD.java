/*
 * Callbacks named after the Api calls whose data they carry. Currencies lead to a currency's
 * chains, chains to a chain's wallets, and then to the created order.
 */
package com.dalmenex.base.view;

import com.dalmenex.base.BaseView;
import com.dalmenex.bean.CalcUsdtRate;
import com.dalmenex.bean.ChainDM;
import com.dalmenex.bean.VirtualInfoDM;
import com.dalmenex.bean.VirtualRechargeOrderDM;
import com.dalmenex.bean.WalletDM;

import java.util.List;

public interface VirtualRechargeView_YD extends BaseView {
    void calcUsdtRate(CalcUsdtRate data);

    void virtualcurrencylist(List<VirtualInfoDM> data);

    void getchainlist(List<ChainDM> data);

    void syswalletlist(List<WalletDM> data);

    void virtualrecharge(VirtualRechargeOrderDM data);
}
