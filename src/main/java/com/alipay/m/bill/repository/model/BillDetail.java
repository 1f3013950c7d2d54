/*
 * Serializable holder for the fields of one bill, used as the base of the trade and withdrawal
 * detail types. Repositories fill it only through setters, and nothing is computed from other
 * fields. tradeQueryUI starts as a new object, gmtCreate as 0, and every other reference field as
 * null. toString prints the shared fields but omits the trade UI, tickets, the three amount
 * strings, the merchant card number and the ticket name and amount.
 */
package com.alipay.m.bill.repository.model;

import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.rpc.model.element.TicketModel;
import com.alipay.m.bill.rpc.model.element.TradeQueryUI;

import java.io.Serializable;
import java.util.List;

public class BillDetail implements Serializable {

	/**
	 * Starts non-null, so getTradeQueryUI needs no prior setup; the setter can still replace it
	 * with null.
	 */
	private TradeQueryUI tradeQueryUI = new TradeQueryUI();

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

	/**
	 * Kept apart from status and statusDesc; of the fields declared here, only this one is
	 * included in toString.
	 */
	private String bizTradeStatus;
	private List<TicketModel> tickets;

	/**
	 * The three amounts are plain strings stored as given; no arithmetic or parsing happens in
	 * this class.
	 */
	private String totalAmount;
	private String realAmount;
	private String preferenceAmount;

	public List<TicketModel> getTickets() {
		return tickets;
	}

	public void setTickets(List<TicketModel> tickets) {
		this.tickets = tickets;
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
	 * Protected, so subclasses such as TradeBillDetail read these fields directly, for example in
	 * their toString.
	 */
	protected BillType billType;

	/**
	 * The withdrawal repositories store the instruction id here.
	 */
	protected String bizNo;

	protected String goodTitle;

	protected String memo;

	/**
	 * Deprecated, yet both withdrawal repositories still fill it through setAmount with the
	 * service's amount.
	 */
	@Deprecated
	protected String amount;

	/**
	 * Milliseconds from Date.getTime when set by the list repository; the detail repository never
	 * sets it, so it stays 0 there.
	 */
	protected long gmtCreate;

	/**
	 * A display string stored independently of gmtCreate; nothing keeps the two in step.
	 */
	protected String gmtCreateDesc;

	protected String gmtLastModifyDesc;

	protected String oppositeUserid;

	protected String oppositeName;

	protected String oppositeLogonId;

	/**
	 * The withdrawal repositories put the service's status code here and its text into statusDesc.
	 */
	protected String status;

	protected String statusDesc;

	/**
	 * Filled from the charge fee by the withdrawal detail repository.
	 */
	protected String serviceFee;
	
	private String merchantCardNo; //商家卡号
	
    /**
     * The ticket name and amount fields are deprecated, but their accessors remain and neither
     * field appears in toString.
     */
    @Deprecated
    private String ticketName;

    @Deprecated
    private String ticketAmount;

	public BillType getBillType() {
		return billType;
	}

	public void setBillType(BillType billType) {
		this.billType = billType;
	}

	public String getBizNo() {
		return bizNo;
	}

	public void setBizNo(String bizNo) {
		this.bizNo = bizNo;
	}

	public String getGoodTitle() {
		return goodTitle;
	}

	public void setGoodTitle(String goodTitle) {
		this.goodTitle = goodTitle;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public long getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(long gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getGmtCreateDesc() {
		return gmtCreateDesc;
	}

	public void setGmtCreateDesc(String gmtCreateDesc) {
		this.gmtCreateDesc = gmtCreateDesc;
	}

	public String getGmtLastModifyDesc() {
		return gmtLastModifyDesc;
	}

	public void setGmtLastModifyDesc(String gmtLastModifyDesc) {
		this.gmtLastModifyDesc = gmtLastModifyDesc;
	}

	public String getOppositeUserid() {
		return oppositeUserid;
	}

	public void setOppositeUserid(String oppositeUserid) {
		this.oppositeUserid = oppositeUserid;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusDesc() {
		return statusDesc;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}

	public String getOppositeName() {
		return oppositeName;
	}

	public void setOppositeName(String oppositeName) {
		this.oppositeName = oppositeName;
	}
	
	public String getOppositeLogonId() {
		return oppositeLogonId;
	}

	public void setOppositeLogonId(String oppositeLogonId) {
		this.oppositeLogonId = oppositeLogonId;
	}

	public String getServiceFee() {
		return serviceFee;
	}

	public void setServiceFee(String serviceFee) {
		this.serviceFee = serviceFee;
	}
	
	public String getMerchantCardNo() {
		return merchantCardNo;
	}

	public void setMerchantCardNo(String merchantCardNo) {
		this.merchantCardNo = merchantCardNo;
	}

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    @Deprecated
    public String getTicketAmount() {
        return ticketAmount;
    }

    @Deprecated
    public void setTicketAmount(String ticketAmount) {
        this.ticketAmount = ticketAmount;
    }

	/**
	 * Lists the base fields only; subclasses that append their own text still print the
	 * opposite-party fields through this part.
	 */
	@Override
	public String toString() {
		return "BillDetail [billType=" + billType + ", bizNo=" + bizNo + ", oppositeName=" + oppositeName
				+ ", oppositeLogonId=" + oppositeLogonId + ", oppositeUserid=" + oppositeUserid + ", memo=" + memo
				+ ", amount=" + amount + ", gmtCreate=" + gmtCreate + ", gmtCreateDesc=" + gmtCreateDesc
				+ ", gmtLastModifyDesc=" + gmtLastModifyDesc + ", status=" + status + ", statusDesc=" + statusDesc
				+",bizTradeStatus=" + bizTradeStatus
				+ ", serviceFee=" + serviceFee + "]";
	}

}
