/*
 * Finds the mandatory-dish configurations that a dine-in order has not yet met and turns them into
 * display names in a StringSelection. buildMandatoryDishObservable drives the work for the whole
 * order or for each sub-order. collectCandidateConfigs picks configs by table area and flags, and
 * collectSelectedGoods with addGoodsSkus expands ordered goods into SKU ids with one entry per
 * unit. filterUsableConfigs then asks findUnmatchedConfigs, which converts the configs and calls
 * MandatoryGroupUtils, for the unmet ones, and collectConfigNames renders them. The same flags
 * bitmask must reach every step, because isConfigApplicable and isGoodsEligible both read it.
 */
package com.sankuai.ng.business.shoppingcart.utils;

import com.sankuai.ng.business.goods.common.MandatoryGroupService;
import com.sankuai.ng.business.goods.common.interfaces.IGoodsMenuModule;
import com.sankuai.ng.business.shoppingcart.vo.StringSelection;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishConfig2;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishGroup;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishSetting;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatorySkuItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.SubOrder;
import com.sankuai.sjst.rms.ls.order.bo.mandatory.MandatoryDishConfig;
import com.sankuai.sjst.rms.ls.order.bo.mandatory.MandatoryDishRuleType;
import com.sankuai.sjst.rms.ls.order.bo.mandatory.MandatoryDishSchemeType;
import com.sankuai.sjst.rms.ls.order.bo.mandatory.MandatoryDishSku;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.util.MandatoryGroupUtils;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 必点菜工具类.
 */
public final class MandatoryDishUtils {

    public static final String TAG = "MandatoryGroupUtil";

    /**
     * Bit flags that callers combine into the flags argument. A value of 1 on its own makes both
     * isConfigApplicable and isGoodsEligible return false.
     */
    public static final int FLAG_SCHEME_TABLE = 1;

    public static final int FLAG_SCHEME_PEOPLE = 1 << 1;

    /**
     * FLAG_GROUP_CHECK also enables hasMatchingGroup, which sets the multiple flag of the
     * selection.
     */
    public static final int FLAG_GROUP_CHECK = 1 << 2;

    /**
     * FLAG_ORDER_STATUS is checked first in isConfigApplicable, and whenever it is set it also
     * lets TEMP goods count alongside ORDER goods.
     */
    public static final int FLAG_ORDER_STATUS = 1 << 3;

