/*
 * Describes one trade record for display: identifiers, status code and text, creation, payment and
 * refund times kept both as Date and as text, buyer details, amounts held as strings, vouchers and
 * refund eligibility.
 */
package com.alipay.m.bill.rpc.model.element;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * tradeQueryUI is created with every instance, so reading it needs no null check unless it is
 * reassigned; tickets starts null and must be checked before iterating.
 */
public class BillItemVO implements Serializable{
	/**
	 * 商户唯一标识
	 */
	public String instId;
	/**
	 * 商户内部流水号
	 */
	public String tradeNo;
	/**
	 * 外部流水号
	 */
	public String outTradeNo;
	/**
	 * 流水状态状态码
	 */

	public String bizTradeStatus;
	/**
	 * 创建时间描述
	 */
	public String createDateDesc;
	/**
	 * 创建时间
	 */
	public Date createDate;
	/**
	 * 支付时间
	 */
	public Date gmtPay;
	/**
	 * 支付时间描述
	 */
	public String gmtPayDesc;
	/**
	 * 交易描述
	 */
	public String billDesc;
	/**
	 * 退款金额
	 */
	public String tradeRefundAmount;
	/**
	 * 退款时间
	 */
	public Date refundDate;
	/**
	 * 退款时间描述
	 */
	public String refundDateDesc;
	/**
	 *买家支付宝帐号
	 */
	public String buyerLogonId;
	/**
	 * 买家账户号
	 */
	public String buyerAccountNo;
	/**
	 * 用户姓名
	 */
	public String buyerName;
	/**
	 * 订单金额（包含了支付宝优惠金额）,单位元
	 */
	public String totalAmount;
	/**
	 * 实收金额,单位元
	 */
	public String realAmount;
	/**
	 * 优惠金额
	 */
	public String preferenceAmount;

	/**
	 * 用户支付手机
	 */
	public String realPayUserTel;
	/**
	 * 操作员名称
	 */
	public String operatorName;
	/**
	 * 备注
	 */
	public String goodsMemo;
	/**
	 * 商品标题
	 */
	public String goodsTitle;
	/**
	 * 银行当笔交易凭证号
	 */
	public String bankBizNo;

	/**
	 * 入网银行扣点
	 */
	public String chargeFee;

	/**
	 * 详细列表UI需要的数据
	 */
	public TradeQueryUI tradeQueryUI = new TradeQueryUI();
	/**
	 * 状态描述
	 */
	public String statusDesc;

	/**
	 * 代金券列表
	 */
	public List<TicketModel> tickets;

	/**
	 * 可退款金额
	 */
	public String refundableAmount;

	/**
	 * 是否是可退款的
	 */
	public boolean refundable;

}
