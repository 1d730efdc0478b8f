/*
 * 网络不可用：团购券的核销、撤销在发请求前发现没有网络时抛出。
 */
package com.sankuai.ng.sdk.groupcoupon.exception;

import com.sankuai.ng.common.network.exception.ApiException;

/**
 * Extends ApiException, so handlers that catch ApiException also catch this exception.
 */
public class NetDisableException extends ApiException {
}
