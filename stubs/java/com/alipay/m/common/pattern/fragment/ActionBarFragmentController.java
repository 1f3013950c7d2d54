// Stand-in for the host's action-bar fragment controller type; the module only declares a field of
// this type and never assigns it.
package com.alipay.m.common.pattern.fragment;

public class ActionBarFragmentController {
}
