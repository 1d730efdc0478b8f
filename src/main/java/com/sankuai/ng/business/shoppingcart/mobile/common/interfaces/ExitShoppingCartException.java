/*
 * 订单已失效（如版本过期）需要退出当前购物车时抛出的异常，购物车页面收到后直接退出而不提示错误。
 */
package com.sankuai.ng.business.shoppingcart.mobile.common.interfaces;

/**
 * It is unchecked and has no message or cause, so only its type tells the caller anything.
 */
public class ExitShoppingCartException extends RuntimeException {
}
