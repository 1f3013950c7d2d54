/*
 * Drives a flat bill list. It backs BaseBillController with a SimpleBillDataManager and a
 * SimpleBillListViewHolder and updates the view directly rather than through state objects.
 * onDataLoaded hides progress; on failure it shows a toast and the failed view, and on success it
 * passes the batch to handleBillList. handleBillList shows an empty message for a response with no
 * bills. Otherwise it merges the result into the repository, marks the end of the list when there
 * is no next page, and refreshes the adapter. The two constructors differ only in the extra type
 * string given to the view holder.
 */
package com.alipay.m.bill.controller;

import android.view.View;
import android.widget.Toast;

import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.loader.req.RefreshAction;
import com.alipay.m.bill.loader.req.WithdrawBillListRequest;
import com.alipay.m.bill.loader.result.BillQueryResult;
import com.alipay.m.bill.repository.SimpleBillDataManager;
import com.alipay.m.bill.rpc.RpcExceptionMsg;
import com.alipay.m.bill.ui.view.holder.SimpleBillListViewHolder;
import com.alipay.m.common.component.BaseActionBarActivity;
import com.alipay.m.common.component.UiDispatcher;
import com.alipay.m.infrastructure.AlipayMerchantApplication;
import com.alipay.m.infrastructure.mvc.repository.RepositoryRequest;
import com.alipay.m.infrastructure.mvc.repository.RepositoryResponse;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.List;

public class SimpleBillListController extends BaseBillController {

    private static final String TAG = "SimpleBillListController";

    private SimpleBillListViewHolder listView;

    public SimpleBillListController(BaseActionBarActivity activity, View view,
                                    UiDispatcher fragmentDispatcher, BillType originBillType) {
        super(activity, fragmentDispatcher);

        //使用简单数据管理器
        repository = new SimpleBillDataManager(dataLoader);
        // originBillType must be non-null, because its name is what the repository stores.
        repository.setBillType(originBillType.name());

        // The view holder receives both this controller and the repository, so list events can
        // reach either.
        listView = new SimpleBillListViewHolder(activity, view, this,
                (SimpleBillDataManager) repository);
    }

    public SimpleBillListController(BaseActionBarActivity activity, View view,
                                    UiDispatcher fragmentDispatcher, BillType originBillType, String type) {
        super(activity, fragmentDispatcher);

        //使用简单数据管理器
        repository = new SimpleBillDataManager(dataLoader);
        repository.setBillType(originBillType.name());

        listView = new SimpleBillListViewHolder(activity, view, this,
                (SimpleBillDataManager) repository, type);
    }

    /**
     * 在Controller方法里第一次刷新列表,无拉起刷新
     */
    public void refreshView() {
        listView.showLoadingWithoutPull();
    }

    public void switchToCash() {
        // The view is reset before the type switch, and that switch then reloads by resetting the
        // repository.
        listView.reloadList();
        changeBillType(BillType.CASH);
    }

    public void loadByPayer(String userId) {
        LogCatLog.d(TAG, "loadBillByPayer = " + userId);
        ((SimpleBillDataManager) repository).searchByPayer(userId);
    }

    /**
     * 展示当前加载回来的列表数据
     */
    public void handleBillList(List<RepositoryRequest> requests, List<RepositoryResponse> responses) {

        // Requests and responses are paired by index, so there must be a BillQueryResult for each
        // request.
        for (int i = 0; i < requests.size(); i++) {
            WithdrawBillListRequest request = (WithdrawBillListRequest) requests.get(i);

            BillQueryResult billQueryResult = (BillQueryResult) responses.get(i);
            LogCatLog.d(TAG, "收到账单列表查询数据 = " + billQueryResult);
            // A null or empty bill list never reaches the repository, so earlier data stays there
            // while the empty message shows; getBillList itself must be non-null.
            if (billQueryResult.getBillList().getBills() == null
                    || billQueryResult.getBillList().getBills().size() <= 0) {
                listView.hideProgress();//先隐藏加载进度条
                // CASH bills get the image variant of the empty view, and every other type gets
                // plain text.
                if (request.getBillType() == BillType.CASH) {
                    listView.showEmptyWithImage("近30天无转出记录");
                } else {
                    listView.showEmptyText("近30天暂无记录");
                }
            } else {
                //通知repository层处理底层数据
                ((SimpleBillDataManager) repository).handleResult(request, billQueryResult,
                        request.getRefreshAction() == RefreshAction.APPEND);

                //设置是否全部展示所有列表数据
                if (!billQueryResult.getBillList().isHasNext()) {
                    // Checked per response, so any result in the batch without a next page marks
                    // the end of the list.
                    listView.billAdapter.showNoMore();
                }

                LogCatLog.d(TAG, "列表展示...");
                listView.showList();

                //通知界面发生变化
                listView.billAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDataLoaded(List<RepositoryRequest> requests, List<RepositoryResponse> responses) {
        // Progress is dismissed through the application context, not the activity as in the
        // grouped controller.
        AlipayMerchantApplication.getInstance().getMicroApplicationContext().dismissProgressDialog();

        listView.hideProgress();

        // Only the first response decides success, and an empty response list throws here; a
        // successful first response sends the whole batch on.
        if (!responses.get(0).isSuccess()) {
            String msg = RpcExceptionMsg.tips.get(responses.get(0).getResultCode());

            if (StringUtils.isBlank(msg)) {
                msg = "抱歉，暂时无法操作，请稍后再试";
            }

            ((BaseActionBarActivity) activity).toast(msg, Toast.LENGTH_SHORT);

            listView.onLoadFailed();
            // On failure, the repository and the list contents are left as they were.
            return;
        }

        handleBillList(requests, responses);
    }

    @Override
    public boolean hasData() {
        // Any positive bill count in the repository counts as having data.
        return ((SimpleBillDataManager) repository).getBillCount() > 0;
    }
}
