/*
 * Paging condition defaulting to page 1 with 20 rows, plus the operator fields it inherits.
 */
package com.alipay.m.bill.extservice.model;

import java.io.Serializable;

/**
 * 分页查询条件基类
 * 
 */
public class PaginatorCond extends BaseBusinessReqVO implements Serializable {
    public int currentPage = 1;
    public int rows        = 20;
  
}
