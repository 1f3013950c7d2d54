/*
 * Holds paging data: whether more pages exist, the current page and two lists of integer ids. It
 * starts with hasMore false, page 0 and empty lists. Setters store the list they are given, and
 * getters return the list held, so callers share it and can change it in place.
 */
package com.alipay.m.bill.ui.adapter;

import java.util.ArrayList;
import java.util.List;

public class PagingState {
    private boolean hasMore = false;
    private int page;
    private List<Integer> pendingIds = new ArrayList<Integer>();
    private List<Integer> selectedIds = new ArrayList<Integer>();


    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }


    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<Integer> getPendingIds() {
        return pendingIds;
    }

    public void setPendingIds(List<Integer> pendingIds) {
        this.pendingIds = pendingIds;
    }

    public List<Integer> getSelectedIds() {
        return selectedIds;
    }

    public void setSelectedIds(List<Integer> selectedIds) {
        this.selectedIds = selectedIds;
    }

}
