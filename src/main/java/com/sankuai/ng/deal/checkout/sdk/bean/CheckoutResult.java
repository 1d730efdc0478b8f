/*
 * 结账成功的结果：本地服务结账成功、当前订单重新载入后发出。
 */
package com.sankuai.ng.deal.checkout.sdk.bean;

/**
 * Has no fields; only the type of the emitted value tells that checkout succeeded.
 */
public class CheckoutResult {
}
