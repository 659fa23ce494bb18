// Stand-in for XPopup (com.lxj.xpopup): a plain stand-in written for this project, not the real
// library. Builds the confirm popup and the image viewer the app shows.
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.b.j;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import java.util.List;

public class XPopup {

    public static class Builder {
        private final Context context;
        private PopupAnimator customAnimator;

        public Builder(Context context) {
            this.context = context;
        }

        /** Animator for the next popup; null keeps the dialog's own animation. */
        public Builder customAnimator(PopupAnimator animator) {
            customAnimator = animator;
            return this;
        }

        /** A dialog showing {@code title} (none when empty) and {@code content}; 确定 calls {@code confirmListener}. */
        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                                          OnConfirmListener confirmListener) {
            ConfirmPopupView popup = new ConfirmPopupView(context, title, content, confirmListener);
            popup.setCustomAnimator(customAnimator);
            return popup;
        }

        /**
         * A full-screen viewer of {@code urls}, opened at {@code currentPosition}, each image shown
         * through {@code imageLoader}. Placeholder values of -1 take the defaults.
         */
        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<Object> urls,
                                                  boolean isInfinite, boolean isShowPlaceHolder,
                                                  int placeholderColor, int placeholderStroke,
                                                  int placeholderRadius, boolean isShowSaveBtn,
                                                  OnSrcViewUpdateListener srcViewUpdateListener,
                                                  j imageLoader) {
            ImageViewerPopupView popup = new ImageViewerPopupView(context, srcView, currentPosition, urls,
                    isInfinite, isShowPlaceHolder, placeholderColor, placeholderStroke, placeholderRadius,
                    isShowSaveBtn, srcViewUpdateListener, imageLoader);
            popup.setCustomAnimator(customAnimator);
            return popup;
        }
    }
}
