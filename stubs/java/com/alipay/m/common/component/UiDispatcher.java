// Stand-in for the host's fragment navigator: it belongs to one activity and one fragment
// container, and goes back through the activity's fragment back stack.
package com.alipay.m.common.component;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class UiDispatcher {

    private final FragmentActivity activity;
    /** the container the activity adds its fragments to */
    private final int              containerId;

    public UiDispatcher(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    /**
     * Pops the last fragment transaction; with none left the activity is finished.
     */
    public void goBackFragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            activity.finish();
        }
    }
}