    /**
     * 查询未满足的必点菜
     *
     * @param order 订单，其中的菜品用于必点菜选菜检查。
     * @param flags 类型flag，使用 1、2、4、8 表示
     * @return 未满足的必点菜列表
     */
    public static Single<StringSelection> buildMandatoryDishObservable(Order order, int flags) {
        // onSuccess is called once on every path that does not throw. The result is an empty
        // selection for non-dinner orders or when a single order has no candidates, and the
        // collected names otherwise.
        return Single.create((SingleOnSubscribe<StringSelection>) e -> {
            StringSelection selection = new StringSelection();
            if (order.getBase().getBusinessType() != OrderBusinessTypeEnum.DINNER) {
                e.onSuccess(selection);
                return;
            }
            List<String> values = new ArrayList<>();
            boolean onlyMandatoryGroups = false;
            // A plain order is checked as one unit, while a union order is checked sub-order by
            // sub-order with its own table area, open time and customer count.
            if (!order.isUnionOrder()) {
                // 非合并订单
                long tableOrderTime = order.getBase().getCreatedTime();
                List<MandatoryDishSetting> configs
                        = collectCandidateConfigs((int) order.getBase().getTableAreaId(), flags, tableOrderTime);
                if (CollectionUtils3.isEmpty(configs)) {
                    e.onSuccess(selection);
                    return;
                }
                // Sorting by ascending id fixes the order of the names for a single order: ids 7,
                // 3, 5 yield names in the order 3, 5, 7. The union path below does not sort, so
                // its names follow the order of collectCandidateConfigs.
                Collections.sort(configs, new Comparator<MandatoryDishSetting>() {
                    @Override
                    public int compare(MandatoryDishSetting o1,
                                       MandatoryDishSetting o2) {
                        long result = o1.getId() - o2.getId();
                        if (result < 0) {
                            return -1;
                        } else if (result == 0) {
                            return 0;
                        }
                        return 1;
                    }
                });

                //筛选可用的(不满足的)
                List<Long> goodsSkuIds = collectSelectedGoods(order, "", flags);
                // goodsSkuIds was built with an empty subOrderId, which collectSelectedGoods reads
                // only for union orders. filterUsableConfigs keeps the configs that these goods
                // and the customer count leave unmet.
                List<MandatoryDishSetting> unUsableConfig = filterUsableConfigs(configs, goodsSkuIds, order.getBase().getCustomerCount(), tableOrderTime);

                logUnmatchedConfigs(configs, goodsSkuIds, order.getBase().getCustomerCount(), tableOrderTime, unUsableConfig);

                //关键点1判断是否分组
                onlyMandatoryGroups = hasMatchingGroup(unUsableConfig, flags);

                // Names for a single order carry no pickup prefix. onlyMandatoryGroups, set just
                // above, becomes the multiple flag of the selection.
                List<String> configNames = collectConfigNames("", unUsableConfig, false, flags);
                values.addAll(configNames);
            } else {
                // 合并订单
                for (SubOrder subOrder : order.getSubOrders()) {
                    // Goods are collected before the null-base check, so a sub-order without a
                    // base still costs a pass over the goods map but contributes nothing.
                    List<Long> goodsSkuIds = collectSelectedGoods(order, subOrder.getOrderId(), flags);
                    if (subOrder.getBase() == null) {
                        continue;
                    }
                    long tableOrderTime = subOrder.getBase().getCreatedTime();
                    List<MandatoryDishSetting> configs =
                            collectCandidateConfigs((int) subOrder.getBase().getTableAreaId(), flags, tableOrderTime);
                    // Unlike the single-order path, an empty candidate list only skips this
                    // sub-order and does not end the emission.
                    if (CollectionUtils3.isEmpty(configs)) {
                        continue;
                    }

                    //筛选可用的(不满足的)
                    List<MandatoryDishSetting> unUsableConfig = filterUsableConfigs(configs, goodsSkuIds, subOrder.getBase().getCustomerCount(), tableOrderTime);

                    //打点
                    logUnmatchedConfigs(configs, goodsSkuIds, subOrder.getBase().getCustomerCount(), tableOrderTime, unUsableConfig);

                    //关键点1判断是否分组
                    onlyMandatoryGroups = onlyMandatoryGroups || hasMatchingGroup(unUsableConfig, flags);

                    // The flag is OR-ed across sub-orders, so one sub-order with a matching group
                    // makes the whole selection multiple. Each name is prefixed with that
                    // sub-order's pickup number.
                    List<String> configNames
                            = collectConfigNames(subOrder.getBase().getPickupNo(), unUsableConfig, true, flags);
                    values.addAll(configNames);
                }
            }
            selection.setValues(values);
            selection.setMultiple(onlyMandatoryGroups);
            e.onSuccess(selection);
        });
    }

    /**
     * Writes the inputs and output of filterUsableConfigs to the info log as JSON and does not
     * affect the result.
     */
    private static void logUnmatchedConfigs(List<MandatoryDishSetting> mandatoryDishConfigList,
                                            List<Long> selectedGoods, int customerCount, long tableOpenTime, List<MandatoryDishSetting> unUsableConfig) {
        Logger2.info("当前匹配不符合开台必点规则的结果如下:"
                + "【mandatoryDishConfigList】:" + JsonUtils.toJson(mandatoryDishConfigList)
                + "【selectedGoods】:" + selectedGoods
                + "【customerCount】：" + customerCount
                + "【tableOpenTime】：" + tableOpenTime
                + "【unUsableConfig】：" + JsonUtils.toJson(unUsableConfig));
    }

