/*
 * Shared base for bill list controllers. It owns a BillLoader and registers itself as that
 * loader's observer, while each subclass supplies the repository, a BaseBillDataManager built over
 * the same loader, and the hasData check. Type changes, reload, clear and paging all forward to
 * the repository. accepts lets only batches that contain a WithdrawBillListRequest reach this
 * controller, and onDataLoaded is empty so that subclasses can override it. The open methods start
 * the search or detail activities and pass bill data as intent extras.
 */
package com.alipay.m.bill.controller;

import android.app.Activity;
import android.content.Intent;

import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.loader.BillLoader;
import com.alipay.m.bill.loader.DataObserver;
import com.alipay.m.bill.loader.req.WithdrawBillListRequest;
import com.alipay.m.bill.repository.BaseBillDataManager;
import com.alipay.m.bill.repository.model.TradeBillDetail;
import com.alipay.m.bill.ui.DetailActivity;
import com.alipay.m.bill.ui.SearchBillActivity;
import com.alipay.m.common.component.UiDispatcher;
import com.alipay.m.infrastructure.mvc.MvcController;
import com.alipay.m.infrastructure.mvc.repository.RepositoryRequest;
import com.alipay.m.infrastructure.mvc.repository.RepositoryResponse;

import java.util.List;

/**
 * 基类
 */
public abstract class BaseBillController extends MvcController implements DataObserver {

    /**
     * Created with the field, so it exists before the constructor registers this controller as its
     * observer; subclasses pass it into their repository.
     */
    protected BillLoader dataLoader = new BillLoader();

    /**
     * Null until a subclass constructor assigns it, and every repository-backed method here
     * dereferences it.
     */
    protected BaseBillDataManager repository;

    protected Activity activity;

    protected UiDispatcher dispatcher;

    protected BaseBillController(Activity activity, UiDispatcher dispatcher) {
        // Registration runs before any subclass constructor code, so the observer is in place
        // before a repository can use the loader.
        dataLoader.addObserver(this);
        this.activity = activity;
        this.dispatcher = dispatcher;
    }

    public void selectBillType(String billTypeStr) {
        if(billTypeStr == null) {
            // A null argument re-applies the repository's current type, which still goes through
            // changeBillType and so still reloads. BillType.valueOf throws
            // IllegalArgumentException for a string that names no constant.
            billTypeStr = repository.getBillType();
        }
        changeBillType(BillType.valueOf(billTypeStr));
    }

    public void changeBillType(BillType type) {
        repository.setBillType(type.name());
        reload();
    }

    public void reload() {
        // Reloading is delegated entirely to the repository's reset.
        repository.reset();
    }

    public void clearData() {
        repository.clearData();
    }

    @Override
    public boolean accepts(List<RepositoryRequest> requests, List<RepositoryResponse> responses) {
        // Returns true at the first WithdrawBillListRequest without inspecting responses; an empty
        // request list gives false.
        for (RepositoryRequest request : requests) {
            if (request instanceof WithdrawBillListRequest) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDataLoaded(List<RepositoryRequest> requests, List<RepositoryResponse> responses) {

    }

    public Activity getContext() {
        return activity;
    }

    public abstract boolean hasData();

    /**
     * This delegates to loadNextPage on the repository.
     */
    public void loadNextPage() {
        repository.loadNextPage();
    }

    public void openSearch() {
        Intent intent = new Intent(activity, SearchBillActivity.class);
        activity.startActivity(intent);
    }

    public void openSearchByBuyer(String userId, BillType type){
        Intent intent = new Intent(activity, SearchBillActivity.class);
        intent.putExtra("buyerId", userId);
        // Here the BillType goes in as a serializable enum extra, while openDetail passes the type
        // as its name string.
        intent.putExtra("billType", type);
        activity.startActivity(intent);
    }

    public void openDetail(String billNo, String billType) {
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("billNo", billNo);
        intent.putExtra("billType", billType);
        activity.startActivity(intent);
    }

    public void openDetailByBill(TradeBillDetail tradeBillDetail) {
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("billType", tradeBillDetail.getBillType().name());
        intent.putExtra("billNo", tradeBillDetail.getBizNo());
        // The full bill travels along with its number and type name; tradeBillDetail and its bill
        // type must be non-null or the lines above throw.
        intent.putExtra("bill", tradeBillDetail);
        activity.startActivity(intent);
    }
}
