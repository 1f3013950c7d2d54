package com.alipay.m.bill.loader.result;

import com.alipay.m.bill.repository.model.BillDetail;
import com.alipay.m.infrastructure.mvc.repository.RepositoryResponse;

/**
 * BillDetail repository 返回。
 * 
 */
public class BillDetailResponse extends RepositoryResponse{

    /**
     * The bill returned by the repository; it stays null until setBillDetail is called.
     */
    private BillDetail billDetail;

    /**
     * @return the billDetail
     */
    public BillDetail getBillDetail() {
        return billDetail;
    }

    /**
     * @param billDetail the billDetail to set
     */
    public void setBillDetail(BillDetail billDetail) {
        this.billDetail = billDetail;
    }

}
