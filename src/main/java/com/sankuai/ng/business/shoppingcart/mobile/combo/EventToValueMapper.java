/*
 * Shared RxJava Function that casts each CampaignApplyEvent and maps it to the value from
 * BaseComboGoodsDialogFragment.extractString.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo;

import com.sankuai.ng.deal.common.events.CampaignApplyEvent;

import io.reactivex.functions.Function;

class EventToValueMapper implements Function {

    public static final EventToValueMapper INSTANCE = new EventToValueMapper();

    @Override
    public Object apply(Object o) {
        return BaseComboGoodsDialogFragment.extractString((CampaignApplyEvent)o);
    }
}
