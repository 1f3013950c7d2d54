// Stand-in for the host framework's RPC service. getRpcProxy gives an implementation of an RPC
// interface whose methods go, by their @OperationType, to the in-process bill server. As over a
// real wire, the arguments are sent as JSON and the JSON answer is read back into the method's
// return type.
package com.alipay.mobile.framework.service.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.m.billserver.BillServer;
import com.alipay.mobile.framework.service.annotation.OperationType;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class RpcService {
    private final BillServer server = new BillServer();

    public <T> T getRpcProxy(final Class<T> clazz) {
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                OperationType operationType = method.getAnnotation(OperationType.class);
                if (operationType == null) {
                    // Object's own methods (toString, equals, hashCode) are answered here.
                    if ("equals".equals(method.getName())) {
                        return proxy == args[0];
                    } else if ("hashCode".equals(method.getName())) {
                        return System.identityHashCode(proxy);
                    }
                    return "RpcProxy(" + clazz.getName() + ")";
                }
                JSONArray params = JSON.parseArray(JSON.toJSONString(args == null ? new Object[0] : args));
                JSONObject answer = server.call(operationType.value(), params);
                return JSON.parseObject(answer.toJSONString(), method.getGenericReturnType());
            }
        };
        return clazz.cast(Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[] { clazz }, handler));
    }
}
