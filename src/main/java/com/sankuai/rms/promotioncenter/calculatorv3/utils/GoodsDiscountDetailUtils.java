/*
 * 商品优惠明细的小工具。
 */
package com.sankuai.rms.promotioncenter.calculatorv3.utils;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDiscountDetail;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsDiscountDetailUtils {

    /**
     * 去掉没有实际优惠（商品与属性优惠都为 0）的明细
     */
    public static List<GoodsDiscountDetail> filterOffInvalidDetail(List<GoodsDiscountDetail> goodsDiscountDetailList) {
        // Always returns a new list, never null, even for null or empty input; the input list is
        // not modified.
        List<GoodsDiscountDetail> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(goodsDiscountDetailList)) {
            return result;
        }
        for (GoodsDiscountDetail detail : goodsDiscountDetailList) {
            // Null entries are dropped, and the kept entries stay in input order; for example,
            // goods 0 with attr 5 is kept, both 0 is removed, and a negative amount counts as
            // nonzero.
            if (detail != null && (detail.getGoodsDiscountAmount() != 0 || detail.getAttrDiscountAmount() != 0)) {
                result.add(detail);
            }
        }
        return result;
    }
}
