/*
 * 订单超限提示弹窗：提示超限原因，回答是否继续下单（true 继续，false 不继续）。
 */
package com.sankuai.ng.business.shoppingcart.mobile.loader;

import io.reactivex.Single;

public interface OrderLimitLoader extends IDialogLoader {

    /**
     * The Single emits the user's answer; the message is shown as passed.
     */
    Single<Boolean> showOrderLimitDialog(String errorMessage);
}
