// Stand-in for StatusLayoutManager's OnStatusChildClickListener
// (me.bakumon.statuslayoutmanager.library): a plain stand-in written for this project, not the
// real library. Method names are the short ones the project's callers implement.
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

public interface OnStatusChildClickListener {
    /** The error layout was clicked (retry after an error). */
    void a(View view);

    /** The empty layout was clicked (retry when there was no data). */
    void b(View view);

    /** A custom layout was clicked; this stand-in has none, so it is never called. */
    void c(View view);
}