    /**
     * 筛选当前不满足且对开台时间可用的必点配置
     *
     * @return 匹配结果
     */
    private static List<MandatoryDishSetting> filterUsableConfigs(List<MandatoryDishSetting> mandatoryDishConfigList, List<Long> selectedGoods, int customerCount, long tableOpenTime) {
        //筛选可用的(在当前条件不满足)
        List<MandatoryDishSetting> unUsableConfigs = new ArrayList<>();
        // Only configs that findUnmatchedConfigs reports as unmet are checked again. If nothing is
        // unmet, an empty list is returned without fetching the goods repository.
        List<MandatoryDishSetting> unMatchedConfigs = findUnmatchedConfigs(mandatoryDishConfigList, selectedGoods, customerCount);
        if (!CollectionUtils3.isEmpty(unMatchedConfigs)) {
            MandatoryGroupService mandatoryGoodsRepository = ServiceLocator.getService(IGoodsMenuModule.class).getMandatoryGoodsRepository();
            for (MandatoryDishSetting config : unMatchedConfigs) {
                // Null entries are skipped; findUnmatchedConfigs adds null when a result id has no
                // entry in its id map.
                if (config == null) {
                    continue;
                }
                // A config is kept when setMandatoryDishes returns true for the table open time.
                // The same call with the same time already gated the config in
                // collectCandidateConfigs.
                boolean isUsableConfig = mandatoryGoodsRepository.setMandatoryDishes(config, tableOpenTime);
                if (isUsableConfig) {
                    unUsableConfigs.add(config);
                }
            }
        }
        return unUsableConfigs;
    }

    /**
     * 判断是否有分组
     *
     * @return 是否有分组
     */
    private static boolean hasMatchingGroup(List<MandatoryDishSetting> mandatoryDishConfigList, int flags) {
        // Returns false at once unless FLAG_GROUP_CHECK is set. Otherwise the configs are passed
        // with MandatoryRuleFilter to Stream.anyMatch, and that result decides.
        // MandatoryRuleFilter accepts configs whose people rule has a group of type 1 with
        // condition 2.
        return (flags & FLAG_GROUP_CHECK) != 0 &&
                com.annimon.stream.Stream.ofNullable(mandatoryDishConfigList)
                        .anyMatch(MandatoryRuleFilter.getInstance());
    }

    /**
     * 收集候选的开台方案
     *
     * @param tableAreaId   桌台区域
     * @param flags         flag
     * @param tableOpenTime 开台时间
     * @return 合适的配方
     */
    private static List<MandatoryDishSetting> collectCandidateConfigs(
            int tableAreaId, int flags, long tableOpenTime) {
        // A config is kept only when three things hold: setMandatoryDishes returns true for the
        // open time, isConfigApplicable accepts it for these flags, and its table area ids contain
        // tableAreaId. Null configs are skipped, and an empty config collection yields an empty
        // list. Callers narrow the area id from long to int before calling.
        MandatoryDishConfig2 mandatoryDishConfig =
                ServiceLocator.getService(IConfigService.class).getMandatoryDishes();
        List<MandatoryDishSetting> configList = new ArrayList<>();
        Collection<MandatoryDishSetting> configs =
                mandatoryDishConfig.getConfigs();
        if (CollectionUtils3.isEmpty(configs)) {
            return configList;
        }
        MandatoryGroupService mandatoryGoodsRepository = ServiceLocator
                .getService(IGoodsMenuModule.class).getMandatoryGoodsRepository();
        for (MandatoryDishSetting config : configs) {
            if (config == null) {
                continue;
            }
            boolean isAvailableConfig =
                    mandatoryGoodsRepository.setMandatoryDishes(config, tableOpenTime);
            if (isAvailableConfig && isConfigApplicable(config, flags)
                    && config.getTableAreaIds().contains(tableAreaId)) {
                configList.add(config);
            }
        }
        return configList;
    }

