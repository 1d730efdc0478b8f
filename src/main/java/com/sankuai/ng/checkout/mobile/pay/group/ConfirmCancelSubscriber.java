/*
 * First step of the cancel flow in `GroupPayPresenter.cancelCoupon`. On subscription it shows the
 * confirm dialog with the title and rich message built beforehand. The emitter is passed on so the
 * user's choice can be emitted as the Boolean that `SuccessPredicate` filters. Each new
 * subscription shows the dialog again.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;

import com.sankuai.ng.commonutils.Pair;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * @see GroupPayPresenter#cancelCoupon
 * <p>
 * 取消：确认对话框
 */

class ConfirmCancelSubscriber implements ObservableOnSubscribe {

    private final Pair<String, SpannableStringBuilder> content;
    private final GroupPayPresenter presenter;

    public ConfirmCancelSubscriber(GroupPayPresenter presenter, Pair<String, SpannableStringBuilder> content) {
        this.presenter = presenter;
        this.content = content;
    }

    @Override
    public void subscribe(@NonNull final ObservableEmitter e) throws Exception {
        presenter.showCancelConfirmDialog(content, e);
    }

}
