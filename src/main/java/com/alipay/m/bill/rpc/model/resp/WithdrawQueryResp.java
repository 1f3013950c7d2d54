package com.alipay.m.bill.rpc.model.resp;

import java.util.Collections;
import java.util.List;

public class WithdrawQueryResp extends PaginatorResp {
    /**
     * Collections.emptyList() is immutable, so add or remove on the default throws. Replace the
     * list through the setter instead.
     */
    private List<WithdrawSingleQueryResp> withdrawRecords = Collections.emptyList();

    /**
     * Sets a new withdrawRecords for this WithdrawQueryResp.
     *
     * @param withdrawRecords withdrawRecords to set
     */
    public void setWithdrawRecords(List<WithdrawSingleQueryResp> withdrawRecords) {
        this.withdrawRecords = withdrawRecords;
    }

    /**
     * Returns withdrawRecords for this WithdrawQueryResp.
     *
     * @return withdrawRecords of this WithdrawQueryResp.
     */
    public List<WithdrawSingleQueryResp> getWithdrawRecords() {
        return withdrawRecords;
    }
}