    /**
     * 配置是否适用于给定的flag
     */
    private static boolean isConfigApplicable(MandatoryDishSetting config,
                                              int flags) {
        // The order-status bit wins over the other bits. The order rule must exist, be enabled and
        // list type 1, and nothing else is checked.
        if ((flags & FLAG_ORDER_STATUS) != 0) {
            if (config.getRule() == null || config.getRule().getOrderRule() == null || !config.getRule().getOrderRule().isEnabled()
                    || config.getRule().getOrderRule().getTypes() == null) {
                return false;
            }
            return config.getRule().getOrderRule().getTypes().contains(1);
        } else if ((flags & FLAG_SCHEME_PEOPLE) != 0 || (flags & FLAG_GROUP_CHECK) != 0) {
            // For FLAG_SCHEME_PEOPLE or FLAG_GROUP_CHECK, the people rule must exist, be enabled,
            // list type 1 and have at least one group.
            if (config.getRule() == null || config.getRule().getPeopleRule() == null || !config.getRule().getPeopleRule().isEnabled()
                    || config.getRule().getPeopleRule().getTypes() == null) {
                return false;
            }
            if (!config.getRule().getPeopleRule().getTypes().contains(1)) {
                return false;
            }
            List<MandatoryDishGroup> groups = config.getRule().getPeopleRule().getGroups();
            if (CollectionUtils3.isEmpty(groups)) {
                return false;
            }
            // With both of these bits set, any non-empty group list is enough and the group
            // conditions are not examined.
            if ((flags & FLAG_SCHEME_PEOPLE) != 0 && (flags & FLAG_GROUP_CHECK) != 0) {
                return true;
            }
            // With one bit set, some group of type 1 must list the condition chosen here: 1 for
            // FLAG_SCHEME_PEOPLE and 2 for FLAG_GROUP_CHECK. For example, flags 4 with a type-1
            // group whose conditions are [2] returns true, while [1] returns false.
            Integer manSelect = (flags & FLAG_SCHEME_PEOPLE) != 0 ? 1 : 2;
            for (MandatoryDishGroup subGroup : groups) {
                if (CollectionUtils3.isEmpty(subGroup.getConditions())) {
                    continue;
                }
                if (subGroup.getType() == 1 && subGroup.getConditions().contains(manSelect)) {
                    return true;
                }
            }
            return false;
        }

        // Reached only when none of bits 2, 4 or 8 is set, such as FLAG_SCHEME_TABLE alone.
        return false;
    }

    /**
     * 收集选择的商品
     */
    private static List<Long> collectSelectedGoods(Order order, String subOrderId, int flags) {
        ArrayList<Long> goodsSkuIds = new ArrayList<>();
        // Eligibility is tested on each top-level entry of the order's goods map before anything
        // is expanded.
        for (IGoods iGoods : order.getGoodsMap().values()) {
            if (!isGoodsEligible(iGoods, flags)) {
                continue;
            }

            // For a union order, the top-level entry itself is never added. Only its getUnions()
            // items whose sub-order id equals subOrderId are expanded, and items with a null
            // sub-order id are ignored.
            if (order.isUnionOrder()) {
                for (IGoods uIGoods : iGoods.getUnions()) {
                    if (uIGoods.getSubOrderId() != null && uIGoods.getSubOrderId().equals(subOrderId)) {
                        // 只累积属于当前子单的菜品
                        addGoodsSkus(goodsSkuIds, uIGoods, flags);
                    }
                }
                continue;
            }
            addGoodsSkus(goodsSkuIds, iGoods, flags);
        }

        return goodsSkuIds;
    }

    /**
     * 收集方案中的菜
     */
    private static void addGoodsSkus(List<Long> ids, IGoods iGoods, int flags) {
        // Null arguments or a count of zero or less add nothing, and combo items are skipped as
        // well.
        if (ids == null || iGoods == null || iGoods.getCount() <= 0) {
            return;
        }
        // The SKU id is repeated once per unit so that the list carries quantities; a count of 3
        // adds three equal ids.
        for (int i = 0; i < iGoods.getCount(); i++) {
            ids.add(iGoods.getSkuId());
        }

        List<IGoods> comboGoodsSkuItems = iGoods.getComboGoodsList();
        if (CollectionUtils3.isEmpty(comboGoodsSkuItems)) {
            return;
        }

        for (IGoods comboItem : comboGoodsSkuItems) {
            if (comboItem == null || !isGoodsEligible(comboItem, flags)) {
                continue;
            }
            // Only eligible, normal, non-weighed combo items are expanded. Each is repeated its
            // own count times the parent count, so 2 combos each holding 3 of an item add 2 combo
            // ids and 6 item ids.
            if (comboItem.getType() == GoodsTypeEnum.NORMAL && !comboItem.isWeight()) {
                int itemNum = comboItem.getCount() * iGoods.getCount();
                if (itemNum > 0) {
                    for (int i = 0; i < itemNum; i++) {
                        ids.add(comboItem.getSkuId());
                    }
                }
            }
        }
    }

