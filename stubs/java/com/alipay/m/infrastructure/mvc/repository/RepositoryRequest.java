// Stand-in for the merchant host's base of repository requests.
package com.alipay.m.infrastructure.mvc.repository;

public class RepositoryRequest {
}
