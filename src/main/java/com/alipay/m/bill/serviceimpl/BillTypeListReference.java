/*
 * fastjson type token that lets getLoaclBillTypes parse a string array.
 */
package com.alipay.m.bill.serviceimpl;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

class BillTypeListReference extends TypeReference<List<String>> {
}
