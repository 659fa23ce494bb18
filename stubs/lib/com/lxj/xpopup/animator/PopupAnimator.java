// Stand-in for XPopup's PopupAnimator (com.lxj.xpopup): a plain stand-in written for this project,
// not the real library.
package com.lxj.xpopup.animator;

import android.view.View;

/** Animates a popup's content view when it is shown and dismissed. */
public abstract class PopupAnimator {
    /** The popup's content view, set before animateShow() runs. */
    public View targetView;

    public abstract void animateShow();

    public abstract void animateDismiss();
}
