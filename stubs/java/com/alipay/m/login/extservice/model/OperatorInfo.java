// Stand-in for the host's signed-in operator. operatorType "0" is the main account, "2" an
// operator; customerType "1" is a merchant.
package com.alipay.m.login.extservice.model;

public class OperatorInfo {
    private final String operatorId;
    private final String operatorType;
    private final String customerType;

    public OperatorInfo(String operatorId, String operatorType, String customerType) {
        this.operatorId = operatorId;
        this.operatorType = operatorType;
        this.customerType = customerType;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public String getCustomerType() {
        return customerType;
    }
}
