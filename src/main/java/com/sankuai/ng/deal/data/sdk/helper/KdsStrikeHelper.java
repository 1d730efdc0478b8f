/*
 * KDS（后厨显示）划菜开关：开启时菜品的划菜信息取自后台下发的 kdsStrikeInfo。
 * 本地服务的经营设置不含 KDS 划菜开关，这里按未开启处理。
 */
package com.sankuai.ng.deal.data.sdk.helper;

public final class KdsStrikeHelper {

    private KdsStrikeHelper() {
    }

    /**
     * This method returns a constant false, so any check against it takes the non-KDS path and
     * never reads kdsStrikeInfo.
     */
    public static boolean isKdsStrikeOn() {
        return false;
    }
}
