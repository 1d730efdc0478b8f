/*
 * Gate for a flatMap after a removal check: it holds the pending operation stream and hands it on
 * only when the check is confirmed, otherwise an empty stream, so a declined check ends the
 * pipeline without items or an error.
 */
package com.sankuai.ng.business.shoppingcart.logic.tasks;

import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.deal.common.sdk.goods.GoodsSelection;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Description: 确认优惠后业务
 */

final class ConfirmRemovalMapper implements Function<CheckResult, ObservableSource<GoodsSelection>> {

    private final Observable source;

    private ConfirmRemovalMapper(final Observable source) {
        this.source = source;
    }

    public static Function<CheckResult, ObservableSource<GoodsSelection>> create(final Observable source) {
        return new ConfirmRemovalMapper(source);
    }

    @Override
    public ObservableSource<GoodsSelection> apply(CheckResult checkResult) {
        // checkResult must be non-null, since isConfirm is read directly.
        if (!checkResult.isConfirm()) {
            return Observable.empty();
        }
        return source;
    }
}
