// Stand-in for the host's sign-in service. The current operator is the one the host logged in
// (login / logout are the host's side); null while nobody is logged in.
package com.alipay.m.login.extservice;

import android.os.Bundle;

import com.alipay.m.login.extservice.model.OperatorInfo;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.service.ext.ExternalService;

public class LoginExtService extends ExternalService {
    private static final String TAG = "LoginExtService";
    private volatile OperatorInfo currentOperator;

    public OperatorInfo getCurrentOperator() {
        return currentOperator;
    }

    /** Host: makes operator the current one. */
    public void login(OperatorInfo operator) {
        LogCatLog.i(TAG, "login " + operator.getOperatorId());
        this.currentOperator = operator;
    }

    /** Host: nobody is logged in afterwards. */
    public void logout() {
        LogCatLog.i(TAG, "logout");
        this.currentOperator = null;
    }

    @Override
    protected void onCreate(Bundle params) {
        LogCatLog.d(TAG, "created");
    }
}
