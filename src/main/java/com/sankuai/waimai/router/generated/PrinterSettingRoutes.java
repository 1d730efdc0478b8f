/*
 * Maps /setting/printer/setting to the PrinterSettingsActivity class name through the two-argument
 * registry.a, with no h array.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.common.i;

/**
 * 注册页面路由
 */
public class PrinterSettingRoutes implements e {

    @Override
    public void a(i registry) {
        registry.a("/setting/printer/setting", "com.sankuai.ng.business.setting.pad.printer.PrinterSettingsActivity");
    }
}
