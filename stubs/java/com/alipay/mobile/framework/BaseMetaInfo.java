// Stand-in for the host framework's plug-in descriptor base. A plug-in subclass names its entry and
// fills the application and service lists; MicroApplicationContext.registerMetaInfo reads them.
package com.alipay.mobile.framework;

import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.framework.service.ServiceDescription;

import java.util.ArrayList;
import java.util.List;

public class BaseMetaInfo {
    protected String entry;
    protected List<ApplicationDescription> applications = new ArrayList<ApplicationDescription>();
    protected List<ServiceDescription> services = new ArrayList<ServiceDescription>();
}
