/*
 * 按给定时间生成点菜菜单参数。
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing;

import com.sankuai.ng.deal.data.sdk.bean.menu.GoodsMenuParam;

public final class GoodsMenuParamHelper {

    private GoodsMenuParamHelper() {
    }

    /**
     * Each call returns a new GoodsMenuParam in its default state.
     */
    public static GoodsMenuParam create(long time) {
        return new GoodsMenuParam();
    }
}
