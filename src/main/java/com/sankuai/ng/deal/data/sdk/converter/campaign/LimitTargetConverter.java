/*
 * Turns a LimitTargetConfig into a LimitTarget by copying the target type and target id; convert
 * is the untyped entry point, which casts and then delegates to toTarget.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.LimitTargetConfig;
import com.sankuai.sjst.rms.promotioncenter.base.bo.limit.LimitTarget;

public final class LimitTargetConverter implements Converter {

    @Override
    public Object convert(final Object o) {
        return toTarget((LimitTargetConfig) o);
    }

    public final LimitTarget toTarget(final LimitTargetConfig src) {
        final LimitTarget target = new LimitTarget();
        target.setTargetType(src.getTargetType());
        target.setTargetId(src.getTargetId());
        return target;
    }
}
