package com.alipay.m.bill;


public final class R {
}
