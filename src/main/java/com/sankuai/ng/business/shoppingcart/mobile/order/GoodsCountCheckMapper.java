/*
 * Maps a GoodsCountCheckResult to its display name through GoodsStockUtils; the shared INSTANCE
 * lets callers reuse one stateless mapper.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.shoppingcart.utils.GoodsStockUtils;
import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;

class GoodsCountCheckMapper implements Function {

    public static final GoodsCountCheckMapper INSTANCE = new GoodsCountCheckMapper();

    public GoodsCountCheckMapper() {}

    @Override
    public Object apply(Object o) {
        // Any argument that is not a GoodsCountCheckResult throws ClassCastException here.
        return GoodsStockUtils.getGoodsDisplayName((GoodsCountCheckResult) o);
    }
}
