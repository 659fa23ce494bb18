// Stand-in for StatusLayoutManager (me.bakumon.statuslayoutmanager.library): a plain stand-in
// written for this project, not the real library. It swaps the content view, in its parent and at
// the same position, for an empty or error view built in code, and back. While the content view
// has no parent, the switches do nothing. Short method names are the ones the project calls:
// g() shows the error layout, a() shows the content again.
package me.bakumon.statuslayoutmanager.library;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class StatusLayoutManager {
    private final View contentLayout;
    private final OnStatusChildClickListener listener;
    private View emptyLayout;
    private View errorLayout;
    /** The view now standing in the content view's place. */
    private View currentLayout;

    private StatusLayoutManager(Builder builder) {
        this.contentLayout = builder.contentLayout;
        this.listener = builder.listener;
        this.currentLayout = contentLayout;
    }

    public void showContentLayout() {
        replaceWith(contentLayout);
    }

    public void showEmptyLayout() {
        if (emptyLayout == null) {
            emptyLayout = createStatusView("暂无数据", v -> {
                if (listener != null) listener.b(v);
            });
        }
        replaceWith(emptyLayout);
    }

    /** Shows the error layout. */
    public void g() {
        if (errorLayout == null) {
            errorLayout = createStatusView("网络错误，点击重试", v -> {
                if (listener != null) listener.a(v);
            });
        }
        replaceWith(errorLayout);
    }

    /** Shows the content layout again. */
    public void a() {
        showContentLayout();
    }

    private View createStatusView(String text, View.OnClickListener onClick) {
        Context context = contentLayout.getContext();
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#999999"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setBackgroundColor(Color.WHITE);
        view.setOnClickListener(onClick);
        return view;
    }

    private void replaceWith(View target) {
        if (target == currentLayout) return;
        ViewGroup parent = (ViewGroup) currentLayout.getParent();
        if (parent == null) return;
        int index = parent.indexOfChild(currentLayout);
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        if (target.getParent() != null) ((ViewGroup) target.getParent()).removeView(target);
        parent.removeViewAt(index);
        parent.addView(target, index, params);
        currentLayout = target;
    }

    public static final class Builder {
        private final View contentLayout;
        private OnStatusChildClickListener listener;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.listener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
