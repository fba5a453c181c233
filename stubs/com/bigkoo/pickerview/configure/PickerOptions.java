// Part of the PickerView stand-in (not served): the settings an OptionsPickerBuilder hands to its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public String textContentTitle = "";
    public int textSizeContent = 18;
    public int dividerColor = 0xFFD5D5D5;
    public int option1;
    /**
     * Only the first two start positions are kept here, while PickerView's options also hold
     * option3 for a third wheel.
     */
    public int option2;
    public int bgColorWheel = Color.WHITE;
    public int bgColorTitle = 0xFFF5F5F5;
    public int textColorTitle = Color.BLACK;
    public int textColorCancel = 0xFF057DFF;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public boolean isRestoreItem;
    public boolean isCenterLabel = true;
    public String label1;
    public String label2;
    public String label3;
    public int outSideColor = 0x60000000;
}
