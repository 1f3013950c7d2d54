package com.alipay.m.bill.rpc.model.resp;

import com.alipay.m.bill.rpc.model.base.BaseRespVO;

import java.util.Date;

/**
 * One withdrawal record. amount and chargeFee are strings, and createDate is a Date with display
 * text in createDateDesc. No field has a default, so every getter may return null.
 */
public class WithdrawSingleQueryResp extends BaseRespVO {
    private String instructionId;
    private String cardNo;
    private String instId;
    private String instName;
    private String amount;
    private String chargeFee;
    private String arriveInfo;
    private String statusCode;
    private String statusDesc;
    private String createDateDesc;
    private String instAccountName;
    private Date createDate;

    /**
     * Sets a new cardNo for this WithdrawSingleQueryResp.
     *
     * @param cardNo cardNo to set
     */
    public void setCardNo(String cardNo) {
        // Stored exactly as given. No masking or format check happens here.
        this.cardNo = cardNo;
    }

    /**
     * Returns cardNo for this WithdrawSingleQueryResp.
     *
     * @return cardNo of this WithdrawSingleQueryResp.
     */
    public String getCardNo() {
        return cardNo;
    }

    /**
     * Sets a new instId for this WithdrawSingleQueryResp.
     *
     * @param instId instId to set
     */
    public void setInstId(String instId) {
        this.instId = instId;
    }

    /**
     * Returns instId for this WithdrawSingleQueryResp.
     *
     * @return instId of this WithdrawSingleQueryResp.
     */
    public String getInstId() {
        return instId;
    }

    /**
     * Sets a new instName for this WithdrawSingleQueryResp.
     *
     * @param instName instName to set
     */
    public void setInstName(String instName) {
        this.instName = instName;
    }

    /**
     * Returns instName for this WithdrawSingleQueryResp.
     *
     * @return instName of this WithdrawSingleQueryResp.
     */
    public String getInstName() {
        return instName;
    }

    /**
     * Sets a new amount for this WithdrawSingleQueryResp.
     *
     * @param amount amount to set
     */
    public void setAmount(String amount) {
        // amount and chargeFee are separate strings. Nothing here derives one from the other or
        // checks their format.
        this.amount = amount;
    }

    /**
     * Returns amount for this WithdrawSingleQueryResp.
     *
     * @return amount of this WithdrawSingleQueryResp.
     */
    public String getAmount() {
        return amount;
    }

    /**
     * Sets a new chargeFee for this WithdrawSingleQueryResp.
     *
     * @param chargeFee chargeFee to set
     */
    public void setChargeFee(String chargeFee) {
        this.chargeFee = chargeFee;
    }

    /**
     * Returns chargeFee for this WithdrawSingleQueryResp.
     *
     * @return chargeFee of this WithdrawSingleQueryResp.
     */
    public String getChargeFee() {
        return chargeFee;
    }

    /**
     * Sets a new arriveInfo for this WithdrawSingleQueryResp.
     *
     * @param arriveInfo arriveInfo to set
     */
    public void setArriveInfo(String arriveInfo) {
        this.arriveInfo = arriveInfo;
    }

    /**
     * Returns arriveInfo for this WithdrawSingleQueryResp.
     *
     * @return arriveInfo of this WithdrawSingleQueryResp.
     */
    public String getArriveInfo() {
        return arriveInfo;
    }

    /**
     * Sets a new statusCode for this WithdrawSingleQueryResp.
     *
     * @param statusCode statusCode to set
     */
    public void setStatusCode(String statusCode) {
        // statusCode and statusDesc are set separately. Nothing here keeps the text matching the
        // code.
        this.statusCode = statusCode;
    }

    /**
     * Returns statusCode for this WithdrawSingleQueryResp.
     *
     * @return statusCode of this WithdrawSingleQueryResp.
     */
    public String getStatusCode() {
        return statusCode;
    }

    /**
     * Sets a new statusDesc for this WithdrawSingleQueryResp.
     *
     * @param statusDesc statusDesc to set
     */
    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    /**
     * Returns statusDesc for this WithdrawSingleQueryResp.
     *
     * @return statusDesc of this WithdrawSingleQueryResp.
     */
    public String getStatusDesc() {
        return statusDesc;
    }

    /**
     * Sets a new createDate for this WithdrawSingleQueryResp.
     *
     * @param createDate createDate to set
     */
    public void setCreateDate(Date createDate) {
        // Stores the caller's Date object itself, so later changes to that object show through
        // getCreateDate.
        this.createDate = createDate;
    }

    /**
     * Returns createDate for this WithdrawSingleQueryResp.
     *
     * @return createDate of this WithdrawSingleQueryResp.
     */
    public Date getCreateDate() {
        // Returns the stored Date itself, so a caller that modifies it changes this record.
        return createDate;
    }

    /**
     * Sets a new instructionId for this WithdrawSingleQueryResp.
     *
     * @param instructionId instructionId to set
     */
    public void setInstructionId(String instructionId) {
        // Stored as given. Nothing here checks that it is set or unique across records.
        this.instructionId = instructionId;
    }

    /**
     * Returns instructionId for this WithdrawSingleQueryResp.
     *
     * @return instructionId of this WithdrawSingleQueryResp.
     */
    public String getInstructionId() {
        return instructionId;
    }

    /**
     * Sets a new createDateDesc for this WithdrawSingleQueryResp.
     *
     * @param createDateDesc createDateDesc to set
     */
    public void setCreateDateDesc(String createDateDesc) {
        this.createDateDesc = createDateDesc;
    }

    /**
     * Returns createDateDesc for this WithdrawSingleQueryResp.
     *
     * @return createDateDesc of this WithdrawSingleQueryResp.
     */
    public String getCreateDateDesc() {
        return createDateDesc;
    }

    /**
     * instAccountName is a plain pass-through like the other accessors, and it is null unless set.
     */
    public String getInstAccountName() {
        return instAccountName;
    }

    public void setInstAccountName(String instAccountName) {
        this.instAccountName = instAccountName;
    }
}
