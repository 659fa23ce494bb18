// Shared part of the two recyclerview-flexibledivider stand-ins beside it (written for this project,
// not the real library): a divider of the given size and colour after every item but the last.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    protected final int size;
    protected final Paint paint = new Paint();

    protected FlexibleDividerDecoration(Builder<?> builder) {
        size = builder.size;
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
    }

    protected static boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.getItemCount() - 1;
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        private final Context context;
        private int size = 2;
        private int color = 0xFFCCCCCC;

        protected Builder(Context context) {
            this.context = context;
        }

        /** Divider thickness from a dimension resource. */
        public B sizeResId(int sizeId) {
            size = context.getResources().getDimensionPixelSize(sizeId);
            return (B) this;
        }

        /** Divider colour from a colour resource. */
        public B colorResId(int colorId) {
            color = context.getResources().getColor(colorId, context.getTheme());
            return (B) this;
        }
    }
}
