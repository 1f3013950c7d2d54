// Stand-in for the host's table row view: a left text (android:text in the layout sets it), a
// second left text after it and an arrow at the right end. Its children are built in code.
package com.alipay.m.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MTableView extends LinearLayout {

    private TextView  mLeftTextView;
    private TextView  mLeftTextView2;
    private ImageView mArrowImage;

    public MTableView(Context context) {
        super(context);
        init(null);
    }

    public MTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(dp(15), dp(10), dp(15), dp(10));
        }

        mLeftTextView = new TextView(getContext());
        addView(mLeftTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mLeftTextView2 = new TextView(getContext());
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        params.leftMargin = dp(10);
        addView(mLeftTextView2, params);

        mArrowImage = new ImageView(getContext());
        mArrowImage.setImageDrawable(arrowDrawable());
        addView(mArrowImage, new LayoutParams(dp(8), dp(14)));

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, new int[] { android.R.attr.text });
            mLeftTextView.setText(a.getText(0));
            a.recycle();
        }
    }

    /** a grey chevron pointing right */
    private ShapeDrawable arrowDrawable() {
        Path path = new Path();
        path.moveTo(1, 1);
        path.lineTo(7, 7);
        path.lineTo(1, 13);
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 8, 14));
        arrow.getPaint().setColor(Color.GRAY);
        arrow.getPaint().setStyle(Paint.Style.STROKE);
        arrow.getPaint().setStrokeWidth(1.5f);
        arrow.getPaint().setAntiAlias(true);
        arrow.setIntrinsicWidth(dp(8));
        arrow.setIntrinsicHeight(dp(14));
        return arrow;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
            getResources().getDisplayMetrics());
    }

    public void setLeftText2(String text) {
        mLeftTextView2.setText(text);
    }

    public void setArrowImageVisibility(int visibility) {
        mArrowImage.setVisibility(visibility);
    }

    public TextView getLeftTextView() {
        return mLeftTextView;
    }

    public TextView getmLeftTextView2() {
        return mLeftTextView2;
    }
}
