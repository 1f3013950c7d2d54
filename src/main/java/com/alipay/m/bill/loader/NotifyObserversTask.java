/*
 * Runs on the loader's handler thread and hands one request and response pair to each observer
 * that accepts it.
 */
package com.alipay.m.bill.loader;

import com.alipay.mobile.common.logging.LogCatLog;

import java.util.List;

class NotifyObserversTask implements Runnable {

    final List              requests;
    final List              responses;
    final BaseDataLoader    loader;
    final DataObserver[]    observers;

    NotifyObserversTask(BaseDataLoader loader, DataObserver[] inputObservers, List requests, List responses) {
        this.loader = loader;
        this.observers = inputObservers;
        this.requests = requests;
        this.responses = responses;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        // Observers passed to loadAsync replace the loader's registered observers rather than
        // adding to them; the registered ones are used only when none were passed, which arrives
        // as an empty varargs array.
        if (this.observers.length > 0) {
            for (DataObserver observer : this.observers) {
                if (observer.accepts(this.requests, this.responses)) {
                    LogCatLog.d("BaseDataLoader", "asyncLoadData, 通知观察者 = "
                                      + observer.getClass().getSimpleName());
                    observer.onDataLoaded(this.requests, this.responses);
                }
            }
        } else {
            // The loader's list is read at delivery time, so an observer added after loadAsync but
            // before this task runs still receives the result.
            for (DataObserver observer : this.loader.observers) {
                if (observer.accepts(this.requests, this.responses)) {
                    LogCatLog.d("BaseDataLoader", "asyncLoadData, 通知观察者 = "
                                      + observer.getClass().getSimpleName());
                    observer.onDataLoaded(this.requests, this.responses);
                }
            }
        }
    }
}
