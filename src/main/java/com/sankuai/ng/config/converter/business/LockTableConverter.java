/*
 * Translates the transfer object's raw lock-table code into a LockTableType through getType and
 * wraps it in the SDK setting.
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.LockTableSetting;
import com.sankuai.ng.config.sdk.business.LockTableType;
import com.sankuai.rmsconfig.config.thrift.model.business.LockTableSettingTO;

final class LockTableConverter implements Converter {
    @Override
    public Object convert(Object o) {
        // A wrong argument type fails here with ClassCastException.
        return toSdk((LockTableSettingTO) o);
    }

    public LockTableSetting toSdk(LockTableSettingTO to) {
        return new LockTableSetting.Builder()
                .lockTableType(LockTableType.getType(to.getLockTableType()))
                .build();
    }
}
