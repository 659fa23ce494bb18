/*
 * Loads images through Glide in two ways. One method puts a source into an ImageView at its
 * original size, with a placeholder. The other downloads the source to a file and waits for the
 * result.
 */
package com.brariro.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.b.j;
import com.brariro.android.R;

import java.io.File;

public class XPopupImageLoader implements j {
    @Override
    public void a(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_laucher).override(Target.SIZE_ORIGINAL))
                .into(imageView);
    }

    @Override
    public File a(Context context, Object uri) {
        try {
            // get() blocks the calling thread until the download finishes. Any exception is
            // printed and the method returns null.
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
