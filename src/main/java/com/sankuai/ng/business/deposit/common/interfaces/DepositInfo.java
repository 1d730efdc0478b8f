/*
 * Three getters; the deposit id is boxed so it can be null, while the balance is a primitive long.
 */
package com.sankuai.ng.business.deposit.common.interfaces;

/**
 * 开台时带上的押金：押金单号（可为空）、扩展参数与押金余额（分），开台请求据此生成押金预付
 */
public interface DepositInfo {

    Long getDepositId();

    String getExtParam();

    long getBalance();
}
