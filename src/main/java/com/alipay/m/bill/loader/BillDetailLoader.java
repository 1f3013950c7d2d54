/*
 * Loader for bill detail data, with the trade detail and withdraw detail repositories as its
 * processors, tried in that order for each request list.
 */
package com.alipay.m.bill.loader;

import com.alipay.m.bill.repository.TradeDetailRepository;
import com.alipay.m.bill.repository.WithdrawDetailRepository;

public class BillDetailLoader extends BaseDataLoader {

    private static final String logTag = "BillDetailLoader";

    @Override
    protected void registerProcessors() {
        addProcessor(TradeDetailRepository.getInstance());
        addProcessor(WithdrawDetailRepository.getInstance());
    }

}
