// Stand-in for ShadowLayout (com.lihang): a plain stand-in written for this project, not the real
// library. A FrameLayout that draws a white card with a soft shadow behind its children; the card
// fills the layout inside its padding and the shadow (as wide as the smallest padding) falls
// into the padding. It reads no attributes.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF card = new RectF();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        cardPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int shadow = Math.min(Math.min(getPaddingLeft(), getPaddingRight()),
                Math.min(getPaddingTop(), getPaddingBottom()));
        card.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // With no padding there is no room for the shadow, and only the card is drawn.
        cardPaint.setShadowLayer(shadow, 0, 0, shadow > 0 ? 0x33000000 : 0);
        canvas.drawRect(card, cardPaint);
        super.onDraw(canvas);
    }
}
