package com.alipay.m.bill.loader.result;

import com.alipay.m.bill.repository.model.BillList;
import com.alipay.m.bill.repository.model.BillSummary;
import com.alipay.m.infrastructure.mvc.repository.RepositoryResponse;

/**
 * BillList 返回
 * 
 */
public class BillQueryResult extends RepositoryResponse {
    /**
     * One page of bills plus its statistics; either field may be null when the loader did not set
     * it.
     */
    private BillList billList;
    // 统计结果
    private BillSummary summary;

    /**
     * @return the billList
     */
    public BillList getBillList() {
        return billList;
    }

    /**
     * @param billList the billList to set
     */
    public void setBillList(BillList billList) {
        this.billList = billList;
    }

    /**
     * @return the summary
     */
    public BillSummary getSummary() {
        return summary;
    }

    /**
     * @param summary the summary to set
     */
    public void setSummary(BillSummary summary) {
        this.summary = summary;
    }

    @Override
    public String toString() {
        // Each field prints through its own toString, so a field that was never set shows as
        // "null".
        return "BillQueryResult [ billList=" + billList + ", summary=" + summary + "]";
    }

}
