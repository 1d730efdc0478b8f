/*
 * 把本地服务配置里的经营设置（posBusinessSettingConfig）转成端上的经营配置：经营模式按 businessModes
 * 取（1 正餐，2 快餐，3 两者），自动清台与临时菜开关以 1 为开启，抹零设置（oddment）带上时转成抹零配置，
 * 锁台设置（lockTableSetting）带上时经 LockTableConverter 转成默认桌台配置的锁台方式
 */
package com.sankuai.ng.config.converter.business;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.BusinessModeType;
import com.sankuai.ng.config.sdk.business.OddmentConfig;
import com.sankuai.rmsconfig.config.thrift.model.business.CommonBusinessSettingTO;

/**
 * Builds a BusinessConfig3 from a non-null setting in one builder chain. Each int switch is on
 * only at exactly 1, so a value of 0 or 2 reads as off.
 */
public final class BusinessConverter implements Converter<CommonBusinessSettingTO, BusinessConfig3> {

    @Override
    public BusinessConfig3 convert(CommonBusinessSettingTO to) {
        // isSet checks whether the optional Thrift field was sent. An absent oddment or lock-table
        // setting leaves null in the config rather than a default object, and a new
        // LockTableConverter is made on each call.
        return new BusinessConfig3.Builder()
                .setModeType(BusinessModeType.getType(to.getBusinessModes()))
                .setAutoCleanTable(to.getAutoCleanTable() == 1)
                .setOddmentConfig(to.isSetOddment() ? new OddmentConfig(to.getOddment().getPaymentType(),
                        to.getOddment().getType(), to.getOddment().getChannel()) : null)
                .setAddTempEnabled(to.getTempDish() == 1)
                .setLockTableSetting(to.isSetLockTableSetting()
                        ? new LockTableConverter().toSdk(to.getLockTableSetting()) : null)
                .build();
    }
}