    /**
     * 商品是否可用
     */
    private static boolean isGoodsEligible(IGoods iGoods, int flags) {
        if (iGoods == null) {
            return false;
        }
        // This tests the order-status bit, so whenever it is set TEMP and ORDER goods count. A
        // combined value such as 10 is handled here too, as isConfigApplicable judges 10 by its
        // order rule.
        if ((flags & FLAG_ORDER_STATUS) != 0) {
            return iGoods.getStatus() == GoodsStatusEnum.TEMP
                    || iGoods.getStatus() == GoodsStatusEnum.ORDER;
        } else if ((flags & FLAG_GROUP_CHECK) != 0 || (flags & FLAG_SCHEME_PEOPLE) != 0) {
            return iGoods.getStatus() == GoodsStatusEnum.ORDER;
        }
        // Null goods, or flags without bit 2, 4 or 8, yield false.
        return false;
    }

    /**
     * Returns the subset of mandatoryConfigs that goodsIds and customerCount leave unmet. An empty
     * config list yields an empty list. An empty goods list returns the input list itself,
     * treating every config as unmet without consulting MandatoryGroupUtils.
     */
    public static List<MandatoryDishSetting> findUnmatchedConfigs(
            List<MandatoryDishSetting> mandatoryConfigs,
            List<Long> goodsIds, long customerCount) {
        if (CollectionUtils2.isEmpty((Collection) mandatoryConfigs)) {
            return Collections.emptyList();
        }

        if (CollectionUtils2.isEmpty((Collection) goodsIds)) {
            return mandatoryConfigs;
        }

        //调用接口 取不满足的
        Map<Long, MandatoryDishSetting> idMapping = new HashMap<>();
        // Configs are indexed by id so that converted results can be mapped back to the originals;
        // with duplicate ids the later config wins.
        for (MandatoryDishSetting config : mandatoryConfigs) {
            idMapping.put(config.getId(), config);
        }
        List<MandatoryDishConfig> mandatoryIds = convertToConfigs(mandatoryConfigs);
        // customerCount is narrowed to int for MandatoryGroupUtils, and the configs go in as
        // converted copies.
        List<MandatoryDishConfig> unMatchMandatoryList = MandatoryGroupUtils.getUnMatchMandatoryListV2(mandatoryIds, goodsIds, (int) customerCount);
        Logger2.info(TAG, "mandatoryIds=" + com.annimon.stream.Stream.ofNullable(mandatoryIds).flatMap(MandatoryConfigDebugMapper.getInstance()).toList().toString() + " goods=" + goodsIds.toString() + " customerCount=" + customerCount +
                "unMatched = " + com.annimon.stream.Stream.ofNullable(unMatchMandatoryList).flatMap(MandatoryConfigTraceMapper.getInstance()).toList().toString());

        if (CollectionUtils2.isEmpty((Collection) unMatchMandatoryList)) {
            return Collections.emptyList();
        }

        List<MandatoryDishSetting> unMatched = new ArrayList<>();

        for (MandatoryDishConfig mandatoryIdUnMatched : unMatchMandatoryList) {
            // Each unmet result is mapped back through its id, so the output keeps the order
            // returned by MandatoryGroupUtils.
            unMatched.add(idMapping.get(Long.valueOf(mandatoryIdUnMatched.getId())));
        }

        return unMatched;
    }

    /**
     * 将{@link MandatoryDishSetting}转换成{@link MandatoryGroupUtils}所需要的类型
     */
    private static List<MandatoryDishConfig> convertToConfigs(List<MandatoryDishSetting> configs) {
        if (CollectionUtils2.isEmpty((Collection) configs)) {
            return Collections.emptyList();
        }

        List<MandatoryDishConfig> tmpConfigs = new ArrayList<>();
        // Copies each setting field by field into the order-module type. A null setting, or a null
        // rule type or scheme type, throws NullPointerException, the latter from the switches
        // below.
        for (MandatoryDishSetting dishConfig : configs) {
            MandatoryDishConfig mandatoryDishConfig = new MandatoryDishConfig();
            mandatoryDishConfig.setCanModifyCopies(dishConfig.getCanModifyCopies());
            mandatoryDishConfig.setChannel(dishConfig.getChannel());
            mandatoryDishConfig.setId(dishConfig.getId());
            mandatoryDishConfig.setName(dishConfig.getName());
            mandatoryDishConfig.setRuleType(convertRuleType(dishConfig.getRuleType()));
            mandatoryDishConfig.setTableAreaIds(dishConfig.getTableAreaIds());
            mandatoryDishConfig.setSkues(convertSkus(dishConfig.getSkus()));
            mandatoryDishConfig.setType(convertSchemeType(dishConfig.getSchemeType()));

            tmpConfigs.add(mandatoryDishConfig);
        }
        return tmpConfigs;
    }

