// Stand-in for Android-PickerView's IPickerViewData (com.contrarywind.interfaces): a plain
// stand-in written for this project, not the real library.
package com.contrarywind.interfaces;

/** A picker item that gives its own display text (other items show their toString()). */
public interface IPickerViewData {
    String getPickerViewText();
}
