/*
 * Keeps bill groups in load order plus two views the adapter reads. groupMaps wraps each group
 * under GROUP_KEY, and childMaps wraps each group's bills under CHILD_KEY. Appended pages go
 * through mergeGroups and refreshes through replaceGroups, and each calls rebuildMaps afterwards.
 * The last group supplies lastBillNo and nextPage for the next request. clearAll empties the
 * groups as well as both views, and BillDataCacheHelper takes this holder type as its argument.
 */
package com.alipay.m.bill.repository;

import com.alipay.m.bill.model.BillConstant;
import com.alipay.m.bill.model.GroupedBillList;
import com.alipay.m.bill.repository.model.BillDetail;
import com.alipay.m.bill.repository.model.BillList;
import com.alipay.m.infrastructure.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收款账单数据持有类
 * <p/>
 *
 */
public class GroupedBillDataHolder {

    private static final String TAG = "GroupedBillDataHolder";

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

    public GroupedBillDataHolder(){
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
        // Does not rebuild the views, so rebuildMaps must follow or the adapter still reads the
        // old groups.
        this.groupedBills.clear();
        this.groupedBills.addAll(groupedBill);
    }

    // 一下是帮助映射用到的方法
    public synchronized void replaceGroupMaps(List<Map<String, GroupedBillList>> groupMap) {
        // Fills the existing list instead of replacing it, so a list obtained earlier from
        // getGroupMaps reflects the change.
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
        // Groups are added at the end, so the last group holds the cursor; null when nothing is
        // loaded.
        return groupedBills.size() == 0 ? null : groupedBills.get(groupedBills.size() - 1).getLastBillNo();
    }

    /**
     * 取得下一页的页码值
     *
     * @return
     */
    public int getNextPage() {
        // Returns 1 when empty, else the last group's nextPage; a last group at nextPage 4 yields
        // 4.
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
     * @param groupIndex
     * @return
     */
    public int getBillCount(int groupIndex) {
        // Any index outside 0 to count minus 1 gives 0 instead of an exception.
        if (groupIndex >= getGroupCount() || groupIndex < 0) {
            return 0;
        }
        BillList billList = this.groupedBills.get(groupIndex);
        if (billList !=null) {
            List<BillDetail> bills = billList.getBills();
           // A null bill list is treated as zero bills.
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
        // Scans in order and returns the first group whose name matches, or null if none does.
        for (GroupedBillList groupedBillList : groupedBills) {
            if (StringUtil.equals(groupName, groupedBillList.getGroupName())) {
                return groupedBillList;
            }
        }
        return null;
    }


    public GroupedBillList getGroup(int groupIndex) {
        // Null once the index reaches the group count.
        return getGroupCount() > groupIndex ? this.groupedBills.get(groupIndex) : null;
    }

    public BillDetail getBill(int groupIndex, int billIndex) {
        // An invalid group makes getBillCount 0, so the result is null. For a group of 2 bills,
        // index 1 returns the second bill and index 2 returns null.
        return getBillCount(groupIndex) > 0 && billIndex < getBillCount(groupIndex) ? getGroup(groupIndex).getBills()
            .get(billIndex) : null;

    }

    /**
     * 删除单个订单
     *
     * @param groupIndex
     * @param billIndex
     * @return
     */
    public boolean removeBill(int groupIndex, int billIndex) {
        // 先判断范围
        boolean result = false;

        if (getBillCount(groupIndex) > 0 && billIndex < getBillCount(groupIndex)) {
            // Removes by position without rebuilding, so childMaps still lists the removed bill
            // until rebuildMaps runs.
            getGroup(groupIndex).getBills().remove(billIndex);
            result = true;
        }

        return result;
    }

    public BillList getLastGroup() {
        int count = getGroupCount();
        // Null when the holder is empty.
        return count > 0 ? getGroup(count - 1) : null;
    }

    /**
     * Merges a page by group name. Holding X with 4 bills and receiving X with 2 and Y with 5
     * gives X 6 bills and appends Y; then the views are rebuilt.
     */
    public void mergeGroups(List<GroupedBillList> listGroupedBill) {
        for (GroupedBillList groupedBill : listGroupedBill) {
            GroupedBillList groupedBillList = findGroup(groupedBill.getGroupName());
            if (groupedBillList != null) {
                List<BillDetail> list = groupedBillList.getBills();
                List<BillDetail> newlist = groupedBill.getBills();
                // When either list is null no bills are copied, yet the paging fields are still
                // updated.
                if (list != null && newlist != null) {
                    list.addAll(newlist);
                }

                updateGroup(groupedBillList, groupedBill);
            } else {
                // Stores the incoming instance itself, so later merges extend that same object.
                this.groupedBills.add(groupedBill);
            }
        }

        rebuildMaps();
    }

    /**
     * Used for a refresh: discards every held group, keeps the new ones in their given order, then
     * rebuilds.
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
        // Copies only the end time and paging state. Bills were appended by the caller, and count,
        // amount and ticket totals are left unchanged.
        if (groupedBillList.getGroupName().equals(newGroupedBillList.getGroupName())) {
            groupedBillList.setEndTime(newGroupedBillList.getEndTime());
            groupedBillList.setHasNext(newGroupedBillList.isHasNext());
            groupedBillList.setLastBillNo(newGroupedBillList.getLastBillNo());
            groupedBillList.setNextPage(newGroupedBillList.getNextPage());
            groupedBillList.setPageNum(newGroupedBillList.getPageNum());
        }
    }


    /**
     * 属性值都变化了，重新创建对象
     */
    public void rebuildMaps() {
        // Rebuilds both views from groupedBills so that position i in each matches group i.
        rebuildGroupMaps();
        rebuildChildMaps();
    }

    public synchronized void rebuildGroupMaps() {
        this.groupMaps.clear();

        for (GroupedBillList groupBillList : groupedBills) {
            // group
            Map<String, GroupedBillList> group = new HashMap<String, GroupedBillList>();
            // Each group gets its own single-entry map keyed by GROUP_KEY.
            group.put(BillConstant.GROUP_KEY, groupBillList);
            groupMaps.add(group);
        }
    }

    public synchronized void rebuildChildMaps() {
        this.childMaps.clear();

        for (BillList temp : groupedBills) {
            List<Map<String, BillDetail>> children = new ArrayList<Map<String, BillDetail>>();

            // A group with a null bill list still gets one child holding null; an empty list gets
            // none.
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
        // Adds getBillCount for each group; null lists contribute zero.
        int total = 0;

        for (int i = 0; i < groupedBills.size(); i++) {
            total += getBillCount(i);
        }

        return total;
    }

    /**
     * Unlike clearing just the views, this also empties groupedBills, so getNextPage returns 1 and
     * getLastBillNo returns null afterwards.
     */
    public synchronized void clearAll() {
        this.groupMaps.clear();
        this.childMaps.clear();
        this.groupedBills.clear();
    }

    public List<Map<String, GroupedBillList>> getGroupMaps() {
        // The live list, cleared and refilled in place by each rebuild.
        return groupMaps;
    }

    public void setGroupMaps(List<Map<String, GroupedBillList>> groupMaps) {
        // Swaps the list reference; later rebuilds clear and refill the list passed in.
        this.groupMaps = groupMaps;
    }

    public List<List<Map<String, BillDetail>>> getChildMaps() {
        return childMaps;
    }

    public void setChildMaps(List<List<Map<String, BillDetail>>> childMaps) {
        // Later rebuildChildMaps calls clear and refill the list given here.
        this.childMaps = childMaps;
    }


}
