/*
 * Answers batches of income bill-list requests with one list RPC and turns the reply into one
 * BillQueryResult per request. load builds a BillListQueryCriteria for each
 * WithdrawBillListRequest (payer, sum flag, type, date range, paging) and sends them all in one
 * BillQueryRequest through the inherited billQueryService. On a successful status it pairs each
 * returned BillListVO with the request at the same index, filling in the paging cursor, an
 * optional summary and TradeBillDetail items. On any other status it returns a single failed
 * result for the whole batch.
 */
package com.alipay.m.bill.repository;

import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.loader.req.WithdrawBillListRequest;
import com.alipay.m.bill.loader.result.BillQueryResult;
import com.alipay.m.bill.repository.base.AbstractRepository;
import com.alipay.m.bill.repository.model.BillList;
import com.alipay.m.bill.repository.model.BillSummary;
import com.alipay.m.bill.repository.model.TradeBillDetail;
import com.alipay.m.bill.rpc.model.element.BillItemVO;
import com.alipay.m.bill.rpc.model.element.BillListQueryCriteria;
import com.alipay.m.bill.rpc.model.element.BillListVO;
import com.alipay.m.bill.rpc.model.element.BillSumVO;
import com.alipay.m.bill.rpc.model.element.PaginatorCond;
import com.alipay.m.bill.rpc.model.req.BillQueryRequest;
import com.alipay.m.bill.rpc.model.resp.BillListResponse;
import com.alipay.m.infrastructure.mvc.repository.RepositoryRequest;
import com.alipay.m.infrastructure.mvc.repository.RepositoryResponse;
import com.alipay.m.infrastructure.utils.StringUtil;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 收入账务查询
 */
public class IncomeBillListRepository extends AbstractRepository {
    private static final String TAG = "IncomeBillListRepository";

    /**
     * Eagerly created single shared instance, returned by getInstance.
     */
    private static final IncomeBillListRepository INSTANCE = new IncomeBillListRepository();

    public static IncomeBillListRepository getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean accepts(List<RepositoryRequest> requests) {
        // Accepts the batch only if every request is a WithdrawBillListRequest with a non-null
        // bill type other than CASH, because load casts every request and reads its type.
        for (RepositoryRequest request : requests) {
            if (!(request instanceof WithdrawBillListRequest)) {
                return false;
            }
            WithdrawBillListRequest billRequest = (WithdrawBillListRequest) request;
            if (billRequest.getBillType() == null || billRequest.getBillType() == BillType.CASH) {
                return false;
            }
        }
        // An empty batch is rejected even though the loop found nothing wrong.
        return !requests.isEmpty();
    }

