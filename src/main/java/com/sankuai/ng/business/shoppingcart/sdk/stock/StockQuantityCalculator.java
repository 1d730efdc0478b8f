/*
 * 可售量不足时购物车里能留下的数量：按校验结果中各规格的剩余可售量，依次分给购物车中该规格的菜，
 * 得出要改的菜（UUID -> 新的份数或重量，分不到的为 0）。
 */
package com.sankuai.ng.business.shoppingcart.sdk.stock;

import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StockQuantityCalculator {

    private StockQuantityCalculator() {
    }

    /**
     * @param order     购物车所在的订单；为空时取 context 的当前订单
     * @param current   正在点的菜（还不在订单里），先于购物车里的菜分得可售量；没有时为 null
     */
    public static Map<String, Double> calculate(List<GoodsCountCheckResult> checkList, Order order, IGoods current,
                                                DealDataContext context) {
        // Holds only goods whose amount changes, so an empty map means nothing to change. The
        // empty map is also returned when checkList is null or no order is found.
        Map<String, Double> countMap = new HashMap<>();
        // context must not be null when order is null, since only then is context read.
        Order cartOrder = order != null ? order : context.getOrder();
        if (checkList == null || cartOrder == null) {
            return countMap;
        }
        for (GoodsCountCheckResult result : checkList) {
            if (result.getSkuId() == null) {
                continue;
            }
            // A missing remaining quantity counts as 0 and a negative one is raised to 0, so every
            // matching goods is then cut to 0.
            double remain = result.getRemainQuantity() == null ? 0 : Math.max(0, result.getRemainQuantity());
            // The candidate list is rebuilt for each result. The current goods therefore comes
            // first for every sku, and what is left from one result never carries into the next.
            List<IGoods> goodsList = new ArrayList<>();
            if (current != null) {
                goodsList.add(current);
            }
            goodsList.addAll(cartOrder.getGoodsMap().values());
            for (IGoods goods : goodsList) {
                // && binds tighter than ||, so a goods is skipped when its sku differs, or when it
                // is neither TEMP nor the current goods. The current goods is kept whatever its
                // status.
                if (goods.getSkuId() != result.getSkuId() || goods.getStatus() != GoodsStatusEnum.TEMP && goods != current) {
                    continue;
                }
                double amount = goods.isWeight() ? goods.getWeight() : goods.getCount();
                // Weighed goods may keep a fractional share, counted goods only whole portions.
                // Trace with remain 5: the current dish with count 3 keeps 3, leaving 2; a TEMP
                // dish with count 4 keeps 2 and is recorded as 2; the next dish with count 1 keeps
                // 0 and is recorded as 0.
                double kept = goods.isWeight() ? Math.min(amount, remain) : Math.min(amount, Math.floor(remain));
                // Math.min returns one of its arguments, so kept equals amount exactly when
                // nothing is cut, and exact comparison is enough here.
                if (kept != amount) {
                    countMap.put(goods.getUUID(), kept);
                }
                // kept never exceeds remain (the floor of remain is at most remain), so remain
                // never drops below 0.
                remain -= kept;
            }
        }
        return countMap;
    }
}
