/*
 * Handles a click on a bill row. For the first five rows of group 0 and the first three rows of
 * group 1, it writes a click log using the adapter's matching id and label arrays. It then hands
 * the row's BillDetail to the adapter's detailListener if one is set. Positions are fixed when the
 * listener is built, and getChildItemView builds a new one on every bind.
 */
package com.alipay.m.bill.ui.adapter;

import android.view.View;

import com.alipay.m.bill.MetaInfo;
import com.alipay.m.bill.repository.model.BillDetail;
import com.alipay.m.infrastructure.monitor.MonitorLogAgent;

	  class ChildClickListener implements View.OnClickListener {
		
		final int groupPosition;
        final int childPosition;
        final BillDetail detail;

		final GroupedBillListAdapter adapter;

		ChildClickListener(GroupedBillListAdapter adapter,
				int groupPosition, int childPosition, BillDetail detail) {
			this.adapter = adapter;
			this.groupPosition = groupPosition;
			this.childPosition = childPosition;
			this.detail = detail;
		}

        @Override
        public void onClick(View v) {

            if (groupPosition == 0) {
            	// The bound of 5 matches the five entries in complimentaryIds and
            	// complimentaryLabels; a row at childPosition 5 or later logs nothing instead of
            	// indexing past the arrays.
            	if(childPosition < 5){             		
	                MonitorLogAgent.writeClickLog(
	                        MetaInfo.getBillAppId(), 
	                        "0005billDetailActivity", 
	                        "0005billGroupedBillFragment",
	                        adapter.complimentaryIds[childPosition], 
	                        adapter.complimentaryLabels[childPosition]);
            	}
            } else if(1 == groupPosition) {
            	// The bound of 3 matches the three entries in recentItemIds and recentLabels;
            	// other groups never log.
            	if(childPosition < 3){ 
	                MonitorLogAgent.writeClickLog(
	                        MetaInfo.getBillAppId(), 
	                        "0005billDetailActivity", 
	                        "0005billGroupedBillFragment",
	                        adapter.recentItemIds[childPosition], 
	                        adapter.recentLabels[childPosition]);
            	}
            }
            
            // Runs for every clicked row, logged or not; with no listener set the click has no
            // further effect.
            if (adapter.detailListener != null) {
				adapter.detailListener.onDetailLoaded(detail);
			}
        }
    }
