/*
 * Gives the bill extension service its behavior: it opens the withdraw screen through an implicit
 * intent, forwards trade-sum queries to the TradeQueryService RPC proxy, and caches the operator's
 * bill types and names as JSON in SecurityShareStore. Refreshing that cache runs in
 * UpdateBillTypeTask, which sets this object's rpcService and billQueryService fields and calls
 * updateLocalBillType back. Keys are made per operator by appendOperatorId, so writes and the two
 * getLoacl reads meet only under the same logged-in operator.
 */
package com.alipay.m.bill.serviceimpl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alipay.m.bill.extservice.BillExtService;
import com.alipay.m.bill.extservice.BillExtServiceCallBack;
import com.alipay.m.bill.extservice.model.BatchQueryReq;
import com.alipay.m.bill.extservice.model.TradeSumResp;
import com.alipay.m.bill.rpc.service.BillQueryService;
import com.alipay.m.bill.rpc.service.TradeQueryService;
import com.alipay.m.infrastructure.AlipayMerchantApplication;
import com.alipay.m.infrastructure.security.SecurityShareStore;
import com.alipay.m.infrastructure.security.SecurityUtil;
import com.alipay.m.login.extservice.LoginExtService;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.service.common.RpcService;

import java.util.List;

public class BillExtServiceImpl extends BillExtService {
    private static final String BILL_TYPE = "bill_type";
    private static final String BILL_NAME = "bill_name";
    /**
     * Package-private so UpdateBillTypeTask can assign it; queryTradeSum looks it up again when it
     * or tradeQueryService is still null.
     */
    RpcService      rpcService;
    BillQueryService billQueryService;
    private TradeQueryService tradeQueryService;

    @Override
    public void displayWithdrawBill(){
        // The action plus the default category let any activity whose filter declares that action
        // with CATEGORY_DEFAULT receive this implicit intent.
        Intent intent = new Intent();
        intent.setAction("com.alipay.m.bill.withdraw");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context context=AlipayMerchantApplication.getInstance().getMicroApplicationContext().getTopActivity().get();
        context.startActivity(intent);
    }


	@Override
	public TradeSumResp queryTradeSum(BatchQueryReq req) {
		// Lazy lookup: the RPC service and the trade proxy are fetched on first use and reused
		// afterwards.
		if (rpcService == null || tradeQueryService == null) {
			rpcService = (RpcService) AlipayMerchantApplication.getInstance().getMicroApplicationContext()
					.findServiceByInterface(RpcService.class.getName());
			tradeQueryService = rpcService.getRpcProxy(TradeQueryService.class);
		}
        TradeSumResp resp=null;
        // An RpcException is caught and leaves resp null, so callers get null instead of an
        // exception and must check for it.
        try {
            resp=tradeQueryService.queryTradeSum(req);
        }catch (RpcException e){

        }
        return resp;
	}

    @Override
    public void updateBillType(BillExtServiceCallBack callBack) {
        // Checked up front because UpdateBillTypeTask calls the callback on completion without a
        // null check.
        if (callBack == null) {
            throw new IllegalArgumentException("callback不能为空");
        }
        new UpdateBillTypeTask(this, callBack).execute();
    }

    /**
     * Both lists go in as JSON arrays under separate per-operator keys, and positions line up: the
     * name at index i labels the type at index i. If either list is null nothing is written.
     */
    public void updateLocalBillType(List<String> billTypes, List<String> billNames) {
        if (billTypes != null && billNames != null) {
            String billInfo = JSON.toJSONString(billTypes);
            SecurityShareStore.putString(AlipayMerchantApplication.getInstance().getBaseContext(), appendOperatorId(BILL_TYPE), billInfo);
            String proInfo = JSON.toJSONString(billNames);
            SecurityShareStore.putString(AlipayMerchantApplication.getInstance().getBaseContext(), appendOperatorId(BILL_NAME), proInfo);
        }
    }

    protected void onCreate(Bundle bundle) {

    }

    protected void onDestroy(Bundle bundle) {

    }

    @Override
    public List<String> getLoaclBillTypes() {
        String jsonInfo = SecurityShareStore.getString(AlipayMerchantApplication.getInstance().getBaseContext(), appendOperatorId(BILL_TYPE));
        // The TypeReference subclass carries the List<String> element type to fastjson, which a
        // plain List.class could not.
        return JSON.parseObject(jsonInfo,
                     new BillTypeListReference());
    }

    @Override
    public List<String> getLoaclBillNames() {
        String jsonInfo = SecurityShareStore.getString(AlipayMerchantApplication.getInstance().getBaseContext(), appendOperatorId(BILL_NAME));
        return JSON.parseObject(jsonInfo,
                    new BillNameListReference());
    }


    /**
     * 获取业务key+operatorId组成的新key
     * @param key
     * @return
     */
    protected String appendOperatorId(String key) {
        // Example: key "bill_type" with a logged-in operator whose id is non-blank gives
        // "bill_type_" plus the MD5 string of that id; a blank key, no login service, no current
        // operator or a blank id return the key unchanged.
        String newKey = key;
        if (!StringUtils.isBlank(key)) {
            LoginExtService loginService = (LoginExtService) AlipayMerchantApplication.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(LoginExtService.class.getName());
            if ((loginService != null) && (loginService.getCurrentOperator() != null)) {
                String operatorId = loginService.getCurrentOperator().getOperatorId();
                if (!StringUtils.isBlank(operatorId)) {
                    newKey += "_" + SecurityUtil.getMD5Str(operatorId);
                }
            }
        }
        return newKey;
    }
}
