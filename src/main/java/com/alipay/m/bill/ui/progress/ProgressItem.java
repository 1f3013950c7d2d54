/*
 * Plain data holder for one progress row: an icon plus top, middle and bottom text.
 * ProgressAdapter hides any text line that is empty and draws the icon as given.
 */
package com.alipay.m.bill.ui.progress;

import android.graphics.drawable.Drawable;

public class ProgressItem {

    private Drawable icon;
    
    private String upText;
    
    private String centerText;
    
    private String downText;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getUpText() {
        return upText;
    }

    public void setUpText(String upText) {
        this.upText = upText;
    }

    public String getCenterText() {
        return centerText;
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
    }

    public String getDownText() {
        return downText;
    }

    public void setDownText(String downText) {
        this.downText = downText;
    }
}
