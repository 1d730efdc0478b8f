/*
 * 聚合菜品：把同一道菜的几行（如套餐里同一分组的多份）并成一个节点，它的各行是 getUnions()，
 * 对外以代表行（deputy，第一行）示人。
 */
package com.sankuai.ng.deal.data.sdk.bean.goods;

import java.util.List;

public class UnionGoods extends Goods {

    /**
     * 代表行：聚合的第一行；没有聚合行时是它自己
     */
    public IGoods getDeputy() {
        List<IGoods> unions = getUnions();
        return unions == null || unions.isEmpty() ? this : unions.get(0);
    }

    /**
     * 属于给定子单的聚合行；没有时为 null
     */
    public IGoods getUnionBySubOrderId(String subOrderId) {
        List<IGoods> unions = getUnions();
        if (unions != null) {
            for (IGoods union : unions) {
                if (union != null && android.text.TextUtils.equals(union.getSubOrderId(), subOrderId)) {
                    return union;
                }
            }
        }
        return null;
    }
}
