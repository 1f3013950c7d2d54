/*
 * Manages one flat, unpaged-into-groups bill list under the SEARCH group name, held in a
 * SimpleBillDataHolder. searchByPayer and reset request page 1 up to the current time, and
 * loadNextPage continues from the holder's cursor. handleResult replaces the held list or appends
 * to it. The payer remembered from the last search is reused by reset and loadNextPage.
 */
package com.alipay.m.bill.repository;

import com.alipay.m.bill.loader.BillLoader;
import com.alipay.m.bill.loader.req.WithdrawBillListRequest;
import com.alipay.m.bill.loader.result.BillQueryResult;
import com.alipay.m.bill.model.BillGroupNameEnum;
import com.alipay.m.bill.repository.model.BillDetail;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.Date;

/**
 * 单个列表的账单数据管理器
 */
public class SimpleBillDataManager extends BaseBillDataManager {
    private static final String TAG = "SimpleBillDataManager";

    /**
     * Payer filter from the last searchByPayer call; it stays null until a search sets it.
     */
    private String payer;
    private SimpleBillDataHolder billHolder = new SimpleBillDataHolder();

    public SimpleBillDataManager(BillLoader billLoader) {
        super(billLoader);
    }

    @Override
    public boolean isRefreshable() {
        // Refreshable exactly while the last handled page reported a next page.
        return billHolder.hasNext();
    }

    @Override
    public void handleResult(WithdrawBillListRequest request, BillQueryResult result, boolean isAppended) {
        super.handleResult(request, result, isAppended);
        // Append results add to the held bills, and non-append results replace them.
        if (isAppended) {
            billHolder.appendBillList(result.getBillList());
        } else {
            billHolder.replaceBillList(result.getBillList());
        }
    }

    public BillDetail getBill(int position) {
        return billHolder.getBill(position);
    }

    public int getBillCount() {
        return billHolder.getBillCount();
    }

    /**
     * 按照付款方查询账务数据
     *
     * @param payer
     */
    public void searchByPayer(String payer) {
        LogCatLog.d(TAG, "searchBillListByPayer");
        this.endDate = new Date();
        requestBillList(billType, BillGroupNameEnum.SEARCH.name(), startDate, endDate, 1, null, payer, false);
        // The payer is stored after the request is sent, so it affects only later reset and
        // loadNextPage calls.
        this.payer = payer;
    }

    @Override
    public boolean isLoadable() {
        return false;
    }

    @Override
    public void loadNextPage() {
        // Sends the holder's cursor; with no bills held this is page 1 with an empty lastBillNo.
        requestBillList(billType, BillGroupNameEnum.SEARCH.name(), startDate, endDate, billHolder.getNextPage(),
            billHolder.getLastBillNo(), payer, true);
    }

    @Override
    public void clearData() {
        billHolder.clearBills();
    }

    @Override
    public void reset() {
        LogCatLog.d(TAG, "requestLatestBill");
        // Moves endDate to now and requests page 1 again, keeping the stored payer filter.
        this.endDate = new Date();
        requestBillList(billType, BillGroupNameEnum.SEARCH.name(), startDate, endDate, 1, null, payer, false);
    }

}
