/*
 * Drives a grouped bill list. It backs BaseBillController with a GroupedBillDataManager and a
 * GroupBillListViewHolder, and sends view behaviour through list-state singletons set up in the
 * constructor. When data arrives, onDataLoaded either shows a toast and moves to LoadFailState, or
 * calls handleBillList. handleBillList merges each response into the repository and builds one
 * PagingState per request, naming the groups to show and how many are visible. Those states go to
 * LoadSuccessState before the adapter refreshes, and every helper here casts the shared repository
 * to GroupedBillDataManager.
 */
package com.alipay.m.bill.controller;

import android.view.View;
import android.widget.Toast;

import com.alipay.m.bill.loader.req.RefreshAction;
import com.alipay.m.bill.loader.req.WithdrawBillListRequest;
import com.alipay.m.bill.loader.result.BillQueryResult;
import com.alipay.m.bill.model.BillConstant;
import com.alipay.m.bill.repository.BaseBillDataManager;
import com.alipay.m.bill.repository.GroupedBillDataManager;
import com.alipay.m.bill.repository.model.BillDetail;
import com.alipay.m.bill.rpc.RpcExceptionMsg;
import com.alipay.m.bill.ui.adapter.PagingState;
import com.alipay.m.bill.ui.view.holder.GroupBillListViewHolder;
import com.alipay.m.bill.ui.view.state.list.ClickListItemState;
import com.alipay.m.bill.ui.view.state.list.DefaultState;
import com.alipay.m.bill.ui.view.state.list.FilterBillListState;
import com.alipay.m.bill.ui.view.state.list.FreshBillListState;
import com.alipay.m.bill.ui.view.state.list.LoadEmptyListState;
import com.alipay.m.bill.ui.view.state.list.LoadFailState;
import com.alipay.m.bill.ui.view.state.list.LoadSuccessState;
import com.alipay.m.bill.ui.view.state.list.LoadingMoreState;
import com.alipay.m.bill.ui.view.state.list.ReloadBillListState;
import com.alipay.m.bill.ui.view.state.list.SwitchToSearchState;
import com.alipay.m.common.component.BaseActionBarActivity;
import com.alipay.m.common.component.UiDispatcher;
import com.alipay.m.infrastructure.mvc.repository.RepositoryRequest;
import com.alipay.m.infrastructure.mvc.repository.RepositoryResponse;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupedBillListController extends BaseBillController {

    private static final String TAG = "GroupedBillListController";

    private GroupBillListViewHolder billListView;

    public GroupedBillListController(BaseActionBarActivity activity,
                                     View fragmentView, UiDispatcher fragmentDispatcher, String originBillType) {
        super(activity, fragmentDispatcher);

        //使用分组数据管理器
        repository = new GroupedBillDataManager(dataLoader);
        // The type string is stored as given; unlike selectBillType, no reload is triggered here.
        repository.setBillType(originBillType);

        // The view holder reads the same repository instance that the controller writes into.
        billListView = new GroupBillListViewHolder(activity, fragmentView,
                (GroupedBillDataManager) repository);

        // Every list state is initialized with this controller and view before any state is used.
        // States are later reached through their static getInstance().
        LoadFailState.init(this, billListView);
        LoadSuccessState.init(this, billListView);
        ClickListItemState.init(this, billListView);
        DefaultState.init(this, billListView);
        FilterBillListState.init(this, billListView);
        FreshBillListState.init(this, billListView);
        LoadEmptyListState.init(this, billListView);
        LoadingMoreState.init(this, billListView);
        ReloadBillListState.init(this, billListView);
        SwitchToSearchState.init(this, billListView);

        // The default state is the first callback, so view events go to it until another state
        // takes over.
        billListView.setCallback(DefaultState.getInstance());
    }

    public void filterBillList(String text) {
        // Filtering is handed to the filter state together with the raw text.
        FilterBillListState.getInstance().changeState(text);
    }

    public BillDetail getChildDetail(int groupPosition, int childPosition) {
        // Returns null only when there are no groups at all; out-of-range positions still throw
        // from get.
        if (((GroupedBillDataManager) repository).getGroupBillDetails().isEmpty()) {
            return null;
        }
        List<Map<String, BillDetail>> groupChildren = ((GroupedBillDataManager) repository)
                .getGroupBillDetails().get(groupPosition);
        Map<String, BillDetail> child = groupChildren.get(childPosition);
        // Each child entry is a map whose bill sits under BillConstant.CHILD_KEY.
        return child.get(BillConstant.CHILD_KEY);

    }

    public void loadMoreList(int groupId) {
        ((GroupedBillDataManager) repository).loadMoreList(groupId);
    }

    /**
     * 展示当前加载回来的列表数据
     */
    public void handleBillList(List<RepositoryRequest> requests, List<RepositoryResponse> responses) {

        //组数据状态
        List<PagingState> pendingStates = new ArrayList<PagingState>();

        // Requests and responses are paired by index, so responses must be at least as long as
        // requests and each response must be a BillQueryResult.
        for (int i = 0; i < requests.size(); i++) {
            WithdrawBillListRequest request = (WithdrawBillListRequest) requests.get(i);

            BillQueryResult billQueryResult = (BillQueryResult) responses.get(i);
            LogCatLog.d(TAG, "收到账单列表查询数据 = " + billQueryResult);

            ((GroupedBillDataManager) repository).handleResult(request, billQueryResult,
                    request.getRefreshAction() == RefreshAction.APPEND);

            //最新请求作用于的组
            int index = findGroupIndex(request);

            // One PagingState is built per request, in request order, matching the request list
            // given to LoadSuccessState.
            PagingState pagingState = new PagingState();
            pendingStates.add(pagingState);

            // hasMore is set only when the request hit the last allowed group and that group has
            // no next page, and it is never cleared here. With maxGroupCount 3, a complete result
            // for group 2 sets it, while one for group 1 does not.
            if (index == BaseBillDataManager.maxGroupCount - 1
                    && ((GroupedBillDataManager) repository).hasCurrentGroupNextPage(index) == false) {
                pagingState.setHasMore(true);
            }

            // fillGroupCount also sets the page as a side effect. If every group is complete, all
            // groups from the target index onward become pending; otherwise only the target group
            // does. For example, with 4 complete groups and a request for group 1, groups 1, 2 and
            // 3 are pending.
            if (fillGroupCount(pagingState)) {
                fillGroupsFrom(pagingState, index);
            } else {
                addGroupIfPresent(pagingState, index);
            }

        }

        LoadSuccessState.getInstance().changeState(requests, pendingStates);
    }

    /**
     * The next page is loaded only while the repository reports itself loadable.
     */
    public void loadMoreIfNeeded() {
        if (repository.isLoadable()) {
            repository.loadNextPage();
        }
    }

    private void fillGroupsFrom(PagingState pagingState, int num) {
        // Bounded by the size of getGroupBillDetails, so a start index past its end adds nothing.
        for (int i = num; i < ((GroupedBillDataManager) repository).getGroupBillDetails().size(); i++) {
            addGroupIfPresent(pagingState, i);
        }
    }

    private void addGroupIfPresent(PagingState pagingState, int num) {
        // Skips indexes past the end and null group slots, so pending ids name only groups that
        // have detail data.
        if (num < ((GroupedBillDataManager) repository).getGroupBillDetails().size()
                && ((GroupedBillDataManager) repository).getGroupBillDetails().get(num) != null) {
            pagingState.getPendingIds().add(num);
        }
    }

    /**
     * The page becomes one more than the first group whose "GROUP" list has a next page, so later
     * groups stay hidden until it is complete. For example, groups with hasNext [false, true, true]
     * give 2 and return false. If no group has a next page, the page becomes the group count (3
     * here) and true is returned.
     */
    private boolean fillGroupCount(PagingState pagingState) {
        boolean shouldResetCount = true;
        //获得最新的filter的组数
        for (int i = 0; i < ((GroupedBillDataManager) repository).getGroupedBills().size(); i++) {
            // Each group entry keeps its header under GROUP_KEY, and a missing header throws here.
            boolean hasNext = ((GroupedBillDataManager) repository)
                    .getGroupedBills().get(i).get(BillConstant.GROUP_KEY).isHasNext();
            if (hasNext) {
                LogCatLog.d(TAG, "now group list has more, setGroupCount : " + (i + 1));
                pagingState.setPage(i + 1);
                shouldResetCount = false;
                break;
            }
        }
        if (shouldResetCount) {
            LogCatLog.d(TAG, "now group list no more, setGroupCount : "
                    + ((GroupedBillDataManager) repository).getGroupedBills().size());
            pagingState.setPage(((GroupedBillDataManager) repository).getGroupedBills().size());
        }

        return shouldResetCount;
    }

    // 找不到对应组时返回第一个组
    private int findGroupIndex(WithdrawBillListRequest request) {
        // Groups are matched by name, case-insensitively, against getTargetGroup. The first match
        // wins.
        for (int i = 0; i < ((GroupedBillDataManager) repository).getGroupedBills().size(); i++) {
            if (((GroupedBillDataManager) repository)
                    .getGroupedBills().get(i)
                    .get(BillConstant.GROUP_KEY).getGroupName().equalsIgnoreCase(request
                    .getTargetGroup())) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public boolean hasData() {
        return ((GroupedBillDataManager) repository).getTotalBillCount() > 0;
    }

    public boolean canLoadMore() {
        // More loading is offered only while the repository is refreshable and holds fewer than 20
        // bills in total; at 20 or more this returns false.
        return repository.isRefreshable()
                && (((GroupedBillDataManager) repository).getTotalBillCount() < 20);
    }

    @Override
    public void onDataLoaded(List<RepositoryRequest> requests, List<RepositoryResponse> responses) {
        // Only the first request is used, for the failure state; an empty request list throws
        // here.
        WithdrawBillListRequest request = (WithdrawBillListRequest) requests.get(0);

        ((BaseActionBarActivity) activity).dismissProgressDialog();

        // An empty response list counts as a failure with no result code, so it falls through to
        // the default message.
        if (responses.isEmpty()
                || responses.get(0).isSuccess() == false) {
            String msg = responses.isEmpty() ? null
                    : RpcExceptionMsg.tips.get(responses.get(0).getResultCode());

            if (StringUtils.isBlank(msg)) {
                msg = "抱歉，暂时无法操作，请稍后再试";
            }

            ((BaseActionBarActivity) activity).toast(msg, Toast.LENGTH_SHORT);

            //显示底部错误提示
            LoadFailState.getInstance()
                    .changeState(request, responses);

            // Returning here leaves the repository and the adapter untouched after a failure.
            return;
        }

        handleBillList(requests, responses);

        // The adapter refresh runs after LoadSuccessState has received the pending group states.
        billListView.billAdapter.notifyDataSetChanged();
    }

}
