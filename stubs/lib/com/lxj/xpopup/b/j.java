// Stand-in for XPopup's image loader interface (com.lxj.xpopup, under the short name the project's
// adapter/XPopupImageLoader implements): a plain stand-in written for this project, not the real
// library.
package com.lxj.xpopup.b;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/** Loads the images an image viewer shows. */
public interface j {
    /** Shows the image {@code uri} (entry {@code position} of the viewer's list) in {@code imageView}. */
    void a(int position, Object uri, ImageView imageView);

    /** Returns the image {@code uri} as a local file (used to save it), or null. Not called on the main thread. */
    File a(Context context, Object uri);
}
