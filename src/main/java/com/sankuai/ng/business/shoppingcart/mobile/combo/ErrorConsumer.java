/*
 * RxJava error Consumer that casts the value to Throwable and hands it to
 * BaseComboGoodsDialogFragment.onError for the captured fragment.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer {

    private final BaseComboGoodsDialogFragment fragment;

    public ErrorConsumer(BaseComboGoodsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        BaseComboGoodsDialogFragment.onError(fragment, (Throwable)o);
    }
}
