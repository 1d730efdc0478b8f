/*
 * Subscribe callback for the over-limit dialog Single. It keeps the title, check result and button
 * labels chosen by checkLimit, and each subscription calls
 * SpecialsLimitHelper.showOverLimitWarning with a fresh emitter. Subscribing twice therefore shows
 * the dialog twice, and each Single succeeds only once one of its buttons is clicked.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.sankuai.sjst.rms.ls.discount.service.model.CheckAndRecordDiscountDetailResult;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class LimitDialogSubscriber implements SingleOnSubscribe {
    private final String leftText;
    private final CheckAndRecordDiscountDetailResult result;
    private final String rightText;
    private final String title;

    private LimitDialogSubscriber(String title, CheckAndRecordDiscountDetailResult result, String leftText, String rightText) {
        this.title = title;
        this.result = result;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public static SingleOnSubscribe create(String title, CheckAndRecordDiscountDetailResult result, String leftText, String rightText) {
        return new LimitDialogSubscriber(title, result, leftText, rightText);
    }

    @Override
    public void subscribe(SingleEmitter emitter) throws Exception {
        SpecialsLimitHelper.showOverLimitWarning(this.title, this.result, this.leftText, this.rightText, emitter);
    }
}
