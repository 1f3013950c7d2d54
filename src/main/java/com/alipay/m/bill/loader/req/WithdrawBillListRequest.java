/*
 * Describes one bill list load: the BillType and target group, an optional buyer filter, a date
 * window and paging state. BaseBillDataManager fills one of these per query and hands it to the
 * loader. APPEND requests carry lastBillNo and a page number to continue from. REFRESH requests
 * start at page 1 and set dailyGroup when the target group is DAILY. Every field is a plain
 * mutable property with no validation.
 */
package com.alipay.m.bill.loader.req;

import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.infrastructure.mvc.repository.RepositoryRequest;

import java.util.Date;

public class WithdrawBillListRequest extends RepositoryRequest {

    private BillType billType;

    /**
     * 此参数决定了本次请求的刷新动作。
     */
    private RefreshAction refreshAction;

    /**
     * 目标组。
     */
    private String targetGroup;

    private String operatorId;

    private String buyerId;

    /**
     * Continuation cursor taken from the held data; the managers set it only for APPEND requests
     * and leave it null on refresh.
     */
    private String lastBillNo;
    /**
     * Defaults to 20 items; nothing in the managers shown overrides it.
     */
    private int    pageSize = 20;
    /**
     * Zero until set; the managers set 1 on refresh and the caller's next page on append.
     */
    private int    page;
    /**
     * The window ends may each be left null; nothing here checks that startDate precedes endDate.
     */
    private Date   startDate;
    private Date   endDate;
    /**
     * The managers set this only for refresh requests whose target group is exactly "DAILY".
     */
    private boolean dailyGroup;
    public BillType getBillType() {
        return billType;
    }

    public void setBillType(BillType billType) {
        this.billType = billType;
    }

    /**
     * @return the refreshAction
     */
    public RefreshAction getRefreshAction() {
        return refreshAction;
    }

    /**
     * @param refreshAction
     *            the refreshAction to set
     */
    public void setRefreshAction(RefreshAction refreshAction) {
        this.refreshAction = refreshAction;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getTargetGroup() {
        return targetGroup;
    }

    public void setTargetGroup(String targetGroup) {
        this.targetGroup = targetGroup;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getLastBillNo() {
        return lastBillNo;
    }

    public void setLastBillNo(String lastBillNo) {
        this.lastBillNo = lastBillNo;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public boolean isDailyGroup() {
        return dailyGroup;
    }

    public void setDailyGroup(boolean dailyGroup) {
        this.dailyGroup = dailyGroup;
    }

    @Override
    public String toString() {
        return "BillListQueryRequest [billType=" + billType + ", refreshAction=" + refreshAction + ", targetGroup=" + targetGroup
                + ", operatorId=" + operatorId + ", buyerId=" + buyerId + ", lastBillNo=" + lastBillNo + ", pageSize=" + pageSize
                + ", page=" + page + ", startDate=" + startDate + ", endDate=" + endDate + "]";
    }

}
