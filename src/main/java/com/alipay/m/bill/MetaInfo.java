/*
 * Describes the bill plugin to the mobile framework. The constructor sets the entry name and
 * registers one application description with its class and app id. It also registers one lazy
 * service that binds the BillExtService interface to BillExtServiceImpl. getBillAppId exposes the
 * shared app id constant so that the description and any caller use the same value.
 */
package com.alipay.m.bill;

import com.alipay.m.bill.extservice.BillExtService;
import com.alipay.m.bill.serviceimpl.BillExtServiceImpl;
import com.alipay.m.infrastructure.integration.MerchantAppID;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.framework.service.ServiceDescription;

public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        //1,use this class as the plugin entry
        this.entry = "BillApp";
        //2, register app info
        ApplicationDescription app = new ApplicationDescription();
        // The application name repeats the entry string set just above.
        app.setName("BillApp")
                .setClassName("com.alipay.m.bill.app.BillApp")
                .setAppId(getBillAppId());
        applications.add(app);

        // 3, register the service this app provides
        ServiceDescription serviceDescription = new ServiceDescription();
        serviceDescription.setClassName(BillExtServiceImpl.class.getName());
        serviceDescription.setInterfaceClass(BillExtService.class.getName());
        serviceDescription.setLazy(true);
        services.add(serviceDescription);
    }

    /**
     * Static, so the id can be read without building a MetaInfo.
     */
    public static String getBillAppId(){
        return MerchantAppID.BILL;
    }

}
