/*
 * Stateless stream function used by handleDialogResult. It casts each element to
 * CampaignLimitCheckFail and returns the Stream that SpecialsLimitHelper.toDiscountNoStream builds
 * from that check's discount number.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Function;
import com.sankuai.sjst.rms.ls.discount.service.model.CampaignLimitCheckFail;

final class DiscountNoMapper implements Function {
    private static final DiscountNoMapper INSTANCE = new DiscountNoMapper();

    private DiscountNoMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return SpecialsLimitHelper.toDiscountNoStream((CampaignLimitCheckFail) obj);
    }
}
