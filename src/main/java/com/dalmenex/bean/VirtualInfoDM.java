/*
 * Currency entry from virtualcurrencylist; pickers show its name. getchainlist and virtualrecharge
 * take a currency id as currencyid. rate is a double, while minCz and giftMoney are text.
 */
package com.dalmenex.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class VirtualInfoDM implements IPickerViewData {
    public int id;
    public double rate;
    public String name, minCz, giftMoney;

    public int getId() { return id; }
    public double getRate() { return rate; }
    public String getName() { return name; }
    public String getMinCz() { return minCz; }
    public String getGiftMoney() { return giftMoney; }
    @Override
    public String getPickerViewText() { return name; }
}
