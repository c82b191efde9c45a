// Stand-in for WheelView's IPickerViewData, which no registry serves.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
