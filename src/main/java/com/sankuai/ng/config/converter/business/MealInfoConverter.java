/*
 * Copies meal number, meal name, start time and end time field by field from the transfer object
 * into the SDK MealInfo.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.MealInfo;
import com.sankuai.rmsconfig.config.thrift.model.business.MealInfoTO;

final class MealInfoConverter implements Converter {
    @Override
    public Object convert(Object o) {
        return toSdk((MealInfoTO) o);
    }

    /**
     * The values are passed through with no parsing or range checks.
     */
    public MealInfo toSdk(MealInfoTO to) {
        return new MealInfo.Builder()
                .mealNo(to.getMealNo())
                .mealName(to.getMealName())
                .startTime(to.getStartTime())
                .endTime(to.getEndTime())
                .build();
    }
}
