/*
 * Serializable row of myCzOrderList. daifu_order_id, dfptorderno and orderResultType match the
 * first three fields that submitCzOrder sends. The df-prefixed bank details and dfmoney stay as
 * text exactly as the backend sends them.
 */
package com.dalmenex.bean;

import java.io.Serializable;

public class MyCzOrderBean implements Serializable {
    public int daifu_order_id, orderResultType;
    public String dfptorderno, dfbanktypename, dfbankaddress, dfbankcardno, dfbankprople, dfmoney;

    public int getDaifu_order_id() { return daifu_order_id; }
    public int getOrderResultType() { return orderResultType; }
    public String getDfptorderno() { return dfptorderno; }
    public String getDfbanktypename() { return dfbanktypename; }
    public String getDfbankaddress() { return dfbankaddress; }
    public String getDfbankcardno() { return dfbankcardno; }
    public String getDfbankprople() { return dfbankprople; }
    public String getDfmoney() { return dfmoney; }
}
