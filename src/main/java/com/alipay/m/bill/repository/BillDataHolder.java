/*
 * Holds the loaded bill groups in order and derives two adapter views from them. groupMaps holds
 * one map per group under GROUP_KEY. childMaps holds one list per group of maps under CHILD_KEY.
 * mergeGroups folds an appended page into groups matched by name, and replaceGroups swaps in a
 * refresh; both then rebuild the views. The paging cursor for the next request is read from the
 * last group, and only the view methods are synchronized on the holder.
 */
package com.alipay.m.bill.repository;

import com.alipay.m.bill.model.BillConstant;
import com.alipay.m.bill.model.GroupedBillList;
import com.alipay.m.bill.repository.model.BillDetail;
import com.alipay.m.bill.repository.model.BillList;
import com.alipay.m.infrastructure.utils.StringUtil;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收款账单数据持有类
 * <p/>
 *
 */
public class BillDataHolder {

    private static final String TAG = "BillDataHolder";

    /**
     * 原list
     */
    private ArrayList<GroupedBillList> groupedBills;

    /**
     * 将list类型转化为adapter用的map类型(GROUP)
     */
    private List<Map<String, GroupedBillList>> groupMaps;

    /**
     * 将list类型转化为adapter用的map类型(CHILD)
     */
    private List<List<Map<String, BillDetail>>> childMaps;

    public BillDataHolder(){
        groupedBills = new ArrayList<GroupedBillList>();
        groupMaps = new ArrayList<Map<String, GroupedBillList>>();
        childMaps = new ArrayList<List<Map<String, BillDetail>>>();
    }

    public ArrayList<GroupedBillList> getGroupedBills() {
        return groupedBills;
    }

    /**
     * 此方法用于刷新动作。
     *
     * @param groupedBill
     */
    public void replaceGroupedBills(ArrayList<GroupedBillList> groupedBill) {
        // Swaps the contents without rebuilding the views; call rebuildMaps afterwards or
        // groupMaps and childMaps keep describing the old groups.
        this.groupedBills.clear();
        this.groupedBills.addAll(groupedBill);
    }

    // 一下是帮助映射用到的方法
    public synchronized void replaceGroupMaps(List<Map<String, GroupedBillList>> groupMap) {
        // Copies into the existing list, so a list obtained earlier from getGroupMaps sees the new
        // entries.
        this.groupMaps.clear();
        this.groupMaps.addAll(groupMap);
    }

    public synchronized void replaceChildMaps(List<List<Map<String, BillDetail>>> childMap) {
        this.childMaps.clear();
        this.childMaps.addAll(childMap);
    }

    /**
     * 取得group的最后一个billNo号
     *
     * @return
     */
    public String getLastBillNo() {
        // New groups are added at the end, so the last group carries the append cursor; null means
        // nothing is loaded yet.
        return groupedBills.size() == 0 ? null : groupedBills.get(groupedBills.size() - 1).getLastBillNo();
    }

    /**
     * 取得下一页的页码值
     *
     * @return
     */
    public int getNextPage() {
        // Paging starts at 1 when empty; otherwise a last group reporting nextPage 3 yields 3.
        return groupedBills.size() == 0 ? 1 : groupedBills.get(groupedBills.size() - 1).getNextPage();
    }

    /**
     * <pre>
     * 取得组个数
     * </pre>
     *
     * @return
     */
    public int getGroupCount() {
        return this.groupedBills.size();
    }

    /**
     *
     * <pre>
     * 取得一个组中账务项个数。
     * </pre>
     *
     * @param grpIndex
     * @return
     */
    public int getBillCount(int grpIndex) {
        // Out-of-range indexes, including negatives, count as zero instead of throwing.
        if (grpIndex >= getGroupCount() || grpIndex < 0) {
            return 0;
        }
        BillList billList = this.groupedBills.get(grpIndex);
        if (billList !=null) {
            List<BillDetail> bills = billList.getBills();
           // A group whose bill list is null counts as empty.
           return bills == null ? 0 : bills.size();
        }

        return 0;
    }

    /**
     * 定位
     *
     * @param groupName
     * @return
     */
    public GroupedBillList findGroup(String groupName) {
        // Linear scan returning the first group with a matching name, or null.
        for (GroupedBillList groupedBillList : groupedBills) {
            if (StringUtil.equals(groupName, groupedBillList.getGroupName())) {
                return groupedBillList;
            }
        }
        return null;
    }


    public GroupedBillList getGroup(int grpIndex) {
        // Returns null for an index at or past the end.
        return getGroupCount() > grpIndex ? this.groupedBills.get(grpIndex) : null;
    }

    public BillDetail getBill(int grpIndex, int billIndex) {
        // getBillCount checks the group first, so an unknown group yields null. With 3 bills,
        // index 2 returns the third bill and index 3 returns null.
        return getBillCount(grpIndex) > 0 && billIndex < getBillCount(grpIndex) ? getGroup(grpIndex).getBills()
            .get(billIndex) : null;

    }

    /**
     * 删除单个订单
     *
     * @param grpIndex
     * @param billIndex
     * @return
     */
    public boolean removeBill(int grpIndex, int billIndex) {
        // 先判断范围
        boolean result = false;

        // Removes by position from the group's own list; the views are not rebuilt here, so call
        // rebuildMaps before the adapter reads them again.
        if (getBillCount(grpIndex) > 0 && billIndex < getBillCount(grpIndex)) {
            getGroup(grpIndex).getBills().remove(billIndex);
            result = true;
        }

        return result;
    }

