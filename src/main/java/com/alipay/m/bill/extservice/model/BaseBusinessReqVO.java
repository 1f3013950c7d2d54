/*
 * Request base that adds public operator, function and customer type fields to the inherited
 * channel parameter map.
 */
package com.alipay.m.bill.extservice.model;

import java.io.Serializable;

public class BaseBusinessReqVO extends BaseReqVO implements Serializable {
    public String      operatorId;
    public String      operatorType;
    public String      functionCode;
    public String      custmerType;
}
