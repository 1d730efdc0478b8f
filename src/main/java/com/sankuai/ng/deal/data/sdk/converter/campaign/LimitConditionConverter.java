/*
 * Copies a LimitConditionConfig's condition type and condition value into a new LimitCondition
 * from the promotion-center base limit model.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.LimitConditionConfig;
import com.sankuai.sjst.rms.promotioncenter.base.bo.limit.LimitCondition;

public final class LimitConditionConverter implements Converter {

    @Override
    public Object convert(final Object o) {
        return toCondition((LimitConditionConfig) o);
    }

    /**
     * Every call creates a new LimitCondition, so no result shares state with an earlier
     * conversion.
     */
    public final LimitCondition toCondition(final LimitConditionConfig src) {
        final LimitCondition condition = new LimitCondition();
        condition.setConditionType(src.getConditionType());
        condition.setConditionValue(src.getConditionValue());
        return condition;
    }
}
