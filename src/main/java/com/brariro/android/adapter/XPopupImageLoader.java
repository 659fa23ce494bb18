package com.brariro.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.request.h;
import com.lxj.xpopup.b.j;
import com.brariro.android.R;

import java.io.File;

public class XPopupImageLoader implements j {
    @Override
    public void a(int position, Object uri, ImageView imageView) {
        d_2.a(imageView).b(uri)
                .a(new h().a(R.mipmap.ic_laucher).d(Integer.MIN_VALUE))
                .a(imageView);
    }

    @Override
    public File a(Context context, Object uri) {
        try {
            // Any exception is printed and becomes a null return, so callers must accept null.
            return d_2.c(context).m().b(uri).b().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
