/*
 * Receives loader results on the handler thread; onDataLoaded is called only when accepts returns
 * true for the given request and response lists.
 */
package com.alipay.m.bill.loader;

import com.alipay.m.infrastructure.mvc.repository.RepositoryRequest;
import com.alipay.m.infrastructure.mvc.repository.RepositoryResponse;

import java.util.List;

public interface DataObserver {

    boolean accepts(List<RepositoryRequest> requests, List<RepositoryResponse> responses);

    void onDataLoaded(List<RepositoryRequest> requests, List<RepositoryResponse> responses);

}
