/*
 * Builds a TimeLimit from three config lists: available time, weekdays and unavailable dates. Each
 * goes through its own call to the one-argument ConfigConverter.convertList, so no list's result
 * affects another.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.TimeLimitConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.TimeLimit;

public final class TimeLimitConverter implements Converter {

    @Override
    public Object convert(final Object o) {
        return toLimit((TimeLimitConfig) o);
    }

    /**
     * The setter order does not matter, because each setter reads a different getter of src.
     */
    public final TimeLimit toLimit(final TimeLimitConfig src) {
        final TimeLimit limit = new TimeLimit();
        limit.setAvailableTime(ConfigConverter.convertList(src.getAvailableTime()));
        limit.setWeekdays(ConfigConverter.convertList(src.getWeekdays()));
        limit.setUnavailableDate(ConfigConverter.convertList(src.getUnavailableDates()));
        return limit;
    }
}
