/*
 * Bank option from dfbanklist; pickers show its name, and submitCzOrder takes an id as dfbankid.
 */
package com.dalmenex.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class DfBankBean implements IPickerViewData {
    public int id;
    public String name;

    public int getId() { return id; }
    @Override
    public String getPickerViewText() { return name; }
}
