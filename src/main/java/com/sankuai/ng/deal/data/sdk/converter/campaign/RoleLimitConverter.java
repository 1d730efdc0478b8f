/*
 * Builds a RoleLimit by copying a RoleLimitConfig's scope and converting its role id list with the
 * one-argument ConfigConverter.convertList.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.RoleLimitConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.RoleLimit;

public final class RoleLimitConverter implements Converter {

    @Override
    public Object convert(final Object o) {
        return toLimit((RoleLimitConfig) o);
    }

    /**
     * Each call returns a new RoleLimit built only from src.
     */
    public final RoleLimit toLimit(final RoleLimitConfig src) {
        final RoleLimit limit = new RoleLimit();
        limit.setScope(src.getScope());
        limit.setRoleIdList(ConfigConverter.convertList(src.getRoleIds()));
        return limit;
    }
}
