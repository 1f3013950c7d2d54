/*
 * Turns a trade bill into ordered rows for a detail screen: one list for the order section and one
 * for refund details. Each row is a BillDetailItem with a key name, a display label and a value.
 * Both methods cast the bill to TradeBillDetail, so callers must pass that subtype or a
 * ClassCastException follows.
 */
package com.alipay.m.bill.ui.adapter.billitems;

import com.alipay.m.bill.model.BillDetailItem;
import com.alipay.m.bill.repository.model.BillDetail;
import com.alipay.m.bill.repository.model.TradeBillDetail;
import com.alipay.m.infrastructure.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TradeBillItems {

    /**
     * Builds the rows in a fixed order: a section header, the operator, the memo only when it is
     * non-empty, the creation time and the business number. The list therefore has four or five
     * items, for example four when the memo is empty.
     */
    public static List<BillDetailItem> buildDetailItems(BillDetail bill) {
        List<BillDetailItem> items = new ArrayList<BillDetailItem>();

        // The header row has an empty value, so it acts as a section title rather than a field.
        BillDetailItem title = new BillDetailItem();
        title.setKeyName("summary");
        title.setmKeyDesc("\u8ba2\u5355\u4fe1\u606f");
        title.setValue("");
        items.add(title);

        BillDetailItem operator = new BillDetailItem();
        operator.setKeyName("operatorName");
        operator.setmKeyDesc("\u6536 \u94f6 \u5458");
        operator.setValue(((TradeBillDetail) bill).getOperatorName());
        items.add(operator);

        // Skipping an empty memo keeps a blank line off the screen.
        if (!StringUtil.isEmpty(bill.getMemo())) {
            BillDetailItem memo = new BillDetailItem();
            memo.setKeyName("memo");
            memo.setmKeyDesc("\u5907   \u6ce8");
            memo.setValue(bill.getMemo());
            items.add(memo);
        }

        BillDetailItem createTime = new BillDetailItem();
        createTime.setKeyName("gmtCreateDesc");
        createTime.setmKeyDesc("\u521b\u5efa\u65f6\u95f4");
        createTime.setValue(bill.getGmtCreateDesc());
        items.add(createTime);

        BillDetailItem bizNo = new BillDetailItem();
        bizNo.setKeyName("bizNo");
        bizNo.setmKeyDesc("\u4ea4 \u6613 \u53f7");
        bizNo.setValue(bill.getBizNo());
        items.add(bizNo);

        return items;
    }

    /**
     * Returns an empty list when the refund amount is empty. Otherwise the rows are the refund
     * reason (only when present), then the refund method, then the refund time.
     */
    public static List<BillDetailItem> buildRefundItems(BillDetail bill) {
        List<BillDetailItem> items = new ArrayList<BillDetailItem>();
        if (!StringUtil.isEmpty(((TradeBillDetail) bill).getRefundAmount())) {//有退款信息

            if (!StringUtil.isEmpty(((TradeBillDetail) bill).getRefundMemo())) {//退款原因
                BillDetailItem refundReason = new BillDetailItem();
                refundReason.setKeyName("refundMemo");
                refundReason.setmKeyDesc("\u9000\u6b3e\u539f\u56e0");
                refundReason.setValue(((TradeBillDetail) bill).getRefundMemo());
                items.add(refundReason);
            }

            BillDetailItem refundMode = new BillDetailItem();
            refundMode.setKeyName("refundMethod");
            refundMode.setmKeyDesc("\u9000\u6b3e\u65b9\u5f0f");
            // Joins the payee account and the amount with a space and adds a fixed suffix. For
            // example, account "abc" and amount "12.50" give "abc 12.50" followed by the suffix,
            // and a null account prints as "null".
            refundMode.setValue(
                    ((TradeBillDetail) bill).getPayeeAccount() + " " + ((TradeBillDetail) bill).getRefundAmount() + "\u5143");
            items.add(refundMode);

            BillDetailItem refundTime = new BillDetailItem();
            refundTime.setKeyName("refundDate");
            refundTime.setmKeyDesc("\u521b\u5efa\u65f6\u95f4");
            refundTime.setValue(((TradeBillDetail) bill).getGmtRefundDateDesc());
            items.add(refundTime);
        }

        return items;
    }

}
