// Stand-in for PickerView's OnOptionsSelectChangeListener (not served): told each time a wheel of the picker settles.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}
