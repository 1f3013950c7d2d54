/*
 * Keeps bill lists in named groups (DAILY for today, MONTHLY for earlier dates), held in a
 * GroupedBillDataHolder, and decides what to request next. reset sends both groups as one batch,
 * and handleResult wraps each result in a single GroupedBillList that either replaces or merges
 * into the held groups. loadNextPage and loadMoreList read the held groups' paging cursors and ask
 * for the next page of the last group, or for a fresh MONTHLY group while fewer than maxGroupCount
 * groups are held. The group queries all read the same holder, so their answers change after every
 * handled result and after clearData.
 */
package com.alipay.m.bill.repository;

import com.alipay.m.bill.loader.BillLoader;
import com.alipay.m.bill.loader.req.WithdrawBillListRequest;
import com.alipay.m.bill.loader.result.BillQueryResult;
import com.alipay.m.bill.model.BillGroupNameEnum;
import com.alipay.m.bill.model.GroupedBillList;
import com.alipay.m.bill.repository.model.BillDetail;
import com.alipay.m.bill.repository.model.OrignalRequest;
import com.alipay.m.infrastructure.utils.DateUtil;
import com.alipay.m.infrastructure.utils.StringUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 分组账单数据管理器
 */
public class GroupedBillDataManager extends BaseBillDataManager {
    private static final String     TAG = "GroupedBillDataManager";
    /**
     * Single store of groups for this manager: handleResult writes it, clearData empties it, and
     * every query and paging decision reads it.
     */
    private GroupedBillDataHolder dataHolder = new GroupedBillDataHolder();

    public GroupedBillDataManager(BillLoader billLoader) {
        super(billLoader);
    }

    @Override
    public boolean isLoadable() {
        // Loadable only while fewer bills are held than defaultPageSize; for example, with a page
        // size of 20 and 15 bills held this returns true.
        return dataHolder.getTotalBillCount() < defaultPageSize;
    }

    @Override
    public boolean isRefreshable() {
        // With no groups held yet there is nothing to refresh. Otherwise refreshing is possible
        // while fewer than maxGroupCount groups are held, or while any held group reports a
        // next page.
        if (this.dataHolder.getGroupCount() <= 0) {
            return false;
        } else {
            return hasMoreGroups() || hasAnyGroupNext();
        }
    }

    /**
     * Position 0 maps to the DAILY group and 1 to the MONTHLY group by name, not by index in the
     * holder. Any other position finds no group, so the answer then rests only on hasMoreGroups.
     * Example: with one group held and maxGroupCount 2, this returns true for every position.
     */
    public boolean hasNextInGroup(int groupPosition) {
        boolean next = false;
        if (this.dataHolder.getGroupCount() > 0) {
            GroupedBillList group = null;
            if (groupPosition == 0) {
                group = findGroupByName(BillGroupNameEnum.DAILY.name());
            } else if (1 == groupPosition) {
                group = findGroupByName(BillGroupNameEnum.MONTHLY.name());
            }
            if (hasMoreGroups() || (group != null && group.isHasNext())) {
                next = true;
                if (group != null) {
                    LogCatLog.e("debug", group.getGroupName() + " = " + group.isHasNext());
                }
            }
        }
        return next;
    }

    /**
     * Linear search returning the first held group with that name, or null when none matches.
     */
    private GroupedBillList findGroupByName(String groupName) {
        for (GroupedBillList group : this.dataHolder.getGroupedBills()) {
            if (StringUtils.equals(group.getGroupName(), groupName)) {
                return group;
            }
        }
        return null;
    }

