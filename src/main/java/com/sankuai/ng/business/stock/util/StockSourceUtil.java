/*
 * Produces display text for stock screens. This covers goods names with a spec suffix, sale-plan
 * names and time ranges looked up from the business config, delivery-platform names from source
 * codes, and labels for source types. The sale-plan lookups return an empty string when the config
 * has no plans or no plan matches the id.
 */
package com.sankuai.ng.business.stock.util;

import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.business.SalePlan;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.sjst.rms.ls.goods.content.WmSourceEnum;

import java.util.List;

public final class StockSourceUtil {
    private StockSourceUtil() {
    }

    public static String buildGoodsSpecName(GoodsConfig goodsConfig, SkuInfo skuInfo) {
        String specName = "";
        if (goodsConfig != null && skuInfo != null) {
            String goodsName = goodsConfig.getName();
            // The spec is appended only when the goods has a sku list whose size is not 1. A
            // single-sku goods shows just its name, such as "Tea", while a two-sku goods shows
            // "Tea(Large)". A null sku list counts as having no specs.
            boolean hasSpecs = goodsConfig.getSkus() != null && goodsConfig.getSkus().size() != 1;
            if (hasSpecs) {
                specName = skuInfo.getSpec();
            }
            return combineName(goodsName, specName);
        }
        // If either argument is null, the result is "".
        return specName;
    }

    public static String combineName(String goodsName, String specName) {
        StringBuilder builder = new StringBuilder();
        // Empty parts are skipped: ("Tea", "") gives "Tea", and ("", "Large") gives "(Large)".
        if (!StringUtils2.isEmpty(goodsName)) {
            builder.append(goodsName);
        }
        if (!StringUtils2.isEmpty(specName)) {
            builder.append("(").append(specName)
                    .append(")");
        }
        return builder.toString();
    }


    /**
     * 获取售卖计划
     */
    public static List<SalePlan> getSalePlans() {
        BusinessConfig2 businessConfig = ServiceLocator.getService(IConfigService.class).getBusinessConfig();
        // Each config level is null-checked. The method returns null, not an empty list, when a
        // level is missing or the plan list is empty, so callers must check for null.
        if (businessConfig != null
                && businessConfig.getStockConfig() != null
                && !CollectionUtils3.isEmpty(businessConfig.getStockConfig().getSalePlans())) {
            return businessConfig.getStockConfig().getSalePlans();
        }
        return null;
    }

    /**
     * 获取售卖计划名称
     *
     * @param salePlanId 售卖计划id
     */
    public static String getSalePlanName(long salePlanId) {
        String message = "";
        List<SalePlan> salePlans = getSalePlans();
        if (CollectionUtils2.isEmpty(salePlans)) {
            return message;
        }
        // A linear scan by id, where the first plan with a matching id wins. A null or empty plan
        // list gives "".
        for (int i = 0, size = salePlans.size(); i < size; i++) {
            SalePlan item = salePlans.get(i);
            if (item.getId() == salePlanId) {
                return item.getName();
            }
        }
        return "";
    }

    /**
     * 获取售卖计划详细配置
     *
     * @param salePlanId 售卖计划id
     */
    public static String getSalePlanDetail(long salePlanId) {
        final String splitFlag = ":";
        final String rangeFlag = "-";
        String message = "";
        List<SalePlan> salePlans = getSalePlans();
        if (CollectionUtils2.isEmpty(salePlans)) {
            return message;
        }
        for (int i = 0, size = salePlans.size(); i < size; i++) {
            SalePlan item = salePlans.get(i);
            if (item.getId() == salePlanId) {
                // Joins the name, a colon, the start time, a dash and the end time by string
                // concatenation: a plan named A running from S to T gives "A:S-T".
                return item.getName() + splitFlag
                        + item.getStartTime() + rangeFlag + item.getEndTime();
            }
        }
        return "";
    }

    /**
     * 获取外卖平台
     */
    public static String getWmSourceNames(List<Integer> wmSources) {
        String flag = "、";
        if (CollectionUtils3.isEmpty(wmSources)) {
            return "";
        }
        String destString = "";
        List<Integer> items = wmSources;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0, size = items.size(); i < size; i++) {
            Integer item = items.get(i);
            // The separator is written only before a matching item when the builder is non-empty.
            // A code passing isMeituan, then an unrecognised code, then a code passing isEleme
            // gives the two names joined by one separator. An unrecognised first code adds
            // nothing, so no leading separator appears.
            if (stringBuilder.length() > 0
                    && (WmSourceEnum.isMeituan(item) || WmSourceEnum.isEleme(item))) {
                destString = flag;
                stringBuilder.append(destString);
            }
            if (WmSourceEnum.isMeituan(item)) {
                destString = "美团外卖";
                stringBuilder.append(destString);
            } else if (WmSourceEnum.isEleme(item)) {
                destString = "饿了么";
                stringBuilder.append(destString);
            }
        }
        return stringBuilder.toString();
    }

    public static String getSourceName(GoodsSourceType sourceType) {
        // A null sourceType makes the switch throw NullPointerException, and constants not listed
        // give "".
        String str = "";
        switch (sourceType) {
            case SHOP:
                str = "店内";
                break;
            case WAIMAI_MEITUAN:
                str = "美团外卖";
                break;
            case WAIMAI_ELEME:
                str = "饿了么";
                break;
        }
        return str;
    }
}
