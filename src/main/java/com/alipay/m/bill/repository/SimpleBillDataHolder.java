/*
 * Holds one BillList that collects pages of bills for a single flat list. appendBillList adds the
 * new page's bills and overwrites the paging cursor (endTime, hasNext, lastBillNo, nextPage,
 * pageNum) with the new page's values. replaceBillList clears the bills first, then does the same.
 * While no bills are held, getNextPage and getLastBillNo return 1 and "" so the next request
 * starts from the first page.
 */
package com.alipay.m.bill.repository;

import com.alipay.m.bill.repository.model.BillDetail;
import com.alipay.m.bill.repository.model.BillList;

public class SimpleBillDataHolder {
    private static final String TAG = "SimpleBillDataHolder";

    private BillList billList = new BillList();

    public int getNextPage() {
        // An empty or null bill list means page 1; otherwise the nextPage stored from the last
        // page applies.
        return billList.getBills() == null || billList.getBills().size() == 0 ? 1 : billList.getNextPage();
    }

    public String getLastBillNo() {
        return billList.getBills() == null || billList.getBills().size() == 0 ? "" : billList.getLastBillNo();
    }

    public void appendBillList(BillList newList) {
        billList.addBillList(newList.getBills());
        billList.setEndTime(newList.getEndTime());
        billList.setHasNext(newList.isHasNext());
        billList.setLastBillNo(newList.getLastBillNo());
        billList.setNextPage(newList.getNextPage());
        billList.setPageNum(newList.getPageNum());
    }

    public void replaceBillList(BillList newList) {
        // Clears the existing bill list in place before copying the new page into it; startTime is
        // not copied by either append or replace.
        clearBills();
        billList.addBillList(newList.getBills());
        billList.setEndTime(newList.getEndTime());
        billList.setHasNext(newList.isHasNext());
        billList.setLastBillNo(newList.getLastBillNo());
        billList.setNextPage(newList.getNextPage());
        billList.setPageNum(newList.getPageNum());
    }

    public synchronized void clearBills() {
        if (billList.getBills() != null && billList.getBills().size() > 0) {
            billList.getBills().clear();
        }
    }

    public BillDetail getBill(int position) {
        // No range check: a position outside the held bills, or a null bill list, throws.
        return this.billList.getBills().get(position);
    }

    public int getBillCount() {
        return this.billList.getBills() == null ? 0 : this.billList.getBills().size();
    }

    public boolean hasNext() {
        return this.billList.isHasNext();
    }

}
