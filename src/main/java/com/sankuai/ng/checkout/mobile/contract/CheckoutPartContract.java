/*
 * 结账页的部分支付契约：CheckoutContract 的 View/Presenter 都继承这一对，部分支付的回调与操作经同一对象走。
 */
package com.sankuai.ng.checkout.mobile.contract;

/**
 * Both nested interfaces are empty and declare no methods of their own.
 */
public interface CheckoutPartContract {

    interface PartView {
    }

    interface PartPresenter {
    }
}
