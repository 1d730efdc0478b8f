/*
 * 优惠明细列表的小工具。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.util;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A single helper that collects discount numbers from a list of discount details.
 */
public class DiscountUtil {

    /**
     * 取各优惠明细的优惠单号
     */
    public static List<String> listDiscountNo(List<AbstractDiscountDetail> discountDetails) {
        List<String> discountNoList = new ArrayList<>();
        // Null or empty input yields a new empty list, never null.
        if (CollectionUtils.isEmpty(discountDetails)) {
            return discountNoList;
        }
        for (AbstractDiscountDetail discountDetail : discountDetails) {
            // Numbers keep the list's order, and duplicates and nulls are kept as they are.
            discountNoList.add(discountDetail.getDiscountNo());
        }
        return discountNoList;
    }
}
