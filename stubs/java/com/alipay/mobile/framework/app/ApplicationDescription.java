// Stand-in for the host framework's description of a micro application: its name, the
// ActivityApplication class to create and the app id it is started by.
package com.alipay.mobile.framework.app;

public class ApplicationDescription {
    private String name;
    private String className;
    private String appId;

    public ApplicationDescription setName(String name) {
        this.name = name;
        return this;
    }

    public ApplicationDescription setClassName(String className) {
        this.className = className;
        return this;
    }

    public ApplicationDescription setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }

    public String getAppId() {
        return appId;
    }
}
