/*
 * Fetches the full detail of one trade. load reads the trade key and bill type from the first
 * BillTypeRequest, calls querySingleBill through the inherited billQueryService, and copies the
 * returned billItem into a TradeBillDetail held by one BillDetailResponse. A non-success status
 * instead marks that response failed with the service's description. The response list always
 * holds exactly one entry.
 */
package com.alipay.m.bill.repository;

import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.loader.req.BillTypeRequest;
import com.alipay.m.bill.loader.result.BillDetailResponse;
import com.alipay.m.bill.repository.base.AbstractRepository;
import com.alipay.m.bill.repository.model.TradeBillDetail;
import com.alipay.m.bill.rpc.model.resp.BillResponse;
import com.alipay.m.infrastructure.mvc.repository.RepositoryRequest;
import com.alipay.m.infrastructure.mvc.repository.RepositoryResponse;
import com.alipay.m.infrastructure.utils.StringUtil;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易明细
 */
public class TradeDetailRepository extends AbstractRepository {
    private static final String TAG = "TradeDetailRepository";

    /**
     * Eagerly created single shared instance, returned by getInstance.
     */
    private static final TradeDetailRepository INSTANCE = new TradeDetailRepository();

    public static TradeDetailRepository getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean accepts(List<RepositoryRequest> requests) {
        // Accepts the batch only if every request is a BillTypeRequest with a non-null bill type
        // other than CASH, because load casts the first request and reads its type.
        for (RepositoryRequest request : requests) {
            if (!(request instanceof BillTypeRequest)) {
                return false;
            }
            BillTypeRequest billRequest = (BillTypeRequest) request;
            if (billRequest.getBillType() == null || billRequest.getBillType() == BillType.CASH) {
                return false;
            }
        }
        // An empty batch is rejected, which also keeps requests.get(0) in load from failing.
        return !requests.isEmpty();
    }

    @Override
    public List<RepositoryResponse> load(List<RepositoryRequest> requests) {
        // Only the first request is used; any further requests in the batch get no response.
        BillTypeRequest request = (BillTypeRequest) requests.get(0);
        LogCatLog.d(TAG, "TradeDetailRepository, request = " + request);
        String tradeNo = request.getKey();
        BillType billType = request.getBillType();

        List<RepositoryResponse> responses = new ArrayList<RepositoryResponse>();

        BillDetailResponse response = new BillDetailResponse();
        // The response is added before the RPC, so the returned list holds it in both the success
        // and failure branches.
        responses.add(response);

        // The request key is sent as the trade number, and the bill type is sent by its enum name.
        BillResponse res = billQueryService.querySingleBill(tradeNo, billType.name());
        if (1 == res.status) {
            response.setSuccess(true);

            TradeBillDetail billDetail = new TradeBillDetail();
            response.setBillDetail(billDetail);
            billDetail.setBizNo(res.billItem.tradeNo);
            billDetail.setAmount(res.billItem.totalAmount);
            billDetail.setBillType(billType);
            billDetail.setGmtCreateDesc(res.billItem.createDateDesc);
            billDetail.setOperatorName(res.billItem.operatorName);
            billDetail.setOppositeName(res.billItem.buyerName);
            billDetail.setOppositeLogonId(res.billItem.buyerLogonId);
            billDetail.setStatusDesc(res.billItem.statusDesc);
            billDetail.setGoodTitle(res.billItem.goodsTitle);
            billDetail.setMemo(res.billItem.goodsMemo);
            billDetail.setOutTradeNo(res.billItem.outTradeNo);
            billDetail.setTickets(res.billItem.tickets);
            billDetail.setTotalAmount(res.billItem.totalAmount);
            billDetail.setRealAmount(res.billItem.realAmount);
            billDetail.setPreferenceAmount(res.billItem.preferenceAmount);
            billDetail.getTradeQueryUI().isTradeStatusDescHighlight = res.billItem.tradeQueryUI
                .isTradeStatusDescHighlight;
            billDetail.setBizTradeStatus(res.billItem.bizTradeStatus);
            billDetail.setRefundAmount(res.billItem.tradeRefundAmount);
            billDetail.setGmtRefundDateDesc(res.billItem.refundDateDesc);
            // The refundable flag and refundable amount are filled here but not by the list query.
            billDetail.setRefundable(res.billItem.refundable);
            billDetail.setRefundableAmount(res.billItem.refundableAmount);

            if (StringUtil.isNotBlank(billDetail.getRefundAmount())
                && !StringUtil.equals("-0.00", billDetail.getRefundAmount())) {
                billDetail.setHasRefund(true);
            }

            // The ticket amount takes the same value as the preference amount.
            billDetail.setTicketAmount(res.billItem.preferenceAmount);
            billDetail.setGmtPayTime(res.billItem.gmtPay);
            billDetail.setGmtPayDesc(res.billItem.gmtPayDesc);
            billDetail.setBankBizNo(res.billItem.bankBizNo);
            billDetail.setBillDesc(res.billItem.billDesc);
            billDetail.setInstId(res.billItem.instId);
            billDetail.setRealPayUserTel(res.billItem.realPayUserTel);

        } else {
            // On failure no bill detail is set, and the message comes from resultDesc.
            response.setSuccess(false);
            response.setResultMsg(res.resultDesc);
        }

        return responses;
    }
}
