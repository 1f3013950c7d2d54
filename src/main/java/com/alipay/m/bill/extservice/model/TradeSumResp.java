/*
 * Holds the summary totals returned by BillExtService.queryTradeSum: overall, successful and
 * refunded counts and amounts, voucher totals, and a flag for whether a receipt exists. Counts are
 * ints while amounts are kept as Strings, so no arithmetic or rounding happens here, and callers
 * must parse amounts themselves.
 */
package com.alipay.m.bill.extservice.model;

import com.alipay.m.commonbiz.rpc.mappprod.model.BaseRespVO;

public class TradeSumResp extends BaseRespVO{

    /**
     * A fixed serialVersionUID keeps serialized instances compatible across field changes;
     * changing the value makes earlier serialized data unreadable.
     */
    private static final long serialVersionUID = 135761233844627636L;

    /**
     * 总笔数
     */
    private int totalCount;

    /**
     * 总金额
     */
    private String totalAmount;

    /**
     * 成功笔数
     */
    private int successCount;

    /**
     * 成功金额
     */
    private String successAmount;

    /**
     * 退款笔数
     */
    private int refundCount;

    /**
     * 退款金额
     */
    private String refundAmount;


    /**
     * 代金券总笔数
     */
    private int totalTicketCount;

    /**
     * 代金券总金额
     */
    private String totalTicketAmount;

    /**
     * 小票是否存在
     */
    private boolean ticketExist;

    /**
     * The voucher and receipt accessors, like the others below, only store and return values with
     * no checks.
     */
    public void setTotalTicketCount(int totalTicketCount) {
        this.totalTicketCount = totalTicketCount;
    }

    public int getTotalTicketCount() {
        return totalTicketCount;
    }

    public void setTotalTicketAmount(String totalTicketAmount) {
        this.totalTicketAmount = totalTicketAmount;
    }

    public String getTotalTicketAmount() {
        return totalTicketAmount;
    }

    public void setTicketExist(boolean ticketExist) {
        this.ticketExist = ticketExist;
    }

    public boolean isTicketExist() {
        return ticketExist;
    }



    /**
     * A field that is never set reads as the Java default: 0 for counts, false for the flag and
     * null for amounts.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getSuccessAmount() {
        return successAmount;
    }

    public void setSuccessAmount(String successAmount) {
        this.successAmount = successAmount;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public int getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(int refundCount) {
        this.refundCount = refundCount;
    }
}
