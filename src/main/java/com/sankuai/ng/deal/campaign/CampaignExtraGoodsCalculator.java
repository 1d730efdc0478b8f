/*
 * 为活动的可选菜品项从订单里已选给该活动、又不在弹框列表中的菜品里分配菜：按规格 id 取要打折的份数，同规格的菜
 * 每道顶 countPerGoods 份，依次分完；不够的份数记为待选（需弹框选菜）。
 */
package com.sankuai.ng.deal.campaign;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CampaignExtraGoodsCalculator {

    private CampaignExtraGoodsCalculator() {
    }

    /**
     * Works on a copy of candidates, so the caller's list is left untouched and each goods can be
     * assigned to at most one sku entry. For each entry, matching goods are taken in list order,
     * and each one taken lowers the remaining count by countPerGoods. Example: entry {sku 7 -> 5}
     * with countPerGoods 2 and three sku-7 goods takes all three (5, 3, 1, then -1) and records no
     * pending count. With only one sku-7 goods, 3 is left and recorded as pending. If
     * countPerGoods is 0, every matching goods is taken and the full amount is still pending.
     */
    public static CampaignExtraGoods calculate(Map<Long, Integer> debitAmounts, List<IGoods> candidates, int countPerGoods) {
        CampaignExtraGoods result = new CampaignExtraGoods();
        List<IGoods> left = new ArrayList<>(candidates);
        for (Map.Entry<Long, Integer> entry : debitAmounts.entrySet()) {
            int remain = entry.getValue();
            // i advances only when nothing is removed, because remove(i) shifts the next goods
            // into index i.
            for (int i = 0; i < left.size() && remain > 0; ) {
                IGoods goods = left.get(i);
                if (goods.getSkuId() == entry.getKey()) {
                    result.getGoodsList().add(left.remove(i));
                    remain -= countPerGoods;
                } else {
                    i++;
                }
            }
            // A count of zero or less means the goods taken covered the amount, so no pending
            // entry is written.
            if (remain > 0) {
                result.getPendingGoods().put(entry.getKey(), remain);
            }
        }
        return result;
    }
}
