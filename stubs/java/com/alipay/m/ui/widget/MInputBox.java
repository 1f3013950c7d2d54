// Stand-in for the host's input box: a view around one EditText. android:text, android:hint and
// android:inputType in the layout go to the EditText. In money mode (setAlipayMoney(true)) it takes
// a decimal number with at most two decimals.
package com.alipay.m.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MInputBox extends LinearLayout {

    /** android.R.attr ids in ascending order, as obtainStyledAttributes needs them */
    private static final int[] ATTRS = { android.R.attr.text, android.R.attr.hint,
            android.R.attr.inputType };

    private EditText etContent;
    private int      plainInputType;

    public MInputBox(Context context) {
        super(context);
        init(null);
    }

    public MInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        etContent = new EditText(getContext());
        etContent.setSingleLine(true);
        addView(etContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, ATTRS);
            etContent.setText(a.getText(0));
            etContent.setHint(a.getText(1));
            if (a.hasValue(2)) {
                etContent.setInputType(a.getInt(2, InputType.TYPE_CLASS_TEXT));
            }
            a.recycle();
        }
        plainInputType = etContent.getInputType();
    }

    public EditText getEtContent() {
        return etContent;
    }

    public String getText() {
        return etContent.getText().toString();
    }

    public void setText(String text) {
        etContent.setText(text);
        etContent.setSelection(etContent.getText().length());
    }

    public void setHint(String hint) {
        etContent.setHint(hint);
    }

    public void setAlipayMoney(boolean money) {
        if (money) {
            etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            etContent.setFilters(new InputFilter[] { new MoneyFilter() });
        } else {
            etContent.setInputType(plainInputType);
            etContent.setFilters(new InputFilter[0]);
        }
    }

    public void addTextChangedListener(TextWatcher watcher) {
        etContent.addTextChangedListener(watcher);
    }

    /**
     * Focus is the EditText's, so its focus changes are the box's.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        etContent.setOnFocusChangeListener(listener);
    }

    /** Refuses an edit that leaves a second '.' or more than two digits after the '.'. */
    private static class MoneyFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            String result = dest.subSequence(0, dstart).toString()
                            + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            int dot = result.indexOf('.');
            if (dot >= 0 && (result.indexOf('.', dot + 1) >= 0 || result.length() - dot - 1 > 2)) {
                return dest.subSequence(dstart, dend);
            }
            return null;
        }
    }
}
