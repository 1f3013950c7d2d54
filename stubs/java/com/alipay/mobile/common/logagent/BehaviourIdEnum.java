// Stand-in for the host framework's behaviour ids of monitor logs.
package com.alipay.mobile.common.logagent;

public enum BehaviourIdEnum {
    CLICKED
}
