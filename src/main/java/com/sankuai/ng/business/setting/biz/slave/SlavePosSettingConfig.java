/*
 * 副收银的权限开关：是否允许操作订单、平台外卖接单与沽清
 */
package com.sankuai.ng.business.setting.biz.slave;

/**
 * Every switch defaults to false, meaning off until set. The fields are public and can be written
 * directly, while the is-getters only read them.
 */
public class SlavePosSettingConfig {

    public boolean checkOrdersOn;

    public boolean checkOrderTakingWaimaiOn;

    public boolean checkStockOn;

    public boolean isCheckOrdersOn() {
        return checkOrdersOn;
    }

    public boolean isCheckOrderTakingWaimaiOn() {
        return checkOrderTakingWaimaiOn;
    }

    public boolean isCheckStockOn() {
        return checkStockOn;
    }
}
