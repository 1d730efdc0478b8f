/*
 * Builds the SDK launcher info display setting by passing the transfer object's list through
 * ConfigConverter.copyList.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.LauncherInfoShowSetting;
import com.sankuai.rmsconfig.config.thrift.model.business.LauncherInfoShowSettingTO;

final class LauncherInfoShowConverter implements Converter {
    @Override
    public Object convert(Object o) {
        return toSdk((LauncherInfoShowSettingTO) o);
    }

    /**
     * No element converter is given, so each list entry is carried over without conversion.
     */
    public LauncherInfoShowSetting toSdk(LauncherInfoShowSettingTO to) {
        return new LauncherInfoShowSetting.Builder()
                .launcherInfoShow(ConfigConverter.copyList(to.getLauncherInfoShow()))
                .build();
    }
}
