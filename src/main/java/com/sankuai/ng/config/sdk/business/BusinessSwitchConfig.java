/*
 * 业务开关配置：各业务的开关列表
 */
package com.sankuai.ng.config.sdk.business;

import java.util.List;

/**
 * Wraps a list of per-business switches. The list reference passed to the constructor is returned
 * as is, so a null list stays null.
 */
public class BusinessSwitchConfig {

    List<BusinessSwitch> switchList;

    public BusinessSwitchConfig(List<BusinessSwitch> switchList) {
        this.switchList = switchList;
    }

    public List<BusinessSwitch> getSwitchList() {
        return switchList;
    }
}
