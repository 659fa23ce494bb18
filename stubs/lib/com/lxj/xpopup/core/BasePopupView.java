// Stand-in for XPopup's BasePopupView (com.lxj.xpopup): a plain stand-in written for this project,
// not the real library. Each popup is an android.app.Dialog built on first show().
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BasePopupView {
    protected final Context context;
    /** Custom animator set through XPopup.Builder.customAnimator; null uses the dialog's own. */
    protected PopupAnimator customAnimator;
    private Dialog dialog;

    protected BasePopupView(Context context) {
        this.context = context;
    }

    public void setCustomAnimator(PopupAnimator animator) {
        customAnimator = animator;
    }

    /** Builds the dialog that shows this popup. */
    protected abstract Dialog createDialog();

    /** Called after the dialog was dismissed. */
    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            dialog = createDialog();
            dialog.setOnDismissListener(d -> onDismiss());
        }
        dialog.show();
        Window window = dialog.getWindow();
        if (customAnimator != null && window != null) {
            View content = window.getDecorView().findViewById(android.R.id.content);
            customAnimator.targetView = content;
            customAnimator.animateShow();
        }
        return this;
    }

    public void dismiss() {
        if (dialog == null || !dialog.isShowing()) return;
        if (customAnimator != null) customAnimator.animateDismiss();
        dialog.dismiss();
    }
}
