/*
 * Works out which spec (cooking method) and side options of a goods item clash under its mutex
 * rules, then writes the result onto those options for display. computeMutexFlags builds three
 * inputs and passes them to GoodsPropertyRuleManager.getMutexProperties: the goods' configured
 * rules converted to the item-center model, a one-SKU trade snapshot that splits selected from
 * unselected specs and sides, and a sale context for the current client and time. It then walks
 * the spec groups and side groups and sets each item's text and mutex-free flag from the returned
 * maps. Bit flags report which kind of item had its text changed.
 */
package com.sankuai.ng.business.shoppingcart.logic.control;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.shoppingcart.dialogs.side.SideGroupWrapper;
import com.sankuai.ng.business.shoppingcart.dialogs.side.SideItem;
import com.sankuai.ng.business.shoppingcart.dialogs.spec.SpecDetail;
import com.sankuai.ng.business.shoppingcart.dialogs.spec.SpecGroup;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsMutexRule;
import com.sankuai.ng.config.sdk.goods.MutexRuleEntity;
import com.sankuai.ng.config.sdk.goods.MutexRuleGroup;
import com.sankuai.ng.deal.data.sdk.AppType;
import com.sankuai.ng.deal.data.sdk.DealSdkManager;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;
import com.sankuai.sjst.rms.itemcenter.sdk.sale.GoodsPropertyRuleManager;
import com.sankuai.sjst.rms.itemcenter.sdk.sale.enums.SaleClientEnum;
import com.sankuai.sjst.rms.itemcenter.sdk.sale.param.GoodsSaleContext;
import com.sankuai.sjst.rms.itemcenter.sdk.sale.param.GoodsSaleParam;
import com.sankuai.sjst.rms.itemcenter.sdk.sale.param.SaleRuleConfig;
import com.sankuai.sjst.rms.itemcenter.sdk.sale.param.ShareMutexRule;
import com.sankuai.sjst.rms.itemcenter.sdk.sale.param.ShareMutexRuleEntity;
import com.sankuai.sjst.rms.itemcenter.sdk.sale.param.ShareMutexRuleEntityGroup;
import com.sankuai.sjst.rms.itemcenter.sdk.sale.param.TradeGoodsTO;
import com.sankuai.sjst.rms.itemcenter.sdk.sale.param.TradeMethodTO;
import com.sankuai.sjst.rms.itemcenter.sdk.sale.param.TradeSideSkuTO;
import com.sankuai.sjst.rms.itemcenter.sdk.sale.param.TradeSkuTO;
import com.sankuai.sjst.rms.itemcenter.sdk.sale.result.GoodsMutexDetail;
import com.sankuai.sjst.rms.itemcenter.sdk.sale.result.GoodsSaleResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class GoodsMutexChecker {

    /**
     * Bits returned by computeMutexFlags and combined with OR. A result of 3 means both spec and
     * side texts changed; 0 means neither changed or the rule check failed.
     */
    public static final int FLAG_SPEC_MUTEX = 1;
    public static final int FLAG_SIDE_MUTEX = 2;
    private static final String EMPTY_TEXT = "";
    private static final String EMPTY_FORMAT = "";
    private static final String EMPTY_JOIN_SEPARATOR = "";
    /**
     * Upper bound in characters on a mutex description before describeMutexDetail truncates it.
     */
    private static final int MAX_DESCRIPTION_LENGTH = 100;
    private static final String EMPTY_TRUNCATE_SUFFIX = "";

    /**
     * The class has only static methods, so the constructor is private to block instances.
     */
    private GoodsMutexChecker() {
    }

    /**
     * Returns a mask of FLAG_SPEC_MUTEX and FLAG_SIDE_MUTEX. As a side effect it overwrites the
     * text and mutex-free state of every item in both group lists. The trade snapshot is built
     * from the lists before any item is rewritten.
     */
    public static int computeMutexFlags(IGoods goods, List<SideGroupWrapper> supportSideGroups, List<SpecGroup> supportSpecGroups) {
        int flags = 0;
        GoodsSaleResult goodsSaleResult = GoodsPropertyRuleManager.getMutexProperties(
                buildSaleParam(goods),
                buildTradeGoods(goods, supportSideGroups, supportSpecGroups),
                buildSaleContext());
        // A null or failed rule result leaves every item untouched and yields 0.
        if (goodsSaleResult == null || !goodsSaleResult.isSuccess()) {
            Logger2.warn(EMPTY_TEXT, EMPTY_FORMAT);
            return flags;
        }
        // Specs are processed before sides. Each step sets its bit only if at least one item's
        // text differs from its earlier text, so a change of the mutex-free flag alone sets no
        // bit.
        if (applySpecMutexes(goodsSaleResult, supportSpecGroups, goods)) {
            flags |= FLAG_SPEC_MUTEX;
        }
        if (applySideMutexes(goodsSaleResult, supportSideGroups, goods)) {
            flags |= FLAG_SIDE_MUTEX;
        }
        return flags;
    }

    /**
     * Applies the side mutex map to every side item and returns true when any item's text changed.
     * A null or empty group list, or groups without items, yield false.
     */
    private static boolean applySideMutexes(GoodsSaleResult goodsSaleResult, List<SideGroupWrapper> supportSideGroups, IGoods goods) {
        boolean anyMutexText = false;

        if (!CollectionUtils3.isEmpty(supportSideGroups)) {
            for (SideGroupWrapper sideGroup : supportSideGroups) {
                if (CollectionUtils3.isEmpty(sideGroup.getItems())) {
                    continue;
                }
                for (SideItem sideItem : sideGroup.getItems()) {
                    String previousText = sideItem.getText();
                    applySideMutexToItem(sideItem, goodsSaleResult.getMutexSideTOMap(), goods);
                    // The text is captured before the update so that a change can be detected.
                    // Once the flag is true, later comparisons are skipped, but every remaining
                    // item is still updated.
                    if (!anyMutexText && !CollectionUtils3.isEqual(previousText, sideItem.getText())) {
                        anyMutexText = true;
                    }
                }
            }
        }
        return anyMutexText;
    }

    /**
     * Mirrors applySideMutexes for spec items, using the method mutex map instead of the side map.
     */
    private static boolean applySpecMutexes(GoodsSaleResult goodsSaleResult, List<SpecGroup> supportSpecGroups, IGoods goods) {
        boolean anyMutexText = false;

        if (!CollectionUtils3.isEmpty(supportSpecGroups)) {
            for (SpecGroup specGroup : supportSpecGroups) {
                if (CollectionUtils3.isEmpty(specGroup.getItems())) {
                    continue;
                }
                for (SpecDetail specDetail : specGroup.getItems()) {
                    String previousText = specDetail.getText();
                    applySpecMutexToItem(specDetail, goodsSaleResult.getMutexMethodTOMap(), goods);
                    if (!anyMutexText && !CollectionUtils3.isEqual(previousText, specDetail.getText())) {
                        anyMutexText = true;
                    }
                }
            }
        }
        return anyMutexText;
    }

    /**
     * 单独处理小料互斥信息
     *
     * @param sideItem         小料信息
     * @param mutexSideTOMap   互斥信息
     */
    private static void applySideMutexToItem(SideItem sideItem, Map<TradeSideSkuTO, GoodsMutexDetail> mutexSideTOMap, IGoods goods) {
        // With no mutex sides at all, the item's text is reset and the item is treated as
        // selectable.
        if (CollectionUtils3.isEmpty(mutexSideTOMap)) {
            sideItem.setText(EMPTY_TEXT);
            // 如果为空直接认为是可选的
            sideItem.setMutexFree(true);
            return;
        }

        // handled records whether any map key matched this item. Keys are compared by skuId,
        // entries with a null key are skipped, and only the first match in the map's iteration
        // order is used.
        boolean handled = false;
        for (Map.Entry<TradeSideSkuTO, GoodsMutexDetail> sideSkuTOGoodsMutexDetailEntry : mutexSideTOMap.entrySet()) {
            TradeSideSkuTO tradeSideSkuTO = sideSkuTOGoodsMutexDetailEntry.getKey();
            if (tradeSideSkuTO == null) {
                continue;
            }
            // 根据skuId判断小料是否存在互斥
            if (CollectionUtils3.isEqual(tradeSideSkuTO.getSkuId(), sideItem.getSkuId())) {
                GoodsMutexDetail goodsMutexDetail = sideSkuTOGoodsMutexDetailEntry.getValue();
                String mutexDesc = describeMutexDetail(goodsMutexDetail, goods);
                // On a match the item is marked not mutex-free even when the description comes out
                // empty. In that case the text is set to EMPTY_TEXT instead of being formatted.
                sideItem.setText(!CollectionUtils3.isEmpty(mutexDesc) ? String.format(Locale.getDefault(), EMPTY_FORMAT, mutexDesc) : EMPTY_TEXT);
                sideItem.setMutexFree(false);
                handled = true;
                break;
            }
        }
        // No matching key means this side has no clash, so any earlier mutex text is reset.
        if (!handled) {
            sideItem.setText(EMPTY_TEXT);
            sideItem.setMutexFree(true);
        }
    }

    /**
     * 单独处理规格的互斥信息
     *
     * @param specDetail        规格信息
     * @param mutexMethodTOMap  互斥信息
     */
    private static void applySpecMutexToItem(SpecDetail specDetail, Map<TradeMethodTO, GoodsMutexDetail> mutexMethodTOMap, IGoods goods) {
        // An empty method map means no spec clashes: the text is reset and the item stays
        // selectable.
        if (CollectionUtils3.isEmpty(mutexMethodTOMap)) {
            specDetail.setText(EMPTY_TEXT);
            // 默认没有互斥
            specDetail.setMutexFree(true);
            return;
        }

        // Uses the same matching as for sides, but keyed by methodId. Null keys are skipped and
        // the first match wins.
        boolean handled = false;
        for (Map.Entry<TradeMethodTO, GoodsMutexDetail> specTOGoodsMutexDetailEntry : mutexMethodTOMap.entrySet()) {
            TradeMethodTO tradeMethodTO = specTOGoodsMutexDetailEntry.getKey();
            if (tradeMethodTO == null) {
                continue;
            }
            if (CollectionUtils3.isEqual(tradeMethodTO.getMethodId(), specDetail.getMethodId())) {
                GoodsMutexDetail goodsMutexDetail = specTOGoodsMutexDetailEntry.getValue();
                String mutexDesc = describeMutexDetail(goodsMutexDetail, goods);
                specDetail.setText(!CollectionUtils3.isEmpty(mutexDesc) ? String.format(Locale.getDefault(), EMPTY_FORMAT, mutexDesc) : EMPTY_TEXT);
                specDetail.setMutexFree(false);
                handled = true;
                break;
            }
        }
        // A spec without a matching key loses its previous mutex text and becomes selectable.
        if (!handled) {
            specDetail.setText(EMPTY_TEXT);
            specDetail.setMutexFree(true);
        }
    }

    /**
     * 将商品互斥组装成字符串，用于小料，规格描述
     *
     * @param goodsMutexDetail 互斥信息
     * @param goods            商品基础信息
     * @return 商品互斥描述字符串
     */
    private static String describeMutexDetail(GoodsMutexDetail goodsMutexDetail, IGoods goods) {
        // A null detail yields EMPTY_TEXT without reading the goods.
        if (goodsMutexDetail == null) {
            return EMPTY_TEXT;
        }
        String mutexDesc;
        // 获取互斥内容
        StringBuilder stringBuilder = new StringBuilder();
        // Ids of the conflicting cooking methods. Stream.ofNullable lets a null list contribute no
        // ids.
        List<Long> methodIds = Stream.ofNullable(goodsMutexDetail.getMutexMethodTOList())
                .map(MutexMethodIdFunction.of())
                .toList();

        // Method names come only from the goods' own cook methods whose id is in methodIds, so a
        // conflicting id that the goods does not carry adds no name.
        List<String> mutexProps = Stream.ofNullable(goods.getCookMethods())
                .filter(AttrValueInListPredicate.of(methodIds))
                .map(AttrValueNameFunction.of())
                .toList();

        // Ids of the conflicting side SKUs, collected the same way as the method ids.
        List<Long> skuIds = Stream.ofNullable(goodsMutexDetail.getMutexSideTOList())
                .map(MutexSideSkuIdFunction.of())
                .toList();

        // Names of the goods' side goods whose skuId is among the conflicting ids.
        List<String> mutexSkuNames = Stream.ofNullable(goods.getSideGoodsList())
                .filter(GoodsSkuInListPredicate.of(skuIds))
                .map(GoodsNameFunction.of())
                .toList();

        stringBuilder.append(TextUtils.join(EMPTY_JOIN_SEPARATOR, mutexProps));
        // Method names come first. The separator between the two parts is added only when both
        // parts are non-empty.
        if (!CollectionUtils3.isEmpty(mutexSkuNames) && stringBuilder.length() > 0) {
            stringBuilder.append(EMPTY_JOIN_SEPARATOR);
        }
        stringBuilder.append(TextUtils.join(EMPTY_JOIN_SEPARATOR, mutexSkuNames));

        // A text over 100 characters is first cut to its first 100 characters, so a 130-character
        // text loses its last 30. That prefix is then shortened to the last occurrence of
        // EMPTY_TRUNCATE_SUFFIX, and the suffix is appended. Shorter texts are returned whole.
        if (stringBuilder.length() > MAX_DESCRIPTION_LENGTH) {
            String str = stringBuilder.substring(0, MAX_DESCRIPTION_LENGTH);
            mutexDesc = str.substring(0, str.lastIndexOf(EMPTY_TRUNCATE_SUFFIX)) + EMPTY_TRUNCATE_SUFFIX;
        } else {
            mutexDesc = stringBuilder.toString().toString();
        }
        return mutexDesc;
    }

    /**
     * Converts the mutex rules configured for the goods' spuId into the item-center ShareMutexRule
     * model, copying rule, group and entity fields level by level.
     */
    private static GoodsSaleParam buildSaleParam(IGoods goods) {
        GoodsConfig config = ServiceLocator.getService(IConfigService.class)
                .getGoods()
                .getGoodsBySpuId(goods.getSpuId());

        // A missing config or an empty rule list falls through to a param whose rule list is empty
        // rather than null.
        if (config != null) {
            List<GoodsMutexRule> sourceRules = config.getMutexRules();
            if (!CollectionUtils3.isEmpty(sourceRules)) {
                List<ShareMutexRule> targetRules = new ArrayList<>();

                for (GoodsMutexRule sourceRule : sourceRules) {
                    ShareMutexRule targetRule = new ShareMutexRule();
                    targetRule.setRuleId(sourceRule.getRuleId());
                    targetRule.setRuleName(sourceRule.getRuleName());
                    targetRule.setRuleType(sourceRule.getRuleType());

                    // 处理规则互斥组列表
                    List<ShareMutexRuleEntityGroup> targetGroups = new ArrayList<>();
                    // A rule without groups, or a group without entities, gets an empty list
                    // rather than null.
                    if (!CollectionUtils3.isEmpty(sourceRule.getRuleGroups())) {
                        for (MutexRuleGroup sourceGroup : sourceRule.getRuleGroups()) {
                            ShareMutexRuleEntityGroup targetGroup = new ShareMutexRuleEntityGroup();
                            targetGroup.setGroupId(sourceGroup.getGroupId());
                            targetGroup.setRuleId(sourceGroup.getRuleId());
                            // The config's group type is stored as the rule entity group type.
                            targetGroup.setRuleEntityGroupType(sourceGroup.getGroupType());

                            List<ShareMutexRuleEntity> targetEntities = new ArrayList<>();
                            if (!CollectionUtils3.isEmpty(sourceGroup.getEntities())) {
                                for (MutexRuleEntity sourceEntity : sourceGroup.getEntities()) {
                                    ShareMutexRuleEntity targetEntity = new ShareMutexRuleEntity();
                                    targetEntity.setEntityId(sourceEntity.getEntityId());
                                    targetEntity.setEntityType(sourceEntity.getEntityType());
                                    targetEntity.setGroupId(sourceEntity.getGroupId());
                                    targetEntity.setRelationType(sourceEntity.getRelationType());
                                    targetEntities.add(targetEntity);
                                }
                            }

                            targetGroup.setRuleEntityList(targetEntities);
                            targetGroups.add(targetGroup);
                        }
                    }

                    targetRule.setRuleEntityGroupList(targetGroups);
                    targetRules.add(targetRule);
                }

                // The converted rule list is the only field set on the param.
                return GoodsSaleParam.builder()
                        .shareMutexRuleList(targetRules)
                        .build();
            }
        }

        // 返回默认参数（空列表）
        return GoodsSaleParam.builder()
                .shareMutexRuleList(new ArrayList<>())
                .build();
    }

    /**
     * 生成当前的订单内容
     *
     * @param goods       商品信息
     * @param sideGroups  小料信息
     * @param specGroups  规格信息
     * @return 商品互斥检查参数
     */
    private static TradeGoodsTO buildTradeGoods(IGoods goods, List<SideGroupWrapper> sideGroups, List<SpecGroup> specGroups) {
        // The snapshot holds a single TradeSkuTO for the main goods, identified by spuId, skuId
        // and its UUID as goods number. Sides are filled before methods, and both fill steps write
        // onto the same TradeSkuTO.
        TradeGoodsTO tradeGoodsTO = new TradeGoodsTO();
        List<TradeSkuTO> tradeSkuTOList = new ArrayList<>();
        TradeSkuTO tradeSkuTO = new TradeSkuTO();
        tradeSkuTO.setSpuId(goods.getSpuId());
        tradeSkuTO.setSkuId(goods.getSkuId());
        tradeSkuTO.setGoodsNo(goods.getUUID());

        // 填充所有的小料
        fillTradeSides(goods, sideGroups, tradeSkuTO);
        // 填充所有的规格
        fillTradeMethods(goods, specGroups, tradeSkuTO);

        tradeSkuTOList.add(tradeSkuTO);
        tradeGoodsTO.setTradeSkuTOList(tradeSkuTOList);
        return tradeGoodsTO;
    }

    /**
     * Splits spec items into selected and unselected TradeMethodTO lists. Each entry carries the
     * item's methodId and its group's id.
     */
    private static void fillTradeMethods(IGoods goods, List<SpecGroup> specGroups, TradeSkuTO tradeSkuTO) {
        List<TradeMethodTO> tradeMethodTOList = new ArrayList<>();
        List<TradeMethodTO> unselectedTradeMethodUuid = new ArrayList<>();
        // When spec groups are supplied, an item counts as selected only if its methodId is in its
        // group's methodIds. Null groups, empty groups and null items are skipped.
        if (!CollectionUtils3.isEmpty(specGroups)) {
            for (SpecGroup specGroup : specGroups) {
                if (null == specGroup || CollectionUtils3.isEmpty(specGroup.getItems())) {
                    continue;
                }
                List<Long> methodIds = specGroup.getMethodIds();
                for (SpecDetail specDetail : specGroup.getItems()) {
                    if (null == specDetail) {
                        continue;
                    }
                    TradeMethodTO tradeMethodTO = new TradeMethodTO();
                    tradeMethodTO.setMethodId(specDetail.getMethodId());
                    tradeMethodTO.setGroupId(specGroup.getId());
                    // 在已选列表中的视为选中
                    if (null != methodIds && methodIds.contains(tradeMethodTO.getMethodId())) {
                        tradeMethodTOList.add(tradeMethodTO);
                    } else {
                        unselectedTradeMethodUuid.add(tradeMethodTO);
                    }
                }
            }
        } else if (!CollectionUtils3.isEmpty(goods.getCookMethods())) {
            // 未提供，则使用商品中的
            for (IGoodsAttrValue goodsAttrValue : goods.getCookMethods()) {
                // Without spec groups, every cook method on the goods is sent as selected, with no
                // group id and no unselected entries.
                TradeMethodTO tradeMethodTO = new TradeMethodTO();
                tradeMethodTO.setMethodId(goodsAttrValue.getId());
                tradeMethodTOList.add(tradeMethodTO);
            }
        }
        // Both lists are set on every call, even when empty.
        tradeSkuTO.setTradeMethodTOList(tradeMethodTOList);
        tradeSkuTO.setUnselectedTradeMethodTOList(unselectedTradeMethodUuid);
    }

    /**
     * Splits side items into selected and unselected TradeSideSkuTO lists that carry skuId, spuId,
     * count and group id.
     */
    private static void fillTradeSides(IGoods goods, List<SideGroupWrapper> sideGroups, TradeSkuTO tradeSkuTO) {
        List<TradeSideSkuTO> tradeSideTOList = new ArrayList<>();
        List<TradeSideSkuTO> unselectedTradeSideTOList = new ArrayList<>();

        if (!CollectionUtils3.isEmpty(sideGroups)) {
            for (SideGroupWrapper sideGroup : sideGroups) {
                if (!CollectionUtils3.isEmpty(sideGroup.getItems())) {
                    for (SideItem sideItem : sideGroup.getItems()) {
                        if (null == sideItem) {
                            continue;
                        }
                        TradeSideSkuTO tradeSideSkuTO = new TradeSideSkuTO();
                        tradeSideSkuTO.setSkuId(sideItem.getSkuId());
                        tradeSideSkuTO.setSpuId(sideItem.getSpuId());
                        // The item's count becomes the trade count, which decides selection: a
                        // count of 2 puts the side in the selected list, a count of 0 in the
                        // unselected list.
                        tradeSideSkuTO.setTradeCount(sideItem.getCount());
                        tradeSideSkuTO.setGroupId(sideItem.getGroupId());
                        // 数量大于0视为选中
                        if (tradeSideSkuTO.getTradeCount() > 0) {
                            tradeSideTOList.add(tradeSideSkuTO);
                        } else {
                            unselectedTradeSideTOList.add(tradeSideSkuTO);
                        }
                    }
                }
            }
        } else if (!CollectionUtils3.isEmpty(goods.getSideGoodsList())) {
            // Without side groups, only the goods' side goods with a positive count are sent, all
            // as selected. Side goods with a zero count are left out rather than listed as
            // unselected, and null entries are skipped.
            for (IGoods sideGood : goods.getSideGoodsList()) {
                if (null == sideGood) {
                    continue;
                }
                if (sideGood.getCount() > 0) {
                    TradeSideSkuTO tradeSideSkuTO = new TradeSideSkuTO();
                    tradeSideSkuTO.setSkuId(sideGood.getSkuId());
                    tradeSideSkuTO.setSpuId(sideGood.getSpuId());
                    tradeSideSkuTO.setTradeCount(sideGood.getCount());
                    tradeSideSkuTO.setGroupId(sideGood.getGroupId());
                    tradeSideTOList.add(tradeSideSkuTO);
                }
            }
        }
        // Both lists are set even when empty.
        tradeSkuTO.setTradeSideTOList(tradeSideTOList);
        tradeSkuTO.setUnselectedTradeSideTOList(unselectedTradeSideTOList);
    }

    /**
     * Maps the app type to the sale client: ASSISTANT_ANDROID becomes ASSISTOR_APP, PAD_ANDROID
     * becomes PAD, and any other value, including null, becomes POS.
     */
    private static GoodsSaleContext buildSaleContext() {
        AppType appType = DealSdkManager.getInstance().getAppType();
        SaleClientEnum sce;
        if (appType == AppType.ASSISTANT_ANDROID) {
            sce = SaleClientEnum.ASSISTOR_APP;
        } else if (appType == AppType.PAD_ANDROID) {
            sce = SaleClientEnum.PAD;
        } else {
            sce = SaleClientEnum.POS;
        }
        // The context also carries the current time from TimeManager and a default SaleRuleConfig.
        return GoodsSaleContext.builder()
                .saleClientEnum(sce)
                .currentTimeMillis(TimeManager.getInstance().currentTimeMillis())
                .saleRuleConfig(new SaleRuleConfig())
                .build();
    }
}
