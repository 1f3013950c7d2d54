// Stand-in for the host's auto-resizing text view: reSizeText() brings the text back to its
// original size and shrinks it until one line fits the view's width. Give it a definite width
// (match_parent, a weight or dp); a view not laid out yet is fitted once it gets its size.
package com.alipay.m.common.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoResizeTextView extends TextView {

    private static final float MIN_TEXT_SIZE_SP = 8;

    private float   originalTextSize;
    private boolean resizeRequested;

    public AutoResizeTextView(Context context) {
        super(context);
        originalTextSize = getTextSize();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        originalTextSize = getTextSize();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        originalTextSize = getTextSize();
    }

    public void reSizeText() {
        resizeRequested = true;
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
        fitText(getWidth());
    }

    /**
     * A size set from outside becomes the size reSizeText starts from.
     */
    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        originalTextSize = getTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (resizeRequested && w != oldw) {
            fitText(w);
        }
    }

    /**
     * Shrinks the text size one pixel at a time until the text fits, never below 8sp.
     */
    private void fitText(int width) {
        int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0 || getText() == null) {
            return;
        }
        String text = getText().toString();
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
            getResources().getDisplayMetrics());
        TextPaint paint = new TextPaint(getPaint());
        float size = getTextSize();
        paint.setTextSize(size);
        while (paint.measureText(text) > available && size - 1 >= minSize) {
            size -= 1;
            paint.setTextSize(size);
        }
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
