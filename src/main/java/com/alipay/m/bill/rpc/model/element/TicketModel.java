/*
 * One voucher on a trade: its number, its name and its amount as a string in yuan.
 */
package com.alipay.m.bill.rpc.model.element;

import java.io.Serializable;

public class TicketModel implements Serializable {
    public String ticketNo;
    public String ticketName;
    /**
     * 单位：元
     */
    public String ticketAmount;
}
