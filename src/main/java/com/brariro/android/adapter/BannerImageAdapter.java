/*
 * Shows a list of strings as banner pages. Each page is a code-built ImageView that fills its
 * parent and crops to fill. Each bind passes the page's string, the stored context, the
 * R.mipmap.ic_laucher resource and the number 20 to ImageLoader.loadImage.
 */
package com.brariro.android.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.brariro.android.R;
import com.brariro.android.image.ImageLoader;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<String, BannerImageAdapter.ImageHolder> {

    /**
     * This is the context given at construction, not the parent view's context. bindImage passes
     * it to ImageLoader for every page.
     */
    private Context context;
    public BannerImageAdapter(Context context,List<String> mDatas) {
        super(mDatas);
        this.context = context;
    }


    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    //更新数据
    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        bindImage(holder,data,position,size);
    }

    /**
     * 创建显示图片的ViewHolder
     */
    public ImageHolder createHolder(ViewGroup parent, int viewType){
        // Built in code rather than inflated from a layout, so the holder's only view is this
        // ImageView.
        ImageView imageView = new ImageView(parent.getContext());
        //注意布局设置ViewGroup.LayoutParams.MATCH_PARENT
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    /**
     * 加载图片到ViewHolder
     */
    public void bindImage(ImageHolder holder,String data, int position, int size){
        // Only data is used, and position and size are ignored. Two pages with equal strings
        // therefore load the same way.
        ImageLoader.loadImage(context,data,holder.imageView,R.mipmap.ic_laucher,20);
    }


    /**
     * 自定义ViewHolder类
     */
    class ImageHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public ImageHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
