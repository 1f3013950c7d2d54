/*
 * Base for loaders that fetch repository data off the main thread and deliver it back on the
 * thread that created the loader. The constructor calls registerProcessors so subclasses can fill
 * the processor list. loadAsync starts a new thread running DataLoadTask, and each result goes
 * through postResults to a NotifyObserversTask on the Handler. Observers passed to loadAsync take
 * precedence over those registered with addObserver.
 */
package com.alipay.m.bill.loader;

import android.os.Handler;

import com.alipay.m.bill.repository.base.AbstractRepository;
import com.alipay.m.infrastructure.mvc.repository.RepositoryRequest;
import com.alipay.m.infrastructure.mvc.repository.RepositoryResponse;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataLoader {

    private static final String logTag   = "BaseDataLoader";

    /**
     * A Handler built without a Looper binds to the creating thread's Looper, so the loader must
     * be constructed on a thread that has one; results are delivered on that thread.
     */
    private Handler             handler  = new Handler();

    /** 数据处理器列表 */
    protected List<AbstractRepository> processors = new ArrayList<AbstractRepository>();
    /** 数据观察者列表 */
    protected List<DataObserver> observers = new ArrayList<DataObserver>();

    /**
     * Field initializers have already run here, so addProcessor calls from registerProcessors find
     * the list ready.
     */
    protected BaseDataLoader() {
        registerProcessors();
    }

    /**
     * 注册数据处理器，其代码格式如下：
     * <li><code>addProcessor(AbstractRepository repository);</code></li><br>
     * <li><code>addProcessor(AbstractRepository repository);</code></li><br>
     */
    protected abstract void registerProcessors();

    /**
     * 添加数据处理器
     * @param repository 数据仓库
     */
    protected void addProcessor(AbstractRepository repository) {
        this.processors.add(repository);
    }

    /**
     * 添加数据观察者
     * @param observer
     */
    public void addObserver(DataObserver observer) {
        this.observers.add(observer);
    }

    /**
     * 异步加载数据
     * @param requests 数据请求
     * @param inputObservers 数据观察者
     */
    public void loadAsync(List<RepositoryRequest> requests, DataObserver... inputObservers) {
        new Thread(new DataLoadTask(this, requests, inputObservers)).start();
    }

    /**
     * 在主线程通知数据观察者
     * 
     * @param requests 数据请求
     * @param responses 数据响应
     * @param inputObservers 数据观察者
     */
    void postResults(final List<RepositoryRequest> requests, final List<RepositoryResponse> responses, final DataObserver... inputObservers) {
        this.handler.post(new NotifyObserversTask(this, inputObservers, requests, responses));
    }

}
