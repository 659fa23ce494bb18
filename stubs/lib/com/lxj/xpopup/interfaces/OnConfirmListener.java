// Stand-in for XPopup's OnConfirmListener (com.lxj.xpopup): a plain stand-in written for this
// project, not the real library.
package com.lxj.xpopup.interfaces;

/** Called when the confirm button of a confirm popup is pressed. */
public interface OnConfirmListener {
    void onConfirm();
}
