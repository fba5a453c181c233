// Stand-in for PickerView's IPickerViewData (not served): an item that gives the text a wheel shows for it.
// Items that do not implement it are shown by toString().
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
