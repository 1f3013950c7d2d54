/*
 * Serializable holder for bill query parameters with public fields and no methods, so every field,
 * including the two Date references, is read and written directly.
 */
package com.alipay.m.bill.repository.model;

import java.io.Serializable;
import java.util.Date;

public class OrignalRequest implements Serializable{
    public  String            payer;
    public  String            targetGroup;
    public  Date              startTime;
    public  Date              endTime;
    public  int               pageIndex;
    public  boolean           isAppendRequest;
    public  String            billType;
    public  String            lastBillNo;
}
