/*
 * Converts the transfer object's integer flag for showing expired promotions on the POS into the
 * SDK boolean.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.ExpirePromotionDisplayOnPosSetting;
import com.sankuai.rmsconfig.config.thrift.model.business.ExpirePromotionDisplayOnPosTO;

final class ExpirePromotionDisplayOnPosConverter implements Converter {
    @Override
    public Object convert(Object o) {
        return toSdk((ExpirePromotionDisplayOnPosTO) o);
    }

    /**
     * displayOnPos is true only for the raw value 1; any other value, including 0, gives false.
     */
    public ExpirePromotionDisplayOnPosSetting toSdk(ExpirePromotionDisplayOnPosTO to) {
        return new ExpirePromotionDisplayOnPosSetting.Builder()
                .displayOnPos(to.getDisplayOnPos() == 1)
                .build();
    }
}
