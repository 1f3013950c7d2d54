/*
 * Holds one trade from a trade query behind plain getters and setters that store values as given,
 * with no checks or conversion. It covers ids, status code and text, seller, buyer and operator
 * details, string amounts and dates, refund state, vouchers and a UI flag object, on top of
 * BaseRespVO's result fields. Deprecated accessors keep older fields next to their replacements in
 * separate storage, so filling one side leaves the other unset.
 */
package com.alipay.m.bill.rpc.model.resp;

import com.alipay.m.bill.rpc.model.base.BaseRespVO;
import com.alipay.m.bill.rpc.model.element.TicketModel;
import com.alipay.m.bill.rpc.model.element.TradeQueryUI;

import java.util.List;

public class TradeQueryResp extends BaseRespVO {
    /**
     * Java serialization checks this id on read; keeping it fixed lets data written before a field
     * change still load, with new fields left at their defaults.
     */
    private static final long serialVersionUID = -5925866684841662788L;

    /**
     * Trade numbers, under the same names as in BillItemVO.
     */
    private String             tradeNo;
    private String             outTradeNo;
    /**
     * Status code; statusDesc holds the display text separately, and the deprecated tradeStatus is
     * a third field, so setting one never updates the others.
     */
    private String             bizTradeStatus;
    /**
     * Seller login id, account number and name; BillItemVO has no matching fields.
     */
    private String             sellerLoginId;
    private String             sellerAccountNo;
    private String             sellerName;
    private String             buyerLogonId;
    private String             buyerAccountNo;
    private String             buyerName;
    /**
     * Amounts are strings, so any sum or comparison must parse them first; a null or empty value
     * fails a numeric parse.
     */
    private String             totalAmount;
    private String             realAmount;
    private String             preferenceAmount;
    /**
     * Payment time as text, while BillItemVO keeps gmtPay as a Date plus gmtPayDesc, so copying
     * across needs a formatting step.
     */
    private String             payDate;
    private String             operatorId;
    private String             operatorAccountNo;
    private String             operatorName;
    private String             goodsMemo;
    private String             merchantCardNo;
    /**
     * Amount already refunded, a string like the other amounts; refundDateDesc keeps only the text
     * form of the refund time.
     */
    private String             tradeRefundAmount;
    private String             refundDateDesc;
    /**
     * Primitive boolean, so an unset value reads false; nothing here checks it against
     * refundableAmount, and the two are set independently.
     */
    private boolean            refundable;
    private String             statusDesc;
    private String             refundableAmount;

    /**
     * 代金券列表，可能没有
     */
    private List<TicketModel>  tickets;

    /**
     * Creation time as raw text and as display text; unlike BillItemVO and
     * WithdrawSingleQueryResp, no Date form is kept.
     */
    private String             createDate;
    private String             createDateDesc;

    /**
     * 详细列表UI需要的数据
     */
    private TradeQueryUI tradeQueryUI = new TradeQueryUI();

    /**
     * Never null unless setTradeQueryUI is given null, since the field is created with each
     * instance.
     */
    public TradeQueryUI getTradeQueryUI() {
        return tradeQueryUI;
    }

    public void setTradeQueryUI(TradeQueryUI tradeQueryUI) {
        this.tradeQueryUI = tradeQueryUI;
    }

    public String getBizTradeStatus() {
        return bizTradeStatus;
    }

    public void setBizTradeStatus(String bizTradeStatus) {
        this.bizTradeStatus = bizTradeStatus;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getPreferenceAmount() {
        return preferenceAmount;
    }

    public void setPreferenceAmount(String preferenceAmount) {
        this.preferenceAmount = preferenceAmount;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later changes to that list show through
     * getTickets.
     */
    public void setTickets(List<TicketModel> tickets) {
        this.tickets = tickets;
    }

    /**
     * Null until setTickets runs, so callers check before iterating.
     */
    public List<TicketModel> getTickets() {
        return tickets;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getSellerLoginId() {
        return sellerLoginId;
    }

    public void setSellerLoginId(String sellerLoginId) {
        this.sellerLoginId = sellerLoginId;
    }

    public String getSellerAccountNo() {
        return sellerAccountNo;
    }

    public void setSellerAccountNo(String sellerAccountNo) {
        this.sellerAccountNo = sellerAccountNo;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getBuyerLogonId() {
        return buyerLogonId;
    }

    public void setBuyerLogonId(String buyerLogonId) {
        this.buyerLogonId = buyerLogonId;
    }

    public String getBuyerAccountNo() {
        return buyerAccountNo;
    }

    public void setBuyerAccountNo(String buyerAccountNo) {
        this.buyerAccountNo = buyerAccountNo;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    /**
     * @deprecated 请用totalAmount代替
     */
    @Deprecated
    public String getAmount() {
        // Reads only the deprecated amount field and never falls back to totalAmount, so it
        // returns null when only setTotalAmount was used.
        return amount;
    }

    /**
     * @deprecated 请用totalAmount代替
     */
    @Deprecated
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * @deprecated 请用totalAmount代替
     */
    @Deprecated
    private String amount;

    /**
     * Returns the deprecated tradeStatus field only, never bizTradeStatus.
     */
    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    /**
     * @deprecated 请用bizTradeStatus代替
     */
    @Deprecated
    private String tradeStatus;

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateDateDesc() {
        return createDateDesc;
    }

    public void setCreateDateDesc(String createDateDesc) {
        this.createDateDesc = createDateDesc;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorAccountNo() {
        return operatorAccountNo;
    }

    public void setOperatorAccountNo(String operatorAccountNo) {
        this.operatorAccountNo = operatorAccountNo;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getGoodsMemo() {
        return goodsMemo;
    }

    public void setGoodsMemo(String goodsMemo) {
        this.goodsMemo = goodsMemo;
    }

    public String getTradeRefundAmount() {
        return tradeRefundAmount;
    }

    public void setTradeRefundAmount(String tradeRefundAmount) {
        this.tradeRefundAmount = tradeRefundAmount;
    }

    public String getRefundDateDesc() {
        return refundDateDesc;
    }

    public void setRefundDateDesc(String refundDateDesc) {
        this.refundDateDesc = refundDateDesc;
    }

    public boolean isRefundable() {
        return refundable;
    }

    public void setRefundable(boolean refundable) {
        this.refundable = refundable;
    }

    public String getRefundableAmount() {
        return refundableAmount;
    }

    public void setRefundableAmount(String refundableAmount) {
        this.refundableAmount = refundableAmount;
    }

    public String getMerchantCardNo() {
        return merchantCardNo;
    }

    public void setMerchantCardNo(String merchantCardNo) {
        this.merchantCardNo = merchantCardNo;
    }

    /**
     * @deprecated 请用tickets关联的字段TicketModel的ticketName代替
     */
    @Deprecated
    public String getTicketName() {
        // Reads only the standalone ticketName field, not any TicketModel in tickets, so it stays
        // null unless setTicketName was called.
        return ticketName;
    }

    @Deprecated
    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    @Deprecated
    private String ticketName;

    /**
     * @deprecated 请用tickets关联的字段TicketModel的ticketAmount代替
     */
    @Deprecated
    public String getTicketAmount() {
        // Reads only the standalone ticketAmount field; amounts inside tickets are neither summed
        // nor copied here.
        return ticketAmount;
    }

    /**
     * @deprecated 请用tickets关联的字段TicketModel的ticketAmount代替
     */
    @Deprecated
    public void setTicketAmount(String ticketAmount) {
        this.ticketAmount = ticketAmount;
    }

    @Deprecated
    private String ticketAmount;
}
