// Stand-in for the host framework's application container and service registry. It registers what
// a plug-in's MetaInfo describes, holds the framework services and the ext services, starts micro
// applications by id, starts activities for them and tracks the top activity through the activity
// lifecycle callbacks the Application registers it for.
package com.alipay.mobile.framework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.m.common.component.BaseActionBarActivity;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.framework.service.ServiceDescription;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MicroApplicationContext implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "MicroApplicationContext";

    private final Application application;
    /** app id -> ActivityApplication class name */
    private final Map<String, String> appClassNames = new HashMap<String, String>();
    /** interface name -> ext service class name, for services not created yet */
    private final Map<String, String> lazyExtServices = new HashMap<String, String>();
    private final Map<String, Object> extServices = new HashMap<String, Object>();
    private final Map<String, Object> services = new HashMap<String, Object>();
    /** live activities in the order they were last resumed; the last one is the top */
    private final List<Activity> activities = new ArrayList<Activity>();
    private ActivityApplication topRunningApp;

    public MicroApplicationContext(Application application) {
        this.application = application;
    }

    /**
     * Host: records a plug-in's applications and services. Lazy services are created on their
     * first lookup, the others now.
     */
    public synchronized void registerMetaInfo(BaseMetaInfo metaInfo) {
        for (ApplicationDescription app : metaInfo.applications) {
            appClassNames.put(app.getAppId(), app.getClassName());
        }
        for (ServiceDescription service : metaInfo.services) {
            lazyExtServices.put(service.getInterfaceClass(), service.getClassName());
            if (!service.isLazy()) {
                getExtServiceByInterface(service.getInterfaceClass());
            }
        }
        LogCatLog.i(TAG, "registered " + metaInfo.entry + ": apps " + appClassNames.keySet()
                + ", services " + metaInfo.services.size());
    }

    /**
     * Host: adds a framework service, found by findServiceByInterface.
     */
    public synchronized void registerService(String interfaceName, Object service) {
        services.put(interfaceName, service);
    }

    /**
     * Host: adds an ext service the host made itself and runs its onCreate.
     */
    public synchronized void registerExtService(String interfaceName, ExternalService service) {
        service.create(null);
        extServices.put(interfaceName, service);
    }

    public synchronized Object getExtServiceByInterface(String interfaceName) {
        Object service = extServices.get(interfaceName);
        String className = lazyExtServices.get(interfaceName);
        if (service == null && className != null) {
            ExternalService created = (ExternalService) newInstance(className);
            created.create(null);
            extServices.put(interfaceName, created);
            service = created;
        }
        return service;
    }

    public synchronized Object findServiceByInterface(String interfaceName) {
        return services.get(interfaceName);
    }

    /**
     * Host: creates the application registered under appId, makes it the top running app and runs
     * its onCreate with the bundle.
     */
    public void startApp(String appId, Bundle bundle) {
        String className;
        synchronized (this) {
            className = appClassNames.get(appId);
        }
        if (className == null) {
            throw new IllegalArgumentException("no application registered for " + appId);
        }
        ActivityApplication app = (ActivityApplication) newInstance(className);
        topRunningApp = app;
        LogCatLog.i(TAG, "startApp " + appId + " -> " + className);
        app.create(this, bundle);
    }

    public ActivityApplication findTopRunningApp() {
        return topRunningApp;
    }

    /**
     * Starts from the top activity when there is one, else from the application as a new task.
     */
    public void startActivity(ActivityApplication app, Intent intent) {
        Activity top = getTopActivity().get();
        if (top != null) {
            top.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
    }

    public synchronized WeakReference<Activity> getTopActivity() {
        Activity top = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        return new WeakReference<Activity>(top);
    }

    public void dismissProgressDialog() {
        Activity top = getTopActivity().get();
        if (top instanceof BaseActionBarActivity) {
            ((BaseActionBarActivity) top).dismissProgressDialog();
        }
    }

    public void Toast(String message, int duration) {
        android.widget.Toast.makeText(application, message, duration).show();
    }

    public Context getApplicationContext() {
        return application;
    }

    private static Object newInstance(String className) {
        try {
            return Class.forName(className).newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + className, e);
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
