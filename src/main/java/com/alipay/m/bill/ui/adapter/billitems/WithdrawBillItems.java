/*
 * Builds display rows for a withdrawal bill: one list describes the destination bank account and
 * one describes the transfer itself. Each call returns a fresh list of BillDetailItem in a fixed
 * order, ready for a detail view.
 */
package com.alipay.m.bill.ui.adapter.billitems;

import com.alipay.m.bill.model.BillDetailItem;
import com.alipay.m.bill.repository.model.BillDetail;
import com.alipay.m.bill.repository.model.WithdrawBillDetail;
import com.alipay.m.infrastructure.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WithdrawBillItems {
    
	
	/**
	 * Returns four rows: a header, then the holder name, the institution account name and the card
	 * number. Unlike the other builders, the data sits in the description slot and every value is
	 * empty, so the view shows it where labels usually go. Null fields pass through as null
	 * descriptions.
	 */
	public static List<BillDetailItem> buildBankItems (WithdrawBillDetail bill) {
        List<BillDetailItem> items = new ArrayList<BillDetailItem>();

        BillDetailItem title = new BillDetailItem();
        title.setKeyName("bankAccountTitle");
        title.setmKeyDesc("\u94f6\u884c\u8d26\u6237");
        title.setValue("");
        items.add(title);
        
        BillDetailItem titleName = new BillDetailItem();
        titleName.setKeyName("oppositeName");
        titleName.setmKeyDesc(bill.getOppositeName());
        titleName.setValue("");
        items.add(titleName);
        
        BillDetailItem bankName = new BillDetailItem();
        bankName.setKeyName("coperateName");
        bankName.setmKeyDesc(bill.getInstAccountName());
        bankName.setValue("");
        items.add(bankName);
        
        BillDetailItem cardNo = new BillDetailItem();
        cardNo.setKeyName("bankAccountNo");
        cardNo.setmKeyDesc(bill.getCardNo());
        cardNo.setValue("");
        items.add(cardNo);
        return items;
	}
	
	
	/**
	 * Takes the base BillDetail but casts it to WithdrawBillDetail, so any other subtype fails
	 * with ClassCastException. The rows are a header, the arrival time, the bank bill number only
	 * when it is not blank, and the creation time, which makes three or four items.
	 */
	public static List<BillDetailItem> buildTransferItems (BillDetail bill) {
        List<BillDetailItem> items = new ArrayList<BillDetailItem>();

        BillDetailItem detailTitle = new BillDetailItem();
        detailTitle.setKeyName("infoName");
        detailTitle.setmKeyDesc("\u4f59\u989d\u8f6c\u51fa\u4fe1\u606f");
        detailTitle.setValue("");
        items.add(detailTitle);

        BillDetailItem settleTime = new BillDetailItem();
        settleTime.setKeyName("successDateDesc");
        settleTime.setmKeyDesc("\u5230\u8d26\u65f6\u95f4");
        settleTime.setValue(((WithdrawBillDetail) bill).getSuccessDateDesc());
        items.add(settleTime);

        // isNotBlank also drops whitespace-only numbers, so " " produces no row.
        if(StringUtil.isNotBlank(((WithdrawBillDetail) bill).getBankBillNo())) {
            BillDetailItem bankSerial = new BillDetailItem();
            bankSerial.setKeyName("bankBillNo");
            bankSerial.setmKeyDesc("\u94f6\u884c\u8ba2\u5355\u53f7");
            bankSerial.setValue(((WithdrawBillDetail) bill).getBankBillNo());
            items.add(bankSerial);
        }
        
        BillDetailItem createTime = new BillDetailItem();
        createTime.setKeyName("gmtCreateDesc");
        createTime.setmKeyDesc("\u521b\u5efa\u65f6\u95f4");
        createTime.setValue(bill.getGmtCreateDesc());
        items.add(createTime);

        return items;
	}

}
