/*
 * Runs on the background thread started by loadAsync. It passes the request list to each of the
 * loader's processors that accepts it and posts every response list back for observer notification
 * on the handler thread.
 */
package com.alipay.m.bill.loader;

import com.alipay.m.bill.repository.base.AbstractRepository;
import com.alipay.m.infrastructure.mvc.repository.ExceptionResponse;
import com.alipay.m.infrastructure.mvc.repository.RepositoryResponse;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.rpc.RpcException;

import java.util.ArrayList;
import java.util.List;

/**
 * 辅助类，负责加载数据
 *
 */
class DataLoadTask implements Runnable {

    final BaseDataLoader loader;
    final List           requests;
    final DataObserver[]   observers;

    DataLoadTask(BaseDataLoader loader, List requests, DataObserver[] inputObservers) {
        this.loader = loader;
        this.requests = requests;
        this.observers = inputObservers;
    }
    
    @Override
    public void run() {
        try {
            // Several processors may accept the same requests, so observers can be notified more
            // than once per load, once for each accepting processor.
            for (AbstractRepository processor : this.loader.processors) {
                if (processor.accepts(this.requests)) {
                    LogCatLog.d("BaseDataLoader", "asyncLoadData, 执行处理器 = "
                                      + processor.getClass().getSimpleName());
                    List<RepositoryResponse> responses = processor.execute(this.requests);
                    // 通知观察者，数据加载完毕
                    this.loader.postResults(requests, responses, this.observers);
                }
            }
        } catch (RpcException ex) {
            // An RpcException from any processor ends the loop and skips later processors;
            // observers then receive one failed ExceptionResponse carrying the RPC code and
            // message. Only RpcException is caught here.
            LogCatLog.printStackTraceAndMore(ex);
            List     responses = new ArrayList();
            ExceptionResponse response = new ExceptionResponse();
            responses.add(response);
            // 标识为失败
            response.setSuccess(false);
            // 标识是RPC异常
            response.setRpcException(true);
            response.setResultCode(ex.getCode());
            response.setResultMsg(ex.getMsg());
            // 通知观察者，数据加载完毕
            this.loader.postResults(requests, responses, this.observers);
        }
    }
}
