// Stand-in for IPickerViewData (no registry serves it).
package com.contrarywind.interfaces;

public interface IPickerViewData { String getPickerViewText(); }
