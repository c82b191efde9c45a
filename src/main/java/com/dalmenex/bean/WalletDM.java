/*
 * Wallet from syswalletlist; virtualrecharge takes a wallet id as walletid.
 */
package com.dalmenex.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class WalletDM implements IPickerViewData {
    public int id;
    public String name, address;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getAddress() { return address; }
    /**
     * For example, name A and address B show as A(B).
     */
    @Override
    public String getPickerViewText() { return name + "(" + address + ")"; }
}
