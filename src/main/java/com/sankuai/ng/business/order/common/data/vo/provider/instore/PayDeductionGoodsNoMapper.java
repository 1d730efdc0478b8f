/*
 * Extracts the goods number from a pay deduction goods entry. mergeKuaishouGoods uses it to build,
 * for each Kuaishou dish pay, the list of numbers it matches against charge goods.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.function.Function;
import com.sankuai.sjst.rms.ls.order.bo.PayDeductionGoods;

final class PayDeductionGoodsNoMapper implements Function {

    private static final PayDeductionGoodsNoMapper INSTANCE = new PayDeductionGoodsNoMapper();

    private PayDeductionGoodsNoMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object deductionGoods) {
        return ((PayDeductionGoods) deductionGoods).getGoodsNo();
    }
}
