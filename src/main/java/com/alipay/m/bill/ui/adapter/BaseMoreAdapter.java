/*
 * Base list adapter that keeps a load-more footer under a ListView. The constructor inflates a
 * footer whose layout depends on whether the repository's bill type is CASH, gives it a
 * FooterClickListener and attaches it. showLoading, showError and showNoMore switch the footer
 * between a progress bar and a text row. The retryable flag that showError sets is read by the
 * click listener and passed to the LoadMoreListener. Subclasses supply hasMoreData, which
 * refreshFooter uses to add or remove the footer.
 */
package com.alipay.m.bill.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.m.bill.R;
import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.repository.BaseBillDataManager;
import com.alipay.m.infrastructure.AlipayMerchantApplication;
import com.alipay.m.infrastructure.utils.StringUtil;
import com.alipay.m.login.extservice.LoginExtService;

public abstract class BaseMoreAdapter extends BaseAdapter {
    private static final String TAG = "BaseMoreAdapter";

    protected Context context;
    protected BaseBillDataManager repository;
    protected ListView listView;
    protected View footerView;
    protected boolean footerAttached;
    protected LoadMoreListener listener;
    /**
     * Package-private so FooterClickListener can pass it to onRefresh; only showError changes it,
     * so it keeps the value given with the last error.
     */
    boolean retryable = false;

    /**
     * Looked up once when the adapter is built; showNoMore reads the current operator's customer
     * type from it.
     */
    private LoginExtService loginService = (LoginExtService) AlipayMerchantApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(LoginExtService.class.getName());

    protected BaseMoreAdapter(Context context, ListView listView, BaseBillDataManager repository) {
        this.context = context;
        this.listView = listView;
        this.repository = repository;
        // Runs from the constructor, so repository must be assigned first, because initFooter
        // reads its bill type.
        initFooter();
    }

    protected void initFooter() {
        // CASH bills use the outlist layout and every other type uses the list layout; the show
        // methods look up list_more_fail, list_more_loading and list_more_text in whichever one is
        // chosen.
        if (StringUtil.equals(BillType.CASH.name(), repository.getBillType())) {
            footerView = LayoutInflater.from(context).inflate(R.layout.outlist_bill_more, null);
        } else {
            footerView = LayoutInflater.from(context).inflate(R.layout.list_bill_more, null);
        }

        footerView.setOnClickListener(new FooterClickListener(this));
        addFooter();
    }

    protected abstract boolean hasMoreData();

    /**
     * Shows an empty-result message in the text row and makes the footer unclickable, so taps stop
     * reaching the listener. The text depends on bill type and on whether the customer type is
     * "1". For example, CASH with type "1" gives no_bill_tip_m, and a non-CASH type with "2" gives
     * no_bill_tip_p_search.
     */
    public void showNoMore() {
        View reloadButton = footerView.findViewById(R.id.list_more_fail);
        View reloadProgressBar = footerView.findViewById(R.id.list_more_loading);
        TextView textView = (TextView) reloadButton.findViewById(R.id.list_more_text);
        //流水如果显示为空分两种情况，1 流水为空无内容 2 流水结果为空
        if (StringUtil.equals(BillType.CASH.name(), repository.getBillType())) {
            //流水为空情况
            if (StringUtil.equals(loginService.getCurrentOperator().getCustomerType(), "1")) {
                textView.setText(context.getResources().getString(R.string.no_bill_tip_m));
            } else {
                textView.setText(context.getResources().getString(R.string.no_bill_tip_p));
            }
        } else {
            //流水查询结果为空情况
            if (StringUtil.equals(loginService.getCurrentOperator().getCustomerType(), "1")) {
                textView.setText(context.getResources().getString(R.string.no_bill_tip_m_search));
            } else {
                textView.setText(context.getResources().getString(R.string.no_bill_tip_p_search));
            }
        }
        reloadButton.setVisibility(View.VISIBLE);
        reloadProgressBar.setVisibility(View.INVISIBLE);
        footerView.setClickable(false);
    }

    /**
     * Puts the error text in the footer and makes it clickable again, so a tap starts another
     * load; retryable is kept for that tap and handed to onRefresh.
     */
    public void showError(boolean retryable, String error) {
        View reloadButton = footerView.findViewById(R.id.list_more_fail);
        View reloadProgressBar = footerView.findViewById(R.id.list_more_loading);
        TextView textView = (TextView) reloadButton.findViewById(R.id.list_more_text);
        textView.setText(error);
        reloadButton.setVisibility(View.VISIBLE);
        reloadProgressBar.setVisibility(View.INVISIBLE);
        footerView.setClickable(true);
        this.retryable = retryable;
    }

    /**
     * Clickability is left as it was, so a footer made unclickable by showNoMore stays
     * unclickable.
     */
    public void showLoading() {
        View reloadButton = footerView.findViewById(R.id.list_more_fail);
        View reloadProgressBar = footerView.findViewById(R.id.list_more_loading);
        reloadButton.setVisibility(View.INVISIBLE);
        reloadProgressBar.setVisibility(View.VISIBLE);
    }

    public void removeFooter() {
        listView.removeFooterView(footerView);
        footerAttached = false;
    }

    public void addFooter() {
        // Removing first means an already attached footer is not added a second time.
        removeFooter();
        listView.addFooterView(footerView);
        footerAttached = true;
    }

    @Override
    public void notifyDataSetChanged() {
        // Re-attaches a footer that refreshFooter removed whenever the data changes, so the footer
        // comes back even while hasMoreData is false, until refreshFooter runs again.
        if (!footerAttached) {
            addFooter();
        }
        super.notifyDataSetChanged();
    }

    /**
     * Call after the repository's data changes; when more data exists and the footer is already
     * attached, nothing changes.
     */
    public void refreshFooter() {
        // The footer is added when more data exists and it is detached, and removed when no more
        // data exists.
        if (hasMoreData() && !footerAttached) {
            addFooter();
        } else if (!hasMoreData()) {
            removeFooter();
        }
    }


    public LoadMoreListener getListener() {
        return listener;
    }

    public void setListener(LoadMoreListener listener) {
        this.listener = listener;
    }
}
