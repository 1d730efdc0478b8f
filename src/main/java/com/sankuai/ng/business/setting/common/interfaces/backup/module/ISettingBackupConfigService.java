/*
 * 可备份的本机设置：点菜页主分类展示行数的读取与保存（保存时可一并备份）。
 */
package com.sankuai.ng.business.setting.common.interfaces.backup.module;

/**
 * Getter and saver for one integer setting; the boolean passed to save also asks for a backup.
 */
public interface ISettingBackupConfigService {

    int getSettingDishSortDisplayLines();

    void saveSettingDishSortDisplayLines(int lineCount, boolean backup);
}
