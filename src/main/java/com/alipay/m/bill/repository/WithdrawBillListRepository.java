/*
 * Loads one page of cash-withdrawal records for the logged-in operator through a remote query
 * proxy and turns them into a bill list result. accepts screens a batch of requests. load reads
 * only the first request and copies its page, page size and date range into the remote request. It
 * then maps each returned record into a WithdrawBillDetail that it adds to the list. The eagerly
 * built shared instance depends on the base constructor having already set rpcService and
 * loginExtService. A status of 1 means success; any other status gives a failed result carrying
 * the service's description.
 */
package com.alipay.m.bill.repository;

import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.loader.req.WithdrawBillListRequest;
import com.alipay.m.bill.loader.result.BillQueryResult;
import com.alipay.m.bill.repository.base.AbstractRepository;
import com.alipay.m.bill.repository.model.BillList;
import com.alipay.m.bill.repository.model.WithdrawBillDetail;
import com.alipay.m.bill.rpc.model.req.WithdrawQueryReq;
import com.alipay.m.bill.rpc.model.resp.WithdrawQueryResp;
import com.alipay.m.bill.rpc.model.resp.WithdrawSingleQueryResp;
import com.alipay.m.bill.rpc.service.WithdrawQueryService;
import com.alipay.m.infrastructure.mvc.repository.RepositoryRequest;
import com.alipay.m.infrastructure.mvc.repository.RepositoryResponse;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.List;

public class WithdrawBillListRepository extends AbstractRepository {

	private static final String TAG = "WithdrawBillListRepository";

	private WithdrawQueryService withdrawQueryService;
	private static final WithdrawBillListRepository INSTANCE = new WithdrawBillListRepository();

	public static WithdrawBillListRepository getInstance() {
		return INSTANCE;
	}

	public WithdrawBillListRepository() {
		// The base constructor runs first, so rpcService is already set when this proxy is
		// requested.
		this.withdrawQueryService = (WithdrawQueryService) rpcService.getRpcProxy(WithdrawQueryService.class);
	}

	/**
	 * Every request must be a WithdrawBillListRequest of type CASH, or the method returns false at
	 * the first mismatch; an empty list also returns false because support is never set, so a true
	 * result implies at least one element.
	 */
	@Override
	public boolean accepts(List<RepositoryRequest> criteria) {
		boolean support = false;
		for (RepositoryRequest request : criteria) {
			if (!(request instanceof WithdrawBillListRequest)) {
				return false;
			}
			WithdrawBillListRequest billRequest = (WithdrawBillListRequest) request;
			if (billRequest.getBillType() != BillType.CASH) {
				return false;
			}
			support = true;
		}
		return support;
	}

	/**
	 * Reads only criteria.get(0), so the first request must be a WithdrawBillListRequest.
	 * accepts() returns true only if every element matches.
	 */
	@Override
	public List<RepositoryResponse> load(List<RepositoryRequest> criteria) {
		// The cast is safe only after accepts has returned true for the same list, since accepts
		// checks every element's type.
		final WithdrawBillListRequest billRequest = (WithdrawBillListRequest) criteria.get(0);
		LogCatLog.d(TAG, "queryWithdrawBillListRPC, request = " + billRequest);
		final BillQueryResult result = new BillQueryResult();
		final BillList billList = new BillList();
		billList.setBillType(billRequest.getBillType());
		result.setBillList(billList);

		final WithdrawQueryReq req = new WithdrawQueryReq();
		// The operator id comes from the current login session, not from the request, so one
		// request object yields different queries for different operators.
		req.operatorId = loginExtService.getCurrentOperator().getOperatorId();
		req.currentPage = billRequest.getPage();
		req.setStartDate(billRequest.getStartDate());
		req.setEndDate(billRequest.getEndDate());
		req.rows = billRequest.getPageSize();

		final WithdrawQueryResp queryResp = withdrawQueryService.query(req);

		// On success the paging fields come from the response, while the time range is copied back
		// from the request dates.
		if (queryResp.status == 1) {
			result.setSuccess(true);
			// For example, current page 2 of 3 gives true and page 3 of 3 gives false.
			billList.setHasNext(queryResp.getCurrentPage() < queryResp.getTotalPages());
			billList.setStartTime(billRequest.getStartDate().getTime());
			billList.setEndTime(billRequest.getEndDate().getTime());
			billList.setBillType(billRequest.getBillType());
			// pageNum holds the total page count, not the page just loaded.
			billList.setPageNum(queryResp.getTotalPages());
			// Always current page plus one (3 becomes 4), even when hasNext is false, so callers
			// should check hasNext before using it.
			billList.setNextPage(queryResp.getCurrentPage() + 1);
			// If the response holds no records, addBill is never called and the list's bills stay
			// null rather than empty.
			for (final WithdrawSingleQueryResp resp : queryResp.getWithdrawRecords()) {
				final WithdrawBillDetail detail = new WithdrawBillDetail();
				detail.setBizNo(resp.getInstructionId());
				// Both the business number and the bank bill number take the instruction id.
				detail.setBankBillNo(resp.getInstructionId());
				detail.setAmount(resp.getAmount());
				detail.setBillType(billRequest.getBillType());
				detail.setGmtCreateDesc(resp.getCreateDateDesc());
				detail.setGmtCreate(resp.getCreateDate().getTime());
				// Builds the display name from the institution name, a fixed label and the card
				// number.
				detail.setOppositeName(resp.getInstName() + " - 尾号" + resp.getCardNo());
				detail.setStatusDesc(resp.getStatusDesc());
				detail.setStatus(resp.getStatusCode());

				billList.addBill(detail);
			}
		} else {
			result.setSuccess(false);
			result.setResultMsg(queryResp.resultDesc);
		}

		// Exactly one response is returned whether the query succeeded or failed.
		final List<RepositoryResponse> responseList = new ArrayList<RepositoryResponse>();
		responseList.add(result);
		return responseList;
	}

}