    @Override
    public List<RepositoryResponse> load(List<RepositoryRequest> requests) {
        List<RepositoryResponse> responses = new ArrayList<RepositoryResponse>();

        // One RPC request carries the criteria for the whole batch, in the same order as the
        // requests.
        final BillQueryRequest theRequest = new BillQueryRequest();
        List<BillListQueryCriteria> criteriaList = new ArrayList<BillListQueryCriteria>();
        theRequest.criterialList = criteriaList;

        for (RepositoryRequest req : requests) {
            final WithdrawBillListRequest request = (WithdrawBillListRequest) req;
            LogCatLog.d(TAG, "queryTradeBillListRPC, request = " + request);
            BillListQueryCriteria criteria = new BillListQueryCriteria();
            /** 单个账户 */
            if (request.getBuyerId() != null) {
                List<String> paymentAccount = new ArrayList<String>();
                paymentAccount.add(request.getBuyerId());
                criteria.payerAccounts = paymentAccount;
            }
            // Sums are requested only for the daily group, which matches the summary being built
            // only for daily requests further down.
            if (request.isDailyGroup()) {
                criteria.withSum = true;
            } else {
                criteria.withSum = false;
            }
            /** 账单类型 */
            criteria.queryType = request.getBillType().name();
            /** 开始时间 */
            criteria.startDate = request.getStartDate();
            /** 结束时间 */
            criteria.endDate = request.getEndDate();
            /** 分页信息 */
            PaginatorCond paginatorCond = new PaginatorCond();
            // The requested page number and page size are passed through unchanged.
            paginatorCond.currentPage = request.getPage();
            paginatorCond.rows = request.getPageSize();
            criteria.paginatorCond = paginatorCond;

            criteriaList.add(criteria);
        }

        /** RPC查询 */
        BillListResponse response = billQueryService.queryForList(theRequest);

        // Status 1 means success. The i-th returned VO is paired with the i-th request, so the
        // reply must list the same number of entries or fewer, in criteria order, or
        // requests.get(i) throws.
        if (1 == response.status) {
            for (int i = 0; i < response.billListVOList.size(); i++) {
                BillListVO vo = response.billListVOList.get(i);

                BillQueryResult result = new BillQueryResult();
                BillList billList = new BillList();
                result.setBillList(billList);

                // The result is added to the list before it is filled and is then completed in
                // place.
                responses.add(result);

                result.setSuccess(true);

                WithdrawBillListRequest request = (WithdrawBillListRequest) requests.get(i);

                /** 分页信息 */
                if (vo.paginator != null) {
                    // Example: currentPage 2 of totalPages 5 gives hasNext true, nextPage 3 and
                    // pageNum 5. Without a paginator these fields keep their defaults.
                    billList.setHasNext(vo.paginator.currentPage < vo.paginator.totalPages);
                    billList.setPageNum(vo.paginator.totalPages);
                    billList.setNextPage(vo.paginator.currentPage + 1);
                }

                // The date range is stored in milliseconds from the request;
                // GroupedBillDataManager turns these back into Dates to ask for the next page.
                billList.setStartTime(request.getStartDate().getTime());
                billList.setEndTime(request.getEndDate().getTime());
                billList.setBillType(request.getBillType());

                /** 合计金额 */
                if (request.isDailyGroup()) {
                    // Non-daily requests leave the summary null, which GroupedBillDataManager
                    // checks before copying summary fields.
                    result.setSummary(buildBillSummary(vo.sumVo, request.getBillType()));
                }

                if (vo.billListVo != null && vo.billListVo.size() > 0) {
                    // The last item's trade number becomes lastBillNo, the cursor sent with the
                    // next page request.
                    billList.setLastBillNo(vo.billListVo.get(vo.billListVo.size() - 1).tradeNo);
                }

                /**是否需要查询操作员*/
                boolean withOperator = StringUtil.equals(
                    loginExtService.getCurrentOperator().getOperatorType(), "0");

                // A null item list still returns a successful result that has paging fields but no
                // bills.
                if (vo.billListVo == null) {
                    continue;
                }

                for (BillItemVO item : vo.billListVo) {
                    TradeBillDetail billDetail = new TradeBillDetail();
                    billDetail.setBizNo(item.tradeNo);
                    billDetail.setAmount(item.totalAmount);
                    billDetail.setBillType(request.getBillType());

                    // Operator names are copied only when the current operator's type equals "0"
                    // and the item's name is not blank.
                    if (withOperator && StringUtil.isNotBlank(item.operatorName)) {
                        billDetail.setOperatorName(item.operatorName);
                    }

                    billDetail.setGmtCreateDesc(item.createDateDesc);
                    billDetail.setTickets(item.tickets);
                    billDetail.setTotalAmount(item.totalAmount);
                    billDetail.setRealAmount(item.realAmount);
                    billDetail.setPreferenceAmount(item.preferenceAmount);
                    billDetail.setOppositeName(item.buyerName);
                    billDetail.setOppositeLogonId(item.buyerLogonId);
                    billDetail.setStatusDesc(item.statusDesc);
                    billDetail.setOutTradeNo(item.outTradeNo);
                    billDetail.getTradeQueryUI().isTradeStatusDescHighlight = item.tradeQueryUI.isTradeStatusDescHighlight;
                    billDetail.setBizTradeStatus(item.bizTradeStatus);
                    billDetail.setGoodTitle(item.goodsTitle);
                    billDetail.setMemo(item.goodsMemo);
                    billDetail.setRefundAmount(item.tradeRefundAmount);

                    /** 是否显示"退款"  */
                    if (StringUtil.isNotBlank(billDetail.getRefundAmount())
                        && !StringUtil.equals("-0.00", billDetail.getRefundAmount())) {
                        // A refund is flagged for any non-blank amount other than "-0.00"; for
                        // example "-12.50" sets it, while "" or "-0.00" leaves it false.
                        billDetail.setHasRefund(true);
                    }

                    // PAY items take their time from createDate and REFUND items from refundDate,
                    // converted from milliseconds to seconds (1700000000123 becomes 1700000000).
                    // Other types leave gmtCreate unset.
                    if (request.getBillType() == BillType.PAY) {
                        /** 收账*/
                        if (item.createDate != null) {
                            billDetail.setGmtCreate(item.createDate.getTime() / 1000L);
                        }
                    } else if (request.getBillType() == BillType.REFUND) {
                        /** 支出*/
                        billDetail.setRefundAmount(item.tradeRefundAmount);
                        billDetail.setGmtRefundDateDesc(item.refundDateDesc);

                        if (item.refundDate != null) {
                            billDetail.setGmtCreate(item.refundDate.getTime() / 1000L);
                        }
                    }

                    billDetail.setBillDesc(item.billDesc);
                    billDetail.setGmtPayDesc(item.gmtPayDesc);
                    billDetail.setBankBizNo(item.bankBizNo);
                    billDetail.setBillDesc(item.billDesc);
                    billDetail.setInstId(item.instId);
                    billDetail.setRealPayUserTel(item.realPayUserTel);
                    billList.addBill(billDetail);
                }
            }
        } else {
            // A failed RPC produces exactly one failed result carrying resultDesc, whatever the
            // number of requests.
            BillQueryResult result = new BillQueryResult();
            result.setSuccess(false);
            result.setResultMsg(response.resultDesc);

            responses.add(result);
        }

        return responses;
    }

    /**
     * PAY uses the success amount and count, and every other type uses the totals. A null VO
     * yields an empty summary. The ticket flag is set when totalTicketCount is above zero.
     */
    private BillSummary buildBillSummary(BillSumVO billSumVO, BillType billType) {
        BillSummary summary = new BillSummary();
        if (billSumVO != null) {
            if (BillType.PAY == billType) {
                summary.setAmount(billSumVO.successAmount);
                summary.setCount(billSumVO.successCount);
            } else {
                summary.setAmount(billSumVO.totalAmount);
                summary.setCount(billSumVO.totalCount);
            }

            summary.setTicketAmount(billSumVO.totalTicketAmount);
            summary.setTicketCount(billSumVO.totalTicketCount);
            //注意是否有券的逻辑
            summary.setEnabled(billSumVO.totalTicketCount > 0);
        }

        return summary;
    }

}
