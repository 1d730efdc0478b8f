/*
 * One-method callback that hands a String message to whoever implements it.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

public interface OperateCallback {

    void onMessage(String msg);
}
