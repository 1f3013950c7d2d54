// Stand-in for the host's Application (the one the manifest names). It holds the single
// MicroApplicationContext, gives it the framework services (RPC, scheme routing) and the host's ext
// services (sign-in, cashier), and lets it track the top activity.
package com.alipay.m.infrastructure;

import android.app.Application;

import com.alipay.m.cashier.extservice.CashierService;
import com.alipay.m.infrastructure.service.MSchemeService;
import com.alipay.m.login.extservice.LoginExtService;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;

public class AlipayMerchantApplication extends Application {
    private static AlipayMerchantApplication instance;
    private MicroApplicationContext microApplicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppInfo.createInstance(this);
        microApplicationContext = new MicroApplicationContext(this);
        registerActivityLifecycleCallbacks(microApplicationContext);
        microApplicationContext.registerService(RpcService.class.getName(), new RpcService());
        microApplicationContext.registerService(MSchemeService.class.getName(), new MSchemeService());
        microApplicationContext.registerExtService(LoginExtService.class.getName(), new LoginExtService());
        microApplicationContext.registerExtService(CashierService.class.getName(), new CashierService());
    }

    public static AlipayMerchantApplication getInstance() {
        return instance;
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return microApplicationContext;
    }
}
