/*
 * 点餐数据的开关：划菜是否被禁用。本地服务的经营设置不含禁用划菜的开关，这里按未禁用处理（同 KdsStrikeHelper）。
 */
package com.sankuai.ng.deal.data.sdk.helper;

public final class DealDataHelper {

    private DealDataHelper() {
    }

    /**
     * This method returns a constant false, so any check against it treats strike as not disabled.
     */
    public static boolean isStrikeDisabled() {
        return false;
    }
}