    /**
     * 任何一个组有更多数据
     * @return
     */
    private boolean hasAnyGroupNext() {
        List<GroupedBillList> groupedBills = this.dataHolder.getGroupedBills();
        for(GroupedBillList group : groupedBills) {
            if(group.isHasNext()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 解析获取到的BillList
     *
     * @param request
     * @param result
     * @param isAppended
     */
    @Override
    public void handleResult(WithdrawBillListRequest request, BillQueryResult result, boolean isAppended) {
        LogCatLog.i("GroupedBillDataManager", "parseResultBillList:isAppended=" + isAppended);
        super.handleResult(request, result, isAppended);
        final GroupedBillList subGroup = new GroupedBillList();
        // The result must carry a bill list, because every paging field of the new group is copied
        // from it.
        subGroup.setHasNext(result.getBillList().isHasNext());
        subGroup.setStartTime(result.getBillList().getStartTime());
        subGroup.setEndTime(result.getBillList().getEndTime());
        subGroup.setBillType(result.getBillList().getBillType());
        subGroup.setPageNum(result.getBillList().getPageNum());
        subGroup.setNextPage(result.getBillList().getNextPage());
        subGroup.setLastBillNo(result.getBillList().getLastBillNo());
        subGroup.setBills(result.getBillList().getBills());
        // Only daily-group results get a summary from IncomeBillListRepository, so MONTHLY groups
        // keep the default amount, count and ticket fields.
        if (result.getSummary() != null) {
            subGroup.setAmount(result.getSummary().getAmount());
            subGroup.setCount(result.getSummary().getCount());
            subGroup.setTicketAmount(result.getSummary().getTicketAmount());
            subGroup.setTicketCount(result.getSummary().getTicketCount());
            subGroup.setExistTicket(result.getSummary().isEnabled());
        }
        // The group name comes from targetGroup. Any value other than DAILY or MONTHLY leaves the
        // name unset, so findGroupByName never finds that group.
        if (StringUtil.equals(request.getTargetGroup(), BillGroupNameEnum.DAILY.name())) {
            subGroup.setGroupName(BillGroupNameEnum.DAILY.name());
        } else if (StringUtil.equals(request.getTargetGroup(), BillGroupNameEnum.MONTHLY.name())) {
            subGroup.setGroupName(BillGroupNameEnum.MONTHLY.name());
        }
        final List<GroupedBillList> subGroupList = new ArrayList<GroupedBillList>();
        subGroupList.add(subGroup);
        // A non-append result replaces every held group with this one, while an append result is
        // merged into the groups already held.
        if (isAppended) {
            dataHolder.mergeGroups(subGroupList);
        } else {
            dataHolder.replaceGroups(subGroupList);
        }
    }

    public List<Map<String, GroupedBillList>> getGroupedBills() {
        return this.dataHolder.getGroupMaps();
    }

    public List<List<Map<String, BillDetail>>> getGroupBillDetails() {
        return this.dataHolder.getChildMaps();
    }

    @Override
    public synchronized void clearData() {
        dataHolder.clearAll();
    }


    /**
     * These per-group getters index the holder's list directly, so a position outside the held
     * groups throws IndexOutOfBoundsException.
     */
    public String getGroupAmount(int groupPosition) {
        return this.dataHolder.getGroupedBills().get(groupPosition).getAmount();
    }

    public int getGroupCount(int groupPosition) {
        return this.dataHolder.getGroupedBills().get(groupPosition).getCount();
    }

    public String getGroupTicketAmount(int groupPosition) {
        return this.dataHolder.getGroupedBills().get(groupPosition).getTicketAmount();
    }

    public int getGroupTicketCount(int groupPosition) {
        return this.dataHolder.getGroupedBills().get(groupPosition).getTicketCount();
    }

    public boolean isGroupExistTicket(int groupPosition) {
        return this.dataHolder.getGroupedBills().get(groupPosition).isExistTicket();
    }

    /**
     * 是否还有更多分组可以拉取
     * @return
     */
    private boolean hasMoreGroups() {
        // True while fewer than maxGroupCount groups are held.
        return this.dataHolder.getGroupCount() < maxGroupCount;
    }

    @Override
    public void loadNextPage() {
        // Continues from the last held group. With no groups held (after a clear) there is no
        // position to continue from, so both groups load from their first page.
        if (this.dataHolder.getGroupCount() == 0) {
            reset();
            return;
        }
        // Continues from the last group; with two groups held this asks about position 1.
        loadMoreList(this.dataHolder.getGroupCount() - 1);
    }

    /**
     * 动态加载交互需要
     *
     * @param groupPosition
     * @return
     */
    public boolean loadMoreList(int groupPosition) {
        // The current group's next page takes priority, and a new MONTHLY group is requested only
        // when that group has no further page.
        if (hasCurrentGroupNextPage(groupPosition)) {
            //获取之后时间段内的账务数据列表
            LogCatLog.d(TAG, "getMoreList, getCurrentGroupNextPage groupPosition is " + groupPosition);
            requestCurrentGroupNextPage(groupPosition);
            return true;
        } else if (hasMoreGroups()) {
            //获取之前时间段内的账务数据列表，动态交互请求分组更早的月账单组
            LogCatLog.d(TAG, "getMoreList, getNextGroupBillList groupPosition is " + groupPosition);
            requestNextMonthBillList(groupPosition);
            return true;
        }
        return false;
    }

    private void requestNextMonthBillList(int groupPosition) {
        LogCatLog.d(TAG, "getNextMonthBillList");
        // Uses the same split point as reset, the start of today, so the MONTHLY range ends where
        // the DAILY range begins. The request asks for page 1 with no cursor and is sent as an
        // append, so its result is merged into the held groups.
        final Date today = DateUtil.getDayBegin(new Date());
        requestBillList(billType, BillGroupNameEnum.MONTHLY.name(),
            startDate, today, 1, null, null, true);
    }

    protected void requestCurrentGroupNextPage(int groupPosition) {
        // getGroup can return null, so call this only after hasCurrentGroupNextPage has returned
        // true for the same position, as loadMoreList does.
        final GroupedBillList group = dataHolder.getGroup(groupPosition);
        LogCatLog.d(TAG, "requestCurrentGroupNextPage, last bill group is:" + group);
        // Rebuilds the group's date range from its stored millisecond times and sends its nextPage
        // and lastBillNo as the paging cursor, with no payer filter.
        requestBillList(billType, group.getGroupName(), new Date(group.getStartTime()), new Date(
            group.getEndTime()), group.getNextPage(), group.getLastBillNo(), null, true);
    }

    /**
     * 当前组是否有下一页
     *
     * @param groupPosition
     * @return
     */
    public boolean hasCurrentGroupNextPage(int groupPosition) {
        GroupedBillList group = dataHolder.getGroup(groupPosition);
        if (group != null) {
            return group.isHasNext();
        }
        return false;
    }

    public GroupedBillList getGroupBillList(int groupPosition) {
        return this.dataHolder.getGroup(groupPosition);
    }

    /**
     * Sums bill-list sizes across all held groups; a group whose bill list is null adds nothing.
     */
    public int getTotalBillCount() {
        int count = 0;
        for (GroupedBillList group : this.dataHolder.getGroupedBills()) {
            if (group.getBills() != null) {
                count += group.getBills().size();
            }
        }
        return count;
    }

    @Override
    public void reset() {
        LogCatLog.d(TAG, "getFirstBillList");
        final Date today = DateUtil.getDayBegin(new Date());
        // endDate moves to the current time, so the DAILY request covers the start of today up to
        // now.
        endDate = new Date();
        List<OrignalRequest> requests = new ArrayList<OrignalRequest>();
        OrignalRequest dailyOrignalRequest = new OrignalRequest();
        dailyOrignalRequest.billType = billType;
        dailyOrignalRequest.targetGroup = BillGroupNameEnum.DAILY.name();
        dailyOrignalRequest.startTime = today;
        dailyOrignalRequest.endTime = endDate;
        dailyOrignalRequest.pageIndex = 1;
        dailyOrignalRequest.lastBillNo = null;
        dailyOrignalRequest.payer = null;
        // The DAILY request is non-append and the MONTHLY one is append, so in handleResult the
        // daily result replaces the held groups and the monthly result is merged into them.
        dailyOrignalRequest.isAppendRequest = false;
        requests.add(dailyOrignalRequest);
        //除当天账单外查询更早月份账单
        OrignalRequest monthlyOrignalRequest = new OrignalRequest();
        monthlyOrignalRequest.billType = billType;
        monthlyOrignalRequest.targetGroup = BillGroupNameEnum.MONTHLY.name();
        monthlyOrignalRequest.startTime = startDate;
        monthlyOrignalRequest.endTime = today;
        monthlyOrignalRequest.pageIndex = 1;
        monthlyOrignalRequest.lastBillNo = null;
        monthlyOrignalRequest.payer = null;
        monthlyOrignalRequest.isAppendRequest = true;
        requests.add(monthlyOrignalRequest);
        requestBillListBatch(requests);
    }

}
