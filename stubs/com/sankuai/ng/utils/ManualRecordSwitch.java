/*
 * 替身（stand-in）：手工记账（外卖记账区域）开关。原开关取自云端的选项配置（manual_order_entry_wq），
 * 本项目没有该配置的拉取服务，开关为关：桌台页只显示普通区域。
 */
package com.sankuai.ng.utils;

public final class ManualRecordSwitch {

    private ManualRecordSwitch() {
    }

    public static boolean isOn() {
        return false;
    }
}
