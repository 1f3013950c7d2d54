/*
 * Tags a TextView with a kind that applyBizStatusColor reads to choose which trade statuses
 * recolour it.
 */
package com.alipay.m.bill.ui.adapter;

	class StatusTag {
		public static final int KIND_SUCCESS = 0;
        public static final int KIND_FAILURE = 1;
        final GroupedBillListAdapter adapter;
        public final int kind;

		public StatusTag(GroupedBillListAdapter adapter, int kind) {
			this.adapter = adapter;
			this.kind = kind;
		}
    }
