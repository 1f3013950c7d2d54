/*
 * Adapter for the bill list; it reads rows by position straight from a SimpleBillDataManager and
 * keeps the load-more footer from BaseMoreAdapter. Each row shows the counterpart name, amount,
 * time and status, with the status colored by status and bill type; a null detail is drawn as an
 * empty placeholder row. Taps on a row's two content blocks go through BillItemClickListener to
 * the DetailCallback. More data is reported for as long as the repository is refreshable.
 */
package com.alipay.m.bill.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.m.bill.R;
import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.repository.BaseBillDataManager;
import com.alipay.m.bill.repository.SimpleBillDataManager;
import com.alipay.m.bill.repository.model.BillDetail;
import com.alipay.m.bill.ui.callback.DetailCallback;
import com.alipay.m.common.widget.AutoResizeTextView;
import com.alipay.m.infrastructure.utils.StringUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.MicroApplicationContext;

public class BillListAdapter extends BaseMoreAdapter {
    private static final String TAG = "BillListAdapter";
    /**
     * Package-private so BillItemClickListener can read it at click time; while it is null, row
     * taps do nothing.
     */
    DetailCallback itemClickListener;

    private MicroApplicationContext appContext;

    public BillListAdapter(Context context, ListView listView, SimpleBillDataManager repository) {
        super(context, listView, repository);
    }

    public int getCount() {
        // The repository field has the base manager type, so it is cast back; in this class the
        // constructor and setRepository only assign a SimpleBillDataManager.
        return ((SimpleBillDataManager) repository).getBillCount();
    }

    public Object getItem(int position) {
        return ((SimpleBillDataManager) repository).getBill(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {

        // May be null; the else branch below then shows the empty placeholder.
        final BillDetail detail = ((SimpleBillDataManager) repository).getBill(position);
        BillListViewHolder holder;

        // Rows are recycled: a view is inflated and its subviews cached in a BillListViewHolder
        // only when no old view is passed in; otherwise the holder comes from the view's tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.bill_list_item, null);
            holder = new BillListViewHolder(this);
            holder.upGap = (LinearLayout) view.findViewById(R.id.up_gap);
            holder.downGap = (LinearLayout) view.findViewById(R.id.down_gap);
            holder.upLayout = (RelativeLayout) view.findViewById(R.id.up_linearlayout);
            holder.downLayout = (RelativeLayout) view.findViewById(R.id.down_linearlayout);
            holder.emptyContent = (LinearLayout) view.findViewById(R.id.bill_list_empty_content);
            holder.dealTime = (TextView) view.findViewById(R.id.deal_time);
            holder.dealStatus = (TextView) view.findViewById(R.id.deal_status);
            holder.userName = (TextView) view.findViewById(R.id.user_name);
            holder.dealAmount = (AutoResizeTextView) view.findViewById(R.id.deal_amount);
            holder.userLogo = (ImageView) view.findViewById(R.id.user_logo);
            holder.userAccount = (TextView) view.findViewById(R.id.user_account);
            holder.billChildEmpty = (TextView) view.findViewById(R.id.BillChildEmpty);
            view.setTag(holder);
        } else {
            holder = (BillListViewHolder) view.getTag();
        }

        // Both paths set the visibility of the four blocks and the placeholder, because a recycled
        // view may come from a row that was in the other state.
        if (detail != null) {
            holder.upGap.setVisibility(View.VISIBLE);
            holder.downGap.setVisibility(View.VISIBLE);
            holder.upLayout.setVisibility(View.VISIBLE);
            holder.downLayout.setVisibility(View.VISIBLE);
            holder.emptyContent.setVisibility(View.GONE);

            holder.userName.setText(detail.getOppositeName());
            holder.dealAmount.setText(detail.getAmount());
            // reSizeText runs after setText so the text size is fitted to the new amount.
            holder.dealAmount.reSizeText();
            holder.dealTime.setText(detail.getGmtCreateDesc());
            holder.dealStatus.setText(detail.getStatusDesc());
            applyStatusColor(detail, holder.dealStatus);

            // A new listener on each bind replaces the one from the row's earlier use, so a tap
            // reports the detail now shown at this position.
            View.OnClickListener onClickListener = new BillItemClickListener(this, detail);
            holder.upLayout.setOnClickListener(onClickListener);
            holder.downLayout.setOnClickListener(onClickListener);
        } else {
            // A null detail hides both content blocks and their gaps, shows the empty placeholder
            // and switches the row to the empty background.
            holder.upGap.setVisibility(View.GONE);
            holder.downGap.setVisibility(View.GONE);
            holder.upLayout.setVisibility(View.GONE);
            holder.downLayout.setVisibility(View.GONE);
            holder.emptyContent.setVisibility(View.VISIBLE);
            view.setBackgroundResource(R.drawable.empty_list_bg);
        }
        LogCatLog.d(TAG, "Create list item view at position " + position);
        return view;
    }

    /**
     * SUBMIT_SETTLED and WAIT_BUYER_PAY are shown in orange. Any other status is light gray for
     * CASH bills and the bill list sub-item color for the rest. For example, a CASH bill with
     * WAIT_BUYER_PAY is orange, because the status check comes first.
     */
    private void applyStatusColor(BillDetail detail, TextView view) {
        //交易状态
        if (StringUtil.equals(detail.getStatus(), "SUBMIT_SETTLED") || StringUtil.equals(detail.getStatus(), "WAIT_BUYER_PAY")) {
            view.setTextColor(context.getResources().getColor(com.alipay.m.commonui.R.color.colorOrange));
        } else {
            if (detail.getBillType() == BillType.CASH) {
                view.setTextColor(context.getResources().getColor(com.alipay.m.commonui.R.color.colorLightGray));
            } else {
                view.setTextColor(this.context.getResources().getColor(R.color.bill_list_sub_item_text_color));
            }
        }
    }

    public MicroApplicationContext getAppContext() {
        return appContext;
    }

    public void setAppContext(MicroApplicationContext appContext) {
        this.appContext = appContext;
    }

    public BaseBillDataManager getRepository() {
        return repository;
    }

    /**
     * Swaps the data source without refreshing; notifyDataSetChanged, and refreshFooter if the
     * footer should follow the new source, have to be called afterwards.
     */
    public void setRepository(SimpleBillDataManager repository) {
        this.repository = repository;
    }

    public DetailCallback getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(DetailCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public boolean hasMoreData() {
        return repository.isRefreshable();
    }
}
