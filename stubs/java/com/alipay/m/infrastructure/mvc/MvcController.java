// Stand-in for the merchant host's MVC controller base; the module's controllers extend it.
package com.alipay.m.infrastructure.mvc;

public class MvcController {
}
