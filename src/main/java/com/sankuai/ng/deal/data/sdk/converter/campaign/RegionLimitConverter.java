/*
 * Builds a RegionLimit whose only field is the unavailable area list, taken from the config's
 * unavailable areas through the one-argument ConfigConverter.convertList.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.RegionLimitConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.RegionLimit;

public final class RegionLimitConverter implements Converter {

    @Override
    public Object convert(final Object o) {
        // Casts and delegates; an argument that is not a RegionLimitConfig throws
        // ClassCastException.
        return toLimit((RegionLimitConfig) o);
    }

    public final RegionLimit toLimit(final RegionLimitConfig src) {
        final RegionLimit limit = new RegionLimit();
        limit.setUnavailableArea(ConfigConverter.convertList(src.getUnavailableAreas()));
        return limit;
    }
}
