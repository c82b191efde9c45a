/*
 * Data of userInfo, which also reaches the home, mine and margin screens through their getUserInfo
 * callbacks. The int fields arrive as numbers and the rest as text, so bzjmoney, orderFrozen and
 * the other string fields must be parsed before any arithmetic.
 */
package com.dalmenex.bean;

public class UserDataBean {
    public int isselfuser, appdfopen, open_state, bank_isAuto, is_new, bankcardnum, transferPermit;
    public String bzjmoney, bzjmoney_app, orderFrozen, utrFrozen, tgcode, name;

    public int getIsselfuser() { return isselfuser; }
    public int getAppdfopen() { return appdfopen; }
    public int getOpen_state() { return open_state; }
    public int getBank_isAuto() { return bank_isAuto; }
    public int getIs_new() { return is_new; }
    public int getBankcardnum() { return bankcardnum; }
    public int getTransferPermit() { return transferPermit; }
    public String getBzjmoney() { return bzjmoney; }
    public String getBzjmoney_app() { return bzjmoney_app; }
    public String getOrderFrozen() { return orderFrozen; }
    public String getUtrFrozen() { return utrFrozen; }
    public String getTgcode() { return tgcode; }
    public String getName() { return name; }
}
