// Stand-in for the merchant host's response that reports a failed load.
package com.alipay.m.infrastructure.mvc.repository;

public class ExceptionResponse extends RepositoryResponse {
}
