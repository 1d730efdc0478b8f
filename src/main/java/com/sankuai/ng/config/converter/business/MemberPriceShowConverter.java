/*
 * Passes the notMemberDayShow value from the transfer object to the SDK member price display
 * setting.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.MemberPriceShowSetting;
import com.sankuai.rmsconfig.config.thrift.model.business.MemberPriceShowSettingTO;

final class MemberPriceShowConverter implements Converter {
    @Override
    public Object convert(Object o) {
        return toSdk((MemberPriceShowSettingTO) o);
    }

    /**
     * Unlike the flag converters, the value is not compared with 1; it is carried over as is.
     */
    public MemberPriceShowSetting toSdk(MemberPriceShowSettingTO to) {
        return new MemberPriceShowSetting.Builder()
                .notMemberDayShow(to.getNotMemberDayShow())
                .build();
    }
}
