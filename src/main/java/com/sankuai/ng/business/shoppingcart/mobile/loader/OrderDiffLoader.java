/*
 * Contract for a dialog loader that presents an order's change set with a confirm text and reports
 * the user's response as a Single<Boolean>.
 */
package com.sankuai.ng.business.shoppingcart.mobile.loader;

import com.sankuai.ng.deal.common.sdk.order.OrderChangeSet;

import io.reactivex.Single;

public interface OrderDiffLoader extends IDialogLoader {

    Single<Boolean> showOrderDiff(OrderChangeSet changeSet, String confirmText);
}
