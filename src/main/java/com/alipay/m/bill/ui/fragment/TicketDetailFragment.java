/*
 * Shows a list of tickets passed as the serializable argument "list" through a
 * RefundDetailViewHolder. The same list is given both to the holder's constructor and to
 * setTickets. Without arguments, only the inflated layout is returned and ticketDetailView stays
 * null.
 */
package com.alipay.m.bill.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.m.bill.R;
import com.alipay.m.bill.ui.view.detail.RefundDetailViewHolder;
import com.alipay.m.common.component.BaseActionBarActivity;
import com.alipay.m.common.component.BaseActionBarFragment;

import java.util.List;

@SuppressLint("ValidFragment")
public class TicketDetailFragment extends BaseActionBarFragment {

    private static final String TAG = "TicketDetailFragment";
    private RefundDetailViewHolder ticketDetailView;

    public TicketDetailFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View detailView = inflater
            .inflate(R.layout.ticket_detail_fragment, container, false);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // The list is used as a raw List and is null when the key is missing; it is passed on
            // unchecked.
            List list = (List) bundle.getSerializable("list");
            ticketDetailView = new RefundDetailViewHolder(
                    (BaseActionBarActivity) getActivity(), detailView, list);
            ticketDetailView.setTickets(list);
        }

        return detailView;
    }

    @Override
    public String getFragmentTitle() {
        return getActivity().getString(R.string.ticket_name);
    }
}
