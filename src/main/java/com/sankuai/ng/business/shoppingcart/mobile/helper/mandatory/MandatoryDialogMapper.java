/*
 * Function that keeps the scene type given at construction. It forwards each StringSelection from
 * the mandatory-dish check to MandatoryRuleHelper.showRuleDialog and yields that dialog's
 * result-code Single.
 */
package com.sankuai.ng.business.shoppingcart.mobile.helper.mandatory;

import com.sankuai.ng.business.shoppingcart.vo.StringSelection;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

class MandatoryDialogMapper implements Function<StringSelection, SingleSource<Integer>> {

    private final int sceneType;

    public MandatoryDialogMapper(int sceneType) {
        this.sceneType = sceneType;
    }

    @Override
    public SingleSource<Integer> apply(StringSelection selection) throws Exception {
        return MandatoryRuleHelper.showRuleDialog(sceneType, selection);
    }
}
