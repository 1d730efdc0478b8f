/*
 * 分类设置仓库（点菜模块对外接口 IGoodsMenuModule 交出的分类相关设置）。
 */
package com.sankuai.ng.business.goods.common;

import java.util.List;

public interface CategorySettingContract {

    List<Integer> getLineCountOptions();

    /**
     * Main and side line counts are read separately.
     */
    int getDisplayLines();

    int getSideDisplayLines();

    /**
     * Takes a single count; this contract has no setter for the side display lines.
     */
    void saveDisplayLines(int lineCount);

    boolean isShowLineCountTips();

    void setShowLineCountTips(boolean visible);

    boolean isSideLineLimitEnabled();
}
