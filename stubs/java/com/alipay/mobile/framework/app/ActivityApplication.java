// Stand-in for the host framework's micro application entry. MicroApplicationContext.startApp
// creates the subclass by its registered class name and calls create, which runs onCreate.
package com.alipay.mobile.framework.app;

import android.os.Bundle;

import com.alipay.mobile.framework.MicroApplicationContext;

public abstract class ActivityApplication {
    private MicroApplicationContext microApplicationContext;

    public abstract String getEntryClassName();

    protected abstract void onCreate(Bundle bundle);

    protected abstract void onStart();

    protected abstract void onRestart(Bundle bundle);

    protected abstract void onStop();

    protected abstract void onDestroy(Bundle bundle);

    public MicroApplicationContext getMicroApplicationContext() {
        return microApplicationContext;
    }

    /**
     * Framework entry: attaches the context and runs onCreate with the start bundle.
     */
    public final void create(MicroApplicationContext context, Bundle bundle) {
        this.microApplicationContext = context;
        // This stub only ever runs onCreate, whereas the framework also calls onStart, onRestart,
        // onStop and onDestroy.
        onCreate(bundle);
    }
}
