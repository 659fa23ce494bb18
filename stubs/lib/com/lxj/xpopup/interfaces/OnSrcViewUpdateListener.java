// Stand-in for XPopup's OnSrcViewUpdateListener (com.lxj.xpopup): a plain stand-in written for
// this project, not the real library.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

/** Told the position the image viewer now shows, so the caller can point at the matching view. */
public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
