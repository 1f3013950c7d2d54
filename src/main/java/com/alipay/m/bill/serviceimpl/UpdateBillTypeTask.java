/*
 * Refreshes a BillExtServiceImpl's cached bill types off the main thread: doInBackground fetches
 * the list from BillQueryService and stores it through the owner, and onPostExecute hands the true
 * or false outcome to the callback on the UI thread.
 */
package com.alipay.m.bill.serviceimpl;

import android.os.AsyncTask;

import com.alipay.m.bill.extservice.BillExtServiceCallBack;
import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.rpc.model.resp.BillTypeResponse;
import com.alipay.m.bill.rpc.service.BillQueryService;
import com.alipay.m.infrastructure.AlipayMerchantApplication;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.service.common.RpcService;

import java.util.ArrayList;
import java.util.List;

class UpdateBillTypeTask extends AsyncTask<Void, Void, Boolean> {
    private BillExtServiceCallBack callback;

    public UpdateBillTypeTask(BillExtServiceImpl billService, BillExtServiceCallBack callBack) {
        this.owner    = billService;
        this.callback = callBack;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return syncBillTypes(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        deliverResult(result);
    }

    protected Boolean syncBillTypes(Void... params) {
        Boolean result = false;

        // Looked up on every run and written onto the owner, overwriting whatever service and
        // proxy it held.
        owner.rpcService = (RpcService) AlipayMerchantApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(RpcService.class.getName());
        owner.billQueryService = owner.rpcService.getRpcProxy(BillQueryService.class);
        List<String> billTypes = new ArrayList<String>();
        List<String> billNames = new ArrayList<String>();
        // 此处在请求之前，默认向local中填充一个收款的billst
        billTypes.add(BillType.PAY.name());
        billNames.add("收钱记录");
        // Writing the default now means a failed RPC or a status other than 1 still leaves a
        // one-entry list in the store.
        owner.updateLocalBillType(billTypes, billNames);

        try {
            BillTypeResponse billTypeResponse = owner.billQueryService.queryBillTypeList();
            // Only status 1 counts as success; the server list then replaces the default. Each
            // name is looked up in billTypeDescMap by its type, so a type missing from the map
            // gets a null name at the same index and the two lists stay aligned.
            if (1 == billTypeResponse.status) {
                billTypes.clear();
                billNames.clear();
                for (int i = 0; i < billTypeResponse.billTypeList.size(); i++) {
                    billTypes.add(billTypeResponse.billTypeList.get(i));
                    billNames.add(billTypeResponse.billTypeDescMap.get(billTypeResponse.billTypeList.get(i)));
                }
                owner.updateLocalBillType(billTypes, billNames);
                result = true;
            }
        } catch (RpcException e) {
            result = false;
        }
        return result;
    }

    protected void deliverResult(Boolean result) {
        // AsyncTask's own onPostExecute has an empty body; the callback then runs on the UI
        // thread.
        super.onPostExecute(result);
        callback.OnUpdateBillTypeResult(result);
    }

    final BillExtServiceImpl owner;
}
