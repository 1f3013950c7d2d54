/*
 * Fetches a single cash-withdrawal record by its instruction id and wraps it as a bill detail
 * response. accepts uses the same screening as the list repository, but for BillTypeRequest. load
 * takes the instruction id from the first request's key, queries the proxy once and, on status 1,
 * copies the response fields into a WithdrawBillDetail. The result list is built before the status
 * check, so it always holds exactly one response.
 */
package com.alipay.m.bill.repository;

import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.loader.req.BillTypeRequest;
import com.alipay.m.bill.loader.result.BillDetailResponse;
import com.alipay.m.bill.repository.base.AbstractRepository;
import com.alipay.m.bill.repository.model.WithdrawBillDetail;
import com.alipay.m.bill.rpc.model.req.WithdrawSingleQueryReq;
import com.alipay.m.bill.rpc.model.resp.WithdrawSingleQueryResp;
import com.alipay.m.bill.rpc.service.WithdrawQueryService;
import com.alipay.m.infrastructure.mvc.repository.RepositoryRequest;
import com.alipay.m.infrastructure.mvc.repository.RepositoryResponse;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.List;

public class WithdrawDetailRepository extends AbstractRepository {
    private static final String TAG = "WithdrawDetailRepository";
    private      WithdrawQueryService       withdrawQueryService;
    private static final WithdrawDetailRepository     INSTANCE     = new WithdrawDetailRepository();

    public static WithdrawDetailRepository getInstance() {
        return INSTANCE;
    }

    public WithdrawDetailRepository() {
    	this.withdrawQueryService = (WithdrawQueryService) rpcService.getRpcProxy(WithdrawQueryService.class);
    }

    /**
     * Returns true only if the list is non-empty and every element is a BillTypeRequest of type
     * CASH; a single mismatch returns false immediately.
     */
    @Override
    public boolean accepts(List<RepositoryRequest> criteria) {
        boolean support = false;
        for (RepositoryRequest request : criteria) {
            if (!(request instanceof BillTypeRequest)) {
                return false;
            }
            BillTypeRequest billRequest = (BillTypeRequest)request;
            if (billRequest.getBillType() != BillType.CASH) {
                return false;
            }
            support = true;
        }
        return support;
    }


    @Override
    public List<RepositoryResponse> load(List<RepositoryRequest> criteria) {
        // Only the first request is used; any further accepted requests are ignored.
        final BillTypeRequest billRequest = (BillTypeRequest)criteria.get(0);
        LogCatLog.d(TAG, "WithdrawDetailRepository, request = " + billRequest);
        // The request key is sent as the instruction id and is also stored as the detail's
        // business number.
        final String instructionId = billRequest.getKey();
        final BillType type = billRequest.getBillType();

    	WithdrawSingleQueryReq req = new WithdrawSingleQueryReq();
        req.setInstructionId(instructionId);
        final WithdrawSingleQueryResp queryResp = withdrawQueryService.querySingleInfo(req);

        List<RepositoryResponse> resultList = new ArrayList<RepositoryResponse>();
        BillDetailResponse result = new BillDetailResponse();
        // The response is added before it is filled; the later setters change the same object, so
        // the list sees them.
        resultList.add(result);
        
        if(queryResp.status == 1) {
            result.setSuccess(true);

            final WithdrawBillDetail resp = new WithdrawBillDetail();
            result.setBillDetail(resp);
            resp.setBizNo(instructionId);
            // Unlike bizNo, the bank bill number comes from the response's instruction id, not the
            // request key.
            resp.setBankBillNo(queryResp.getInstructionId());
            resp.setAmount(queryResp.getAmount());
            resp.setBillType(type);
            resp.setGmtCreateDesc(queryResp.getCreateDateDesc());
            // The arrival information from the service is stored as the success-date description.
            resp.setSuccessDateDesc(queryResp.getArriveInfo());
            resp.setOppositeName(queryResp.getInstName());
            resp.setServiceFee(queryResp.getChargeFee());
            resp.setStatusDesc(queryResp.getStatusDesc());
            resp.setStatus(queryResp.getStatusCode());
            resp.setCardNo(queryResp.getCardNo());
            resp.setInstAccountName(queryResp.getInstAccountName());
            resp.setInstId(queryResp.getInstId());
        } else {
        	// On failure no bill detail is set; only the success flag and the service's message
        	// are filled.
        	result.setSuccess(false);
        	result.setResultMsg(queryResp.resultDesc);
        }
    	return resultList;
    }

}