    /**
     * 将{@link com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishRuleType}转换成{@link MandatoryDishRuleType}
     */
    private static MandatoryDishRuleType convertRuleType(com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishRuleType type) {
        // FIX_SKU and ONE_OF_MULTIPLE map to the constants of the same name; every other constant
        // becomes NONE.
        switch (type) {
            case FIX_SKU:
                return MandatoryDishRuleType.FIX_SKU;
            case ONE_OF_MULTIPLE:
                return MandatoryDishRuleType.ONE_OF_MULTIPLE;
            default:
                return MandatoryDishRuleType.NONE;
        }
    }

    /**
     * 将{@link MandatorySkuItem}转换成{@link MandatoryDishSku}
     */
    private static List<MandatoryDishSku> convertSkus(List<MandatorySkuItem> skus) {
        if (CollectionUtils2.isEmpty((Collection) skus)) {
            return Collections.emptyList();
        }

        List<MandatoryDishSku> skusz = new ArrayList<>();
        for (MandatorySkuItem sku : skus) {
            skusz.add(convertSku(sku));
        }

        return skusz;
    }

    /**
     * Only the category id and SKU id are carried over.
     */
    private static MandatoryDishSku convertSku(MandatorySkuItem skuBean) {
        MandatoryDishSku sku = new MandatoryDishSku();
        sku.setCategoryId(skuBean.getCategoryId());
        sku.setSkuId(skuBean.getSkuId());

        return sku;
    }

    /**
     * 将{@link com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishSchemeType}转换成{@link MandatoryDishSchemeType}
     */
    private static MandatoryDishSchemeType convertSchemeType(com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishSchemeType type) {
        // TABLE and NUMBER_OF_PEOPLE map to the constants of the same name; every other constant
        // becomes NONE.
        switch (type) {
            case TABLE:
                return MandatoryDishSchemeType.TABLE;
            case NUMBER_OF_PEOPLE:
                return MandatoryDishSchemeType.NUMBER_OF_PEOPLE;
            default:
                return MandatoryDishSchemeType.NONE;
        }
    }

    /**
     * 收集方案名
     */
    public static List<String> collectConfigNames(String pickUpNo, List<MandatoryDishSetting> unUsableConfig,
                                                  boolean isUnionOrder, int flags) {
        List<String> names = new ArrayList<>();
        for (MandatoryDishSetting config : unUsableConfig) {
            // isConfigApplicable is applied again, so an unmet config that fails it for these
            // flags is left out.
            boolean inTimeRange = isConfigApplicable(config, flags);
            if (inTimeRange && isUnionOrder) {
                // Pickup number "12" and name "Rice" give "12:Rice". The %1s and %2s widths only
                // pad values shorter than one or two characters.
                names.add(String.format("%1s:%2s", pickUpNo, config.getName()));
            } else if (inTimeRange) {
                names.add(config.getName());
            }
        }
        return names;
    }

    /**
     * 拼接字符串, 圆点, 换行
     *
     * @return 文案
     */
    public static String joinWithBullets(List<String> names, String msg) {
        // msg starts the text, and each name then goes on its own line after a space and a dot.
        // Names [A, B] with msg "M" give "M\n ·A\n ·B\n", and an empty list leaves only msg and a
        // newline.
        StringBuilder stringBuilder = new StringBuilder(msg)
                .append("\n");
        for (String name : names) {
            stringBuilder.append(" ·")
                    .append(name)
                    .append("\n");
        }
        return stringBuilder.toString();
    }

    private MandatoryDishUtils() {

    }
}
