/*
 * List adapter that shows progress steps, each with an icon and up to three lines of text. Lines
 * whose text is empty are hidden. It reads the list it was given directly, so the count and rows
 * follow that list's current contents.
 */
package com.alipay.m.bill.ui.progress;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.m.bill.R;
import com.alipay.m.infrastructure.utils.StringUtil;

import java.util.List;

public class ProgressAdapter extends BaseAdapter {

    private Activity activity;

    private List<ProgressItem> items;

    public ProgressAdapter(Activity activity, List<ProgressItem> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Inflates a fresh row on every call instead of reusing the view argument. Because of this, a
     * line hidden with GONE never has to be made visible again for another item.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View itemView = activity.getLayoutInflater().inflate(R.layout.bill_audit_progress_list_item, null);
        ProgressItem p = this.items.get(i);
        TextView upText = (TextView) itemView.findViewById(R.id.up_text);
        TextView centerText = (TextView) itemView.findViewById(R.id.center_text);
        TextView downText = (TextView) itemView.findViewById(R.id.down_text);
        ImageView statusImage = (ImageView) itemView.findViewById(R.id.status_image);

        // An empty text hides its line with GONE, so the line takes no space in the row.
        if (StringUtil.isEmpty(p.getUpText())) {
            upText.setVisibility(View.GONE);
        } else {
            upText.setText(p.getUpText());
        }
        if (StringUtil.isEmpty(p.getCenterText())) {
            centerText.setVisibility(View.GONE);
        } else {
            centerText.setText(p.getCenterText());
        }
        if (StringUtil.isEmpty(p.getDownText())) {
            downText.setVisibility(View.GONE);
        } else {
            downText.setText(p.getDownText());
        }

        statusImage.setImageDrawable(p.getIcon());
        itemView.setClickable(false);
        return itemView;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }
}
