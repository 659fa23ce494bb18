// Stand-in for XPopup's ImageViewerPopupView (com.lxj.xpopup): a plain stand-in written for this
// project, not the real library. A full-screen dialog paging through the images (a horizontal
// RecyclerView that snaps page by page), each loaded by the given loader; a tap closes it.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.b.j;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Each page is a plain ImageView that the loader fills, so unlike the library's viewer, which uses
 * zoomable photo views, pages here cannot be zoomed. In infinite mode with more than one image,
 * the adapter reports Integer.MAX_VALUE / 2 items and maps each position to an image by remainder.
 * The scroll listener updates the n/total indicator and calls srcViewUpdateListener only when it
 * settles on a different image.
 */
public class ImageViewerPopupView extends BasePopupView {
    private static final int INFINITE_COUNT = Integer.MAX_VALUE / 2;

    private final ImageView srcView;
    private final List<Object> urls;
    private final boolean isInfinite;
    private final boolean isShowPlaceHolder;
    private final int placeholderColor;
    private final int placeholderStroke;
    private final int placeholderRadius;
    private boolean isShowSaveBtn;
    private final OnSrcViewUpdateListener srcViewUpdateListener;
    private final j imageLoader;

    private int position;
    private Drawable srcForeground;

    public ImageViewerPopupView(Context context, ImageView srcView, int currentPosition, List<Object> urls,
                                boolean isInfinite, boolean isShowPlaceHolder, int placeholderColor,
                                int placeholderStroke, int placeholderRadius, boolean isShowSaveBtn,
                                OnSrcViewUpdateListener srcViewUpdateListener, j imageLoader) {
        super(context);
        this.srcView = srcView;
        this.position = currentPosition;
        this.urls = urls;
        this.isInfinite = isInfinite;
        this.isShowPlaceHolder = isShowPlaceHolder;
        this.placeholderColor = placeholderColor;
        this.placeholderStroke = placeholderStroke;
        this.placeholderRadius = placeholderRadius;
        this.isShowSaveBtn = isShowSaveBtn;
        this.srcViewUpdateListener = srcViewUpdateListener;
        this.imageLoader = imageLoader;
    }

    public ImageViewerPopupView isShowSaveButton(boolean isShowSaveBtn) {
        this.isShowSaveBtn = isShowSaveBtn;
        return this;
    }

    private int realPosition(int adapterPosition) {
        return adapterPosition % urls.size();
    }

    @Override
    protected Dialog createDialog() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        RecyclerView pager = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(pager);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> dismiss());
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int adapterPosition) {
                int real = realPosition(adapterPosition);
                imageLoader.a(real, urls.get(real), (ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return isInfinite && urls.size() > 1 ? INFINITE_COUNT : urls.size();
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        float density = context.getResources().getDisplayMetrics().density;
        TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = (int) (24 * density);
        root.addView(indicator, indicatorParams);
        indicator.setText((position + 1) + "/" + urls.size());

        if (isShowSaveBtn) {
            TextView save = new TextView(context);
            save.setText("保存");
            save.setTextColor(Color.WHITE);
            int pad = (int) (12 * density);
            save.setPadding(pad, pad, pad, pad);
            save.setOnClickListener(v -> save(urls.get(position)));
            root.addView(save, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.END));
        }

        int start = position;
        if (isInfinite && urls.size() > 1) {
            // Starts on a multiple of the list size near the middle, so there are pages on both
            // sides and the remainder still gives the chosen image. With 3 images, 536870911 % 3
            // is 1, so the start is 536870910 + position.
            start = INFINITE_COUNT / 2 - (INFINITE_COUNT / 2) % urls.size() + position;
        }
        layoutManager.scrollToPosition(start);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                View snap = snapHelper.findSnapView(layoutManager);
                if (snap == null) return;
                int real = realPosition(layoutManager.getPosition(snap));
                if (real == position) return;
                position = real;
                indicator.setText((position + 1) + "/" + urls.size());
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, position);
                }
            }
        });

        dialog.setContentView(root);
        if (isShowPlaceHolder && srcView != null) {
            // While the viewer is open, the tapped view is covered by a placeholder shape.
            GradientDrawable placeholder = new GradientDrawable();
            placeholder.setColor(placeholderColor == -1 ? Color.parseColor("#f1f1f1") : placeholderColor);
            if (placeholderStroke != -1) placeholder.setStroke(placeholderStroke, Color.parseColor("#e0e0e0"));
            if (placeholderRadius != -1) placeholder.setCornerRadius(placeholderRadius);
            srcForeground = srcView.getForeground();
            srcView.setForeground(placeholder);
        }
        return dialog;
    }

    @Override
    protected void onDismiss() {
        if (isShowPlaceHolder && srcView != null) {
            srcView.setForeground(srcForeground);
        }
    }

    /** Copies the image's file from the loader into the app's pictures folder. */
    private void save(Object uri) {
        Context appContext = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File saved = null;
            try {
                File source = imageLoader.a(appContext, uri);
                if (source != null) {
                    // The copy goes to the app's own pictures folder, or its internal files folder
                    // when there is no external one, not to the shared gallery as the library's
                    // save does.
                    File dir = appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    if (dir == null) dir = appContext.getFilesDir();
                    dir.mkdirs();
                    File target = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
                    try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                    }
                    saved = target;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            final File result = saved;
            main.post(() -> Toast.makeText(appContext,
                    result != null ? "已保存到 " + result.getAbsolutePath() : "保存失败", Toast.LENGTH_SHORT).show());
        }).start();
    }
}