    public BillList getLastGroup() {
        int count = getGroupCount();
        // Null when no groups are held.
        return count > 0 ? getGroup(count - 1) : null;
    }

    /**
     * Applies an appended page. Holding A with 2 bills and receiving A with 3 and B with 1 leaves
     * A with 5 bills and B added after it; then both views are rebuilt.
     */
    public void mergeGroups(List<GroupedBillList> listGroupedBill) {
        for (GroupedBillList groupedBill : listGroupedBill) {
            GroupedBillList groupedBillList = findGroup(groupedBill.getGroupName());
            if (groupedBillList != null) {
                List<BillDetail> list = groupedBillList.getBills();
                List<BillDetail> newlist = groupedBill.getBills();
                // If either list is null the new bills are dropped, but the group's paging state
                // is still updated below.
                if (list != null && newlist != null) {
                    list.addAll(newlist);
                }

                updateGroup(groupedBillList, groupedBill);
            } else {
                // The incoming object itself is stored, so later merges change it in place.
                this.groupedBills.add(groupedBill);
            }
        }

        rebuildMaps();
    }

    /**
     * Refresh path: replaces every group and rebuilds the views in one call.
     */
    public void replaceGroups(List<GroupedBillList> listGroupedBill) {
        this.groupedBills.clear();
        this.groupedBills.addAll(listGroupedBill);

        rebuildMaps();
    }

    /**
     * 更新 dailyGroupedBillList内已有的月账单 更新一些状态，不更新账单列表
     *
     * @param groupedBillList
     * @param newGroupedBillList
     */
    private void updateGroup(GroupedBillList groupedBillList, GroupedBillList newGroupedBillList) {
        // Copies only the time and paging fields. The caller has already appended the bills, and
        // counts, amounts and ticket fields keep their old values.
        if (groupedBillList.getGroupName().equals(newGroupedBillList.getGroupName())) {
            groupedBillList.setEndTime(newGroupedBillList.getEndTime());
            groupedBillList.setHasNext(newGroupedBillList.isHasNext());
            groupedBillList.setLastBillNo(newGroupedBillList.getLastBillNo());
            groupedBillList.setNextPage(newGroupedBillList.getNextPage());
            groupedBillList.setPageNum(newGroupedBillList.getPageNum());
            LogCatLog.d(TAG, "after updateMonthBillInfo, groupedBill:" + groupedBillList);
        }
    }


    /**
     * 属性值都变化了，重新创建对象
     */
    public void rebuildMaps() {
        // Both views are rebuilt from groupedBills, so index i in each refers to the same group.
        rebuildGroupMaps();
        rebuildChildMaps();
    }

    public synchronized void rebuildGroupMaps() {
        this.groupMaps.clear();

        for (GroupedBillList groupBillList : groupedBills) {
            // group
            Map<String, GroupedBillList> group = new HashMap<String, GroupedBillList>();
            // One single-entry map per group, so groupMaps.get(i).get(GROUP_KEY) is group i.
            group.put(BillConstant.GROUP_KEY, groupBillList);
            groupMaps.add(group);
        }
    }

    public synchronized void rebuildChildMaps() {
        this.childMaps.clear();

        for (BillList temp : groupedBills) {
            List<Map<String, BillDetail>> children = new ArrayList<Map<String, BillDetail>>();

            // A null bill list still yields one child mapped to null, so the group shows a
            // placeholder row; an empty list yields no children.
            if (temp.getBills() == null) {
                Map<String, BillDetail> child = new HashMap<String, BillDetail>();
                child.put(BillConstant.CHILD_KEY, null);
                children.add(child);

            } else {
                for (BillDetail detail : temp.getBills()) {
                    Map<String, BillDetail> child = new HashMap<String, BillDetail>();
                    child.put(BillConstant.CHILD_KEY, detail);

                    children.add(child);
                }
            }
            // child
            childMaps.add(children);
        }
    }

    /**
     * 取得当前账单条数
     *
     * @return
     */
    public int getTotalBillCount() {
        // Sums getBillCount over every group, so groups with null lists add zero.
        int total = 0;

        for (int i = 0; i < groupedBills.size(); i++) {
            total += getBillCount(i);
        }

        return total;
    }

    /**
     * Clears only the views; groupedBills and its paging cursor are kept.
     */
    public synchronized void clearMaps() {
        this.groupMaps.clear();
        this.childMaps.clear();
    }

    public List<Map<String, GroupedBillList>> getGroupMaps() {
        // Returns the live list that rebuilds clear and refill in place.
        return groupMaps;
    }

    public void setGroupMaps(List<Map<String, GroupedBillList>> groupMaps) {
        // Replaces the list reference; later rebuilds clear and refill whatever list was passed
        // in.
        this.groupMaps = groupMaps;
    }

    public List<List<Map<String, BillDetail>>> getChildMaps() {
        return childMaps;
    }

    /**
     * Same as setGroupMaps: rebuildChildMaps will clear and refill the list given here.
     */
    public void setChildMaps(List<List<Map<String, BillDetail>>> childMaps) {
        this.childMaps = childMaps;
    }


}
