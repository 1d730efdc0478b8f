/*
 * Turns mandatory-dish rules and the customer count into per-sku copy totals. calculate walks the
 * rules in order and adds into a LinkedHashMap keyed by sku id, so the result keeps each sku's
 * first-seen order.
 */
package com.sankuai.sjst.rms.ls.order.service.md;

import com.sankuai.sjst.rms.ls.order.pojo.MDSku;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 必点菜份数计算：按桌的规则每个 sku 一份，按人的规则每个 sku 份数等于就餐人数；
 * 同一 sku 出现在多条规则里时份数相加。结果按 skuId 给出。
 */
public final class CalculatorContext {

    public static final int TYPE_BY_TABLE = 1;

    public static final int TYPE_BY_CUSTOMER = 2;

    private CalculatorContext() {
    }

    /**
     * Example: a by-table rule with skus A and B, plus a by-customer rule with A for 4 diners,
     * gives A=5 and B=1; null settings give an empty map.
     */
    public static Map<Long, MDSku> calculate(CalculatedVariable variable, List<CalculatedSetting> settings) {
        Map<Long, MDSku> skuMap = new LinkedHashMap<>();
        if (settings == null) {
            return skuMap;
        }
        for (CalculatedSetting setting : settings) {
            int copies = copiesOf(setting.getType(), variable);
            // Rules worth zero copies, or with no skus, add nothing and create no map entries.
            if (copies <= 0 || setting.getSkuSettings() == null) {
                continue;
            }
            for (CalculatedSkuSetting skuSetting : setting.getSkuSettings()) {
                MDSku mdSku = skuMap.get(skuSetting.getSkuId());
                if (mdSku == null) {
                    mdSku = new MDSku();
                    mdSku.setSkuId(skuSetting.getSkuId());
                    mdSku.setCategoryId(skuSetting.getCategoryId());
                    mdSku.setCopies(0);
                    skuMap.put(skuSetting.getSkuId(), mdSku);
                }
                mdSku.setCopies(mdSku.getCopies() + copies);
            }
        }
        return skuMap;
    }

    /**
     * Unknown types, a null variable or a null customerNum give 0; a negative customer count is
     * also dropped by the copies check in calculate.
     */
    private static int copiesOf(int type, CalculatedVariable variable) {
        if (type == TYPE_BY_TABLE) {
            return 1;
        }
        if (type == TYPE_BY_CUSTOMER && variable != null && variable.getCustomerNum() != null) {
            return variable.getCustomerNum();
        }
        return 0;
    }
}
