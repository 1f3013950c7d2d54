// Stand-in for the host's common base of RPC response objects.
package com.alipay.m.commonbiz.rpc.mappprod.model;

import java.io.Serializable;

public class BaseRespVO implements Serializable {
}
