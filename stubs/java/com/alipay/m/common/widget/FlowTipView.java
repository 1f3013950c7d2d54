// Stand-in for the host's flow tip view: a centred tip text with an action button under it (used
// for the network-error page with its retry). Its children are built in code.
package com.alipay.m.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FlowTipView extends LinearLayout {

    private TextView tipsView;
    private Button   actionButton;

    public FlowTipView(Context context) {
        super(context);
        init();
    }

    public FlowTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        tipsView = new TextView(getContext());
        tipsView.setGravity(Gravity.CENTER);
        tipsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(tipsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        actionButton = new Button(getContext());
        actionButton.setVisibility(View.GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
            getResources().getDisplayMetrics());
        addView(actionButton, params);
    }

    public void setTips(String tips) {
        tipsView.setText(tips);
    }

    public void setAction(String text, View.OnClickListener listener) {
        actionButton.setText(text);
        actionButton.setOnClickListener(listener);
        actionButton.setVisibility(View.VISIBLE);
    }
}
