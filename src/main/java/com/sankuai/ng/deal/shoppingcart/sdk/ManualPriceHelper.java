/*
 * 手动改价：改价前把菜品原来的价格记入日志。
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

public final class ManualPriceHelper {
    private static final String TAG = "ManualPriceHelper";

    private ManualPriceHelper() {
    }

    /**
     * A null goods is ignored and nothing is logged. The message is concatenated before Logger2 is
     * called, so name and price are read on every call.
     */
    public static void beforeModifyPrice(IGoods goods) {
        if (goods != null) {
            Logger2.info(TAG, "改价前价格, goods=" + goods.getName() + ", price=" + goods.getPrice());
        }
    }
}
