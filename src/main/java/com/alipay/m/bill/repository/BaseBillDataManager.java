/*
 * Base for managers that turn a query and paging position into WithdrawBillListRequest objects and
 * pass them to a BillLoader through loadAsync. Construction sets a default window start and takes
 * the first locally configured bill type as billType. Subclasses supply the paging and reset logic
 * through the abstract methods. They call requestBillList for one query or requestBillListBatch to
 * send several in a single load. handleResult is an overridable hook that takes a request, its
 * result and whether it was an append.
 */
package com.alipay.m.bill.repository;

import com.alipay.m.bill.extservice.BillExtService;
import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.loader.BillLoader;
import com.alipay.m.bill.loader.req.RefreshAction;
import com.alipay.m.bill.loader.req.WithdrawBillListRequest;
import com.alipay.m.bill.loader.result.BillQueryResult;
import com.alipay.m.bill.model.BillConstant;
import com.alipay.m.bill.model.BillGroupNameEnum;
import com.alipay.m.bill.repository.model.OrignalRequest;
import com.alipay.m.infrastructure.AlipayMerchantApplication;
import com.alipay.m.infrastructure.mvc.repository.RepositoryRequest;
import com.alipay.m.infrastructure.utils.DateUtil;
import com.alipay.m.infrastructure.utils.StringUtil;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <PRE>
 *
 * 账务manager基类,
 *
 * </PRE>
 */
public abstract class BaseBillDataManager {

    private static final String TAG      = "BaseBillDataManager";
    /**
     * Every request built here is dispatched through this loader's loadAsync.
     */
    protected BillLoader        billLoader;

    /**
     * Holds a BillType constant name; requests convert such names with BillType.valueOf, so the
     * name must match a constant.
     */
    protected String            billType;
    protected Date              startDate;
    /**
     * The constructor does not set this, so it stays null until a subclass assigns it.
     */
    protected Date              endDate;

    protected static int        defaultPageSize = 20;
    /**
     * Public and static, so every manager shares one value; it starts at
     * BillConstant.MAX_GROUP_COUNT, which is 2.
     */
    public static int           maxGroupCount   = BillConstant.MAX_GROUP_COUNT;

    public BaseBillDataManager(BillLoader billLoader){
        this.billLoader = billLoader;
        // Default window start is the day-begin of the date at offset -30; endDate is left unset.
        startDate = DateUtil.getDayBegin(DateUtil.getDate(-30)); // 默认查最近一个月的数据
        BillExtService extService = (BillExtService) AlipayMerchantApplication.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(BillExtService.class.getName());
        // Requires the extension service to be registered and to return at least one type; get(0)
        // on an empty list throws IndexOutOfBoundsException.
        billType = extService.getLoaclBillTypes().get(0);
    }

    /**
     * Empty in this base class; subclasses override it to consume a loaded result, with isAppended
     * telling an append from a refresh.
     */
    public void handleResult(WithdrawBillListRequest request, BillQueryResult result, boolean isAppended) {

    }




    /**
     * <pre>
     * 拉取账务项列表
     * </pre>
     *
     * @param billType
     * @param endTime
     * @param startTime
     * @param nextPage
     * @param lastBillNo
     * @param isAppendRequest
     */
    protected void requestBillList(String billType, String targetGroup, Date startTime, Date endTime, int nextPage,
                                   String lastBillNo, String payer, boolean isAppendRequest) {

        LogCatLog.i(TAG, "getBillList billType " + billType +  ",isAppendRequest:" + isAppendRequest);

        // The loader takes a list, so even a single request is wrapped in a one-element list.
        List<RepositoryRequest> tempList = new ArrayList<RepositoryRequest>();
        WithdrawBillListRequest request = new WithdrawBillListRequest();
        tempList.add(request);
        // billType must be a BillType constant name for valueOf to succeed.
        request.setBillType(BillType.valueOf(billType));

        request.setTargetGroup(targetGroup);
        request.setStartDate(startTime);
        request.setEndDate(endTime);
        // The payer argument becomes the request's buyerId filter.
        request.setBuyerId(payer);

        // An append continues from the caller's cursor. For example, a holder whose last group
        // reports nextPage 3 sends page 3 together with that group's lastBillNo.
        if (isAppendRequest) {
            request.setLastBillNo(lastBillNo);
            request.setRefreshAction(RefreshAction.APPEND);
            request.setPage(nextPage);

            this.billLoader.loadAsync(tempList);
        } else {
            // Refresh ignores lastBillNo and nextPage; its result is meant to replace what is
            // held.
            request.setRefreshAction(RefreshAction.REFRESH);
            request.setPage(1); // 非翻页，从1开始查
            // DAILY.name() is "DAILY", so only that exact target group sets dailyGroup; MONTHLY,
            // SEARCH and any other value leave it false.
            if (StringUtil.equals(BillGroupNameEnum.DAILY.name(), targetGroup)) {
                request.setDailyGroup(true);
            }
            this.billLoader.loadAsync(tempList);
        }

    }

    /**
     * Builds one request per entry with the same append and refresh rules as requestBillList and
     * sends them all in one loadAsync call. An empty input still makes one call, with an empty
     * list.
     */
    protected void requestBillListBatch(List<OrignalRequest> requests) {

        List<RepositoryRequest> tempList = new ArrayList<RepositoryRequest>();

        for (OrignalRequest originalRequest : requests) {
            WithdrawBillListRequest request = new WithdrawBillListRequest();
            tempList.add(request);
            request.setBillType(BillType.valueOf(originalRequest.billType));

            request.setTargetGroup(originalRequest.targetGroup);
            request.setStartDate(originalRequest.startTime);
            request.setEndDate(originalRequest.endTime);
            request.setBuyerId(originalRequest.payer);

            if (originalRequest.isAppendRequest) {
                request.setLastBillNo(originalRequest.lastBillNo);
                request.setRefreshAction(RefreshAction.APPEND);
                request.setPage(originalRequest.pageIndex);

            } else {
                request.setRefreshAction(RefreshAction.REFRESH);
                request.setPage(1); // 非翻页，从1开始查
                if (StringUtil.equals(BillGroupNameEnum.DAILY.name(), originalRequest.targetGroup)) {
                    request.setDailyGroup(true);
                }

            }
        }
        this.billLoader.loadAsync(tempList);

    }

    /**
     * 加载下一页
     */
    public abstract void loadNextPage();

    /**
     * 清空已加载的数据
     */
    public abstract void clearData();

    /**
     * 设置账务项 类型
     *
     * @param billType
     */
    public void setBillType(String billType) {
        // Only updates the field; no reload is triggered.
        this.billType = billType;
    }

    public String getBillType() {
        return billType;
    }

    public abstract boolean isLoadable();

    public abstract boolean isRefreshable();

    public abstract void reset();


}
