// Stand-in for the host framework's base of ext services (services one module offers to others).
// The framework calls create once, right after it made the instance.
package com.alipay.mobile.framework.service.ext;

import android.os.Bundle;

public abstract class ExternalService {

    protected abstract void onCreate(Bundle params);

    /**
     * Framework entry: runs the onCreate hook of a newly created service.
     */
    public final void create(Bundle params) {
        onCreate(params);
    }
}
