/*
 * Base for bill list holders: keeps the activity, root view and micro application context they
 * share, and shows short toasts centered on screen. The context field is filled from the
 * application singleton as each instance is built, before a subclass constructor body runs, so
 * subclasses can pass it on while setting up their views. The two-argument constructor calls the
 * StatefulViewComponent callbacks onAttach and then onDetach; the subclasses shown set activity
 * and view themselves and make the same two calls in the same order.
 */
package com.alipay.m.bill.ui.view;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.alipay.m.bill.ui.contract.StatefulViewComponent;
import com.alipay.m.common.component.BaseActionBarActivity;
import com.alipay.m.infrastructure.AlipayMerchantApplication;
import com.alipay.mobile.framework.MicroApplicationContext;

/**
 * Base class for bill views bound to an activity and its root view.
 */
public abstract class BaseBillView implements StatefulViewComponent {
    /** micro application context */
    protected MicroApplicationContext microApplicationContext = AlipayMerchantApplication.getInstance()
            .getMicroApplicationContext();

    public BaseActionBarActivity      activity;
    protected View                    view;

    protected BaseBillView() {

    }

    protected BaseBillView(BaseActionBarActivity activity, View view) {
        // With a null activity or view nothing is stored and neither callback runs, so both fields
        // stay null.
        if (activity != null && view != null) {
            this.activity = activity;
            this.view = view;
            this.onAttach();
            this.onDetach();
        }
    }

    public void showToast(String message) {
        Toast toast = Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return this.microApplicationContext;
    }

    public void setMicroApplicationContext(MicroApplicationContext microApplicationContext) {
        this.microApplicationContext = microApplicationContext;
    }

    public BaseActionBarActivity getActivity() {
        return this.activity;
    }

    public void setActivity(BaseActionBarActivity activity) {
        this.activity = activity;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

}
