// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.listener): a
// plain stand-in written for this project, not the real library.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the chosen index of each column when the picker's 确定 is pressed. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
