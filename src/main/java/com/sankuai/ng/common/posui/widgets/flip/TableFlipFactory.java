/*
 * Builds the table target used by SmartTableFlipLayout: a SmartTableFlipTarget for a SmartTable
 * when flipping is allowed, and a PassiveTableFlipTarget in every other case.
 */
package com.sankuai.ng.common.posui.widgets.flip;

import android.view.View;

import com.sankuai.ng.business.common.setting.SettingManager;
import com.sankuai.ng.common.utils.DeviceUtils;
import com.sankuai.ng.widget.form.core.SmartTable;

/**
 * 智能表格的FilpTarget工厂类
 */
public class TableFlipFactory {

    /**
     * 创建表格的FilpTarget
     *
     * @param target 目标
     * @return FilpTarget
     */
    public static TableFlipTarget<? extends View> createTableFlipTarget(View target, boolean forceEnable) {
        // 首先判断是否需要打开滑动功能
        if (!SettingManager.getInstance().getBoolean("flipEnable", true) || (!DeviceUtils.isTableFlipEnabled() && !forceEnable)) {
            // Reached when the setting is off, or when the device does not enable table flipping
            // and forceEnable is false. forceEnable cannot override the setting.
            return new PassiveTableFlipTarget(target);
        } else if (target instanceof SmartTable) {
            return new SmartTableFlipTarget((SmartTable) target);
        } else {
            return new PassiveTableFlipTarget(target);
        }
    }
}
