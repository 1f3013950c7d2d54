/*
 * Shows the refund form for one trade bill passed as the serializable argument "bill".
 * onCreateView builds a RefundController keyed by the bill's biz number. It hands the controller
 * and the inflated view to a BillRefundViewHolder, which displays the bill. Without the argument,
 * the host activity is finished. The title comes from the apply-refund string.
 */
package com.alipay.m.bill.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.m.bill.R;
import com.alipay.m.bill.controller.RefundController;
import com.alipay.m.bill.repository.model.TradeBillDetail;
import com.alipay.m.bill.ui.view.refund.BillRefundViewHolder;
import com.alipay.m.common.component.BaseActionBarActivity;
import com.alipay.m.common.component.BaseActionBarFragment;
import com.alipay.m.common.component.UiDispatcher;

@SuppressLint("ValidFragment")
public class RefundFragment extends BaseActionBarFragment {

    private static final String TAG = "RefundFragment";
    private UiDispatcher uiDispatcher;
    private BillRefundViewHolder detailPresenter;

    public RefundFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View detailView = inflater.inflate(R.layout.bill_refund_fragment, container,
                false);
        Bundle bundle = getArguments();
        TradeBillDetail detail = null;
        // Arguments can be absent, so detail stays null and the else branch runs.
        if (null != bundle) {
            detail = (TradeBillDetail) bundle.getSerializable("bill");
        }
        if (null != detail) {
            // The controller receives only the biz number; the full detail goes to the view
            // holder.
            RefundController controller = new RefundController((BaseActionBarActivity) getActivity(),
                detail.getBizNo());
            detailPresenter = new BillRefundViewHolder(
                    (BaseActionBarActivity) getActivity(), detailView, controller);
            detailPresenter.showDetail(detail);
        } else {
            // The inflated view is still returned after finish is requested.
            this.getActivity().finish();
        }
        return detailView;
    }

    @Override
    public String getFragmentTitle() {
        return getActivity().getString(R.string.apply_refund);
    }
}
