/*
 * Order returned by virtualrecharge. handleuservirtualczbzj and canceluservirtualczbzj take an
 * order id, and handleuservirtualczbzj also sends a hash field with the same name as the one here.
 * rate and realmoney are doubles, while money, zsmoney and yjmoney stay text.
 */
package com.dalmenex.bean;

import java.io.Serializable;

public class VirtualRechargeOrderDM implements Serializable {
    public int id, state;
    public double rate, realmoney;
    public String code, addtime, currencyothername, walletname, walletaddress, zsmoney, endtime, money, yjmoney, hash;

    public int getId() { return id; }
    public int getState() { return state; }
    public double getRate() { return rate; }
    public double getRealmoney() { return realmoney; }
    public String getCode() { return code; }
    public String getAddtime() { return addtime; }
    public String getCurrencyothername() { return currencyothername; }
    public String getWalletname() { return walletname; }
    public String getWalletaddress() { return walletaddress; }
    public String getZsmoney() { return zsmoney; }
    public String getEndtime() { return endtime; }
    public String getMoney() { return money; }
    public String getYjmoney() { return yjmoney; }
    public String getHash() { return hash; }
}
