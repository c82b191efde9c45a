/*
 * Chain entry from getchainlist; pickers show its name, and syswalletlist takes its id as chainid.
 */
package com.dalmenex.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class ChainDM implements IPickerViewData {
    public int id, currencyid;
    public String name;

    public int getId() { return id; }
    public int getCurrencyid() { return currencyid; }
    public String getName() { return name; }
    @Override
    public String getPickerViewText() { return name; }
}
