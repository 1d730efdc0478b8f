/*
 * 判断订单的菜是否满足必点设置：每条设置要求的份数按计量方式定（按桌 1 份，按人为就餐人数份），固定菜品的设置
 * 要每道菜都点够，多选一的设置要设置里的菜合计点够；各条设置分别判断。给出未满足的设置，顺序同传入的。
 */
package com.sankuai.sjst.rms.ls.order.util;

import com.sankuai.sjst.rms.ls.order.bo.mandatory.MandatoryDishConfig;
import com.sankuai.sjst.rms.ls.order.bo.mandatory.MandatoryDishRuleType;
import com.sankuai.sjst.rms.ls.order.bo.mandatory.MandatoryDishSchemeType;
import com.sankuai.sjst.rms.ls.order.bo.mandatory.MandatoryDishSku;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static-only helper; the private constructor prevents instances.
 */
public final class MandatoryGroupUtils {

    private MandatoryGroupUtils() {
    }

    /**
     * 未满足的必点设置
     *
     * @param configs       必点设置
     * @param goodsSkuIds   已点的菜，每份一个规格 id
     * @param customerCount 就餐人数
     */
    public static List<MandatoryDishConfig> getUnMatchMandatoryListV2(List<MandatoryDishConfig> configs,
                                                                     List<Long> goodsSkuIds, int customerCount) {
        List<MandatoryDishConfig> unMatched = new ArrayList<>();
        // Null configs give an empty list; null goods count every sku as zero, so each config
        // needing copies of listed skus is unmatched.
        if (configs == null) {
            return unMatched;
        }
        // Counts how many times each sku id occurs, since the list holds one entry per ordered
        // copy.
        Map<Long, Integer> counts = new HashMap<>();
        if (goodsSkuIds != null) {
            for (Long skuId : goodsSkuIds) {
                Integer count = counts.get(skuId);
                counts.put(skuId, count == null ? 1 : count + 1);
            }
        }
        for (MandatoryDishConfig config : configs) {
            if (!isMatched(config, counts, customerCount)) {
                unMatched.add(config);
            }
        }
        return unMatched;
    }

    private static boolean isMatched(MandatoryDishConfig config, Map<Long, Integer> counts, int customerCount) {
        // Per-table needs 1 copy, per-person needs customerCount copies, and any other type needs
        // 0.
        int required = config.getType() == MandatoryDishSchemeType.TABLE ? 1
                : config.getType() == MandatoryDishSchemeType.NUMBER_OF_PEOPLE ? customerCount : 0;
        // Rules needing no copies, or listing no skus, count as met.
        if (required <= 0 || config.getSkues() == null || config.getSkues().isEmpty()) {
            return true;
        }
        // Example with 3 diners and skus A and B, ordered A,A,A,B,B: A has 3 but B has 2 < 3, so
        // this fixed rule is unmatched.
        if (config.getRuleType() == MandatoryDishRuleType.FIX_SKU) {
            for (MandatoryDishSku sku : config.getSkues()) {
                if (countOf(counts, sku.getSkuId()) < required) {
                    return false;
                }
            }
            return true;
        }
        // Same order with a one-of-multiple rule: A and B together total 5 ≥ 3, so the rule is
        // met.
        if (config.getRuleType() == MandatoryDishRuleType.ONE_OF_MULTIPLE) {
            int total = 0;
            for (MandatoryDishSku sku : config.getSkues()) {
                total += countOf(counts, sku.getSkuId());
            }
            return total >= required;
        }
        // Rule types other than these two count as met.
        return true;
    }

    private static int countOf(Map<Long, Integer> counts, long skuId) {
        Integer count = counts.get(skuId);
        return count == null ? 0 : count;
    }
}
