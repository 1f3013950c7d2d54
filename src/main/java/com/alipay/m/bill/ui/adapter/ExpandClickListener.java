package com.alipay.m.bill.ui.adapter;

import android.view.View;

import com.alipay.m.bill.ui.view.state.list.FreshBillListState;

/**
 * Click handler that holds one adapter and the view whose retry button it sets up again.
 */
class ExpandClickListener implements View.OnClickListener {
     final ExpandableCommissionListMoreAdapter adapter;
    View view;

      public ExpandClickListener(ExpandableCommissionListMoreAdapter adapter, View view) {
         this.adapter = adapter;
      this.view = view;
      }

      @Override
      public void onClick(View clicked) {
         // The list is reloaded through FreshBillListState before the retry button on the
         // stored view is set up again with true.
         FreshBillListState.getInstance().changeState();
      this.adapter.setupRetryButton(this.view, true);
      }
   }
