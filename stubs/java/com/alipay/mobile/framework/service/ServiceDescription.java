// Stand-in for the host framework's description of a service a plug-in provides: the
// implementation class, the interface name it is looked up by, and whether it is created on first
// lookup (lazy) or at registration.
package com.alipay.mobile.framework.service;

public class ServiceDescription {
    private String className;
    private String interfaceClass;
    private boolean lazy;

    public void setClassName(String className) {
        this.className = className;
    }

    public void setInterfaceClass(String interfaceClass) {
        this.interfaceClass = interfaceClass;
    }

    public void setLazy(boolean lazy) {
        this.lazy = lazy;
    }

    public String getClassName() {
        return className;
    }

    public String getInterfaceClass() {
        return interfaceClass;
    }

    public boolean isLazy() {
        return lazy;
    }
}
