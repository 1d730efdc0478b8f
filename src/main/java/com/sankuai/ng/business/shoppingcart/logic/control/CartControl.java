/*
 * Builds rule labels, validation results and selection hints for a product's cook-method groups
 * and side-dish groups. The rules come from the product's GoodsConfig, obtained through the config
 * service or DataServiceFacade. The label methods turn each group rule's optional min and max into
 * a requirement text and a count text. The check methods count what an IGoods actually carries
 * against the same rules, reporting failures as ATTR_FLAG/SIDE_FLAG bits plus the failing group
 * id. The hint methods build the message shown once a side selection reaches or passes a limit. A
 * select type of 1 pools counts across all of a product's groups, type 2 judges each group alone,
 * and useMock makes the public entries return fixed values.
 */
package com.sankuai.ng.business.shoppingcart.logic.control;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.shoppingcart.dialogs.side.SideGroupWrapper;
import com.sankuai.ng.business.shoppingcart.dialogs.side.SideItem;
import com.sankuai.ng.business.shoppingcart.dialogs.spec.GoodsGroupType;
import com.sankuai.ng.business.shoppingcart.vo.AttrLabelVo;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig2;
import com.sankuai.ng.config.sdk.goods.GoodsProductionGroup;
import com.sankuai.ng.config.sdk.goods.GroupRule;
import com.sankuai.ng.config.sdk.goods.SideRule;
import com.sankuai.ng.config.sdk.goods.SkuRef;
import com.sankuai.ng.config.sdk.goods.SideGroup;
import com.sankuai.ng.config.sdk.goods.SideGroupGoods;
import com.sankuai.ng.config.sdk.goods.CookMethodRef;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;
import com.sankuai.ng.deal.data.sdk.DealSdkManager;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.PropsControlCheckResult;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

/**
 * 购物车控制相关
 */
public final class CartControl {

    /**
     * 没有结果
     */
    public static final int NO_RESULT = 0;
    /**
     * 属性标志
     */
    public static final int ATTR_FLAG = 1;
    /**
     * 配菜标志
     */
    public static final int SIDE_FLAG = 2;

    /**
     * 属性类型
     */
    public static final int ATTR_TYPE = 1;
    /**
     * 配菜类型
     */
    public static final int SIDE_TYPE = 2;
    /**
     * 使用测试数据
     */
    private static boolean useMock = false;

    /**
     * Private constructor: the class only holds static helpers and is never instantiated.
     */
    private CartControl() {
    }

    //==========获取属性、配菜分组标签相关方法=========start=====

    public static AttrLabelVo findAttrLabel(long spuId, long groupId) {
        // Defaults to the full wording; passing false selects the shortened requirement text
        // instead.
        return findAttrLabel(spuId, groupId, true);
    }

    /**
     * 获取属性标签
     */
    public static AttrLabelVo findAttrLabel(long spuId, long groupId, boolean isComplete) {
        // Stays null when there is no config, no matching group, a select type other than 2, or a
        // rule without a positive bound.
        AttrLabelVo attrLabelVo = null;
        if (!useMock) {
            // Configuration is read again on every call, so labels follow the current goods config
            // without any caching here.
            GoodsConfig goodsConfig = ServiceLocator.getService(IConfigService.class).getGoods().getGoodsConfig(spuId);
            if (goodsConfig != null) {
                List<GoodsProductionGroup> goodsProductionGroups = goodsConfig.getProductionGroups();
                // Per-group labels exist only for select type 2, where each group is judged on its
                // own; type 1 labels come from findGroupLabels.
                if (!(CollectionUtils3.isEmpty(goodsProductionGroups)) && goodsConfig.getAttrSelectType() == 2) {
                    for (GoodsProductionGroup productionGroup : goodsProductionGroups) {
                        if (productionGroup != null) {
                            GroupRule groupRule = productionGroup.getRule();
                            if (groupRule != null && productionGroup.getGroupId() == groupId) {
                                // A value of -1 marks a bound the rule does not define, and every
                                // later test checks for values above zero.
                                int min = groupRule.hasMin() ? groupRule.getMin() : -1;
                                int max = groupRule.hasMax() ? groupRule.getMax() : -1;
                                // Equal bounds collapse into an exact count: min 3 and max 3 leave
                                // max at -1, so the min-only branch yields "3" rather than "3~3".
                                if (max == min && max > -1) {
                                    max = -1;
                                }
                                String reqSelStr = "";
                                String selValue = "";
                                // Example: min 2 and max 4 give the range text "2~4"; min 0 and
                                // max 5 fall to the last branch and give "5" with the at-most
                                // wording.
                                if (min > 0 && max > 0) {
                                    reqSelStr = isComplete ? "必选" : "必";
                                    selValue = String.format(Locale.getDefault(), "%1$d~%2$d", min, max);
                                } else if (min > 0) {
                                    reqSelStr = isComplete ? "必选" : "必";
                                    selValue = min + "";
                                } else if (max > 0) {
                                    reqSelStr = isComplete ? "最多选" : "最多";
                                    selValue = max + "";
                                }
                                // If neither bound was positive, no label is built and the loop
                                // moves on to later groups that carry the same id.
                                if (!CollectionUtils3.isEmpty(reqSelStr) && !CollectionUtils3.isEmpty(selValue)) {
                                    attrLabelVo = new AttrLabelVo(reqSelStr, selValue);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // With useMock set, a fixed requirement label is returned and configuration is never
            // read.
            attrLabelVo = new AttrLabelVo("必选", "9~9999");
        }
        return attrLabelVo;
    }

    public static AttrLabelVo findSideLabel(long spuId, long groupId) {
        // A count of 1 leaves the rule bounds unscaled.
        return findSideLabel(spuId, groupId, 1);
    }

    public static AttrLabelVo findSideLabel(long spuId, long groupId, int count) {
        return findSideLabel(spuId, groupId, count, true);
    }

    /**
     * 获取配菜标签
     */
    public static AttrLabelVo findSideLabel(long spuId, long groupId, int count, boolean isComplete) {
        // Unlike findAttrLabel, any group with a non-null rule and a matching id ends the search
        // here, whether or not a bound was positive.
        AttrLabelVo attrLabelVo = null;
        if (!useMock) {
            GoodsConfig goodsConfig = ServiceLocator.getService(IConfigService.class).getGoods().getGoodsConfig(spuId);
            if (goodsConfig != null) {
                List<SideGroupGoods> sideGroupGoods = goodsConfig.getSideGroups();
                // As with attributes, a per-group side label is produced only for side select type
                // 2.
                if (!(CollectionUtils3.isEmpty(sideGroupGoods)) && goodsConfig.getSideSelectType() == 2) {
                    for (SideGroupGoods sideGroupGood : sideGroupGoods) {
                        if (sideGroupGood != null) {
                            SideRule sideRule = sideGroupGood.getRule();
                            if (sideRule != null && groupId == sideGroupGood.getGroupId()) {
                                int min = sideRule.hasMin() ? sideRule.getMin() : -1;
                                int max = sideRule.hasMax() ? sideRule.getMax() : -1;
                                // Bounds scale with the number of portions, with counts below 1
                                // treated as 1; min 1, max 3 and count 2 become 2 and 6, giving
                                // "2~6". A missing bound stays negative, so it still fails the
                                // tests for values above zero.
                                min = min * Math.max(count, 1);
                                max = max * Math.max(count, 1);
                                // The equal-bound collapse runs after scaling, so min 2 and max 2
                                // with count 3 become 6 and 6 and show just "6".
                                if (max == min && max > -1) {
                                    max = -1;
                                }
                                String reqSelStr = "";
                                String selValue = "";
                                if (min > 0 && max > 0) {
                                    reqSelStr = isComplete ? "必选" : "必";
                                    selValue = String.format(Locale.getDefault(), "%1$d~%2$d", min, max);
                                } else if (min > 0) {
                                    reqSelStr = isComplete ? "必选" : "必";
                                    selValue = min + "";
                                } else if (max > 0) {
                                    reqSelStr = isComplete ? "最多选" : "最多";
                                    selValue = max + "";
                                }
                                // The label is built right after the range branches, without the
                                // empty-text test used in findAttrLabel.
                                attrLabelVo = new AttrLabelVo(reqSelStr, selValue);
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            attrLabelVo = new AttrLabelVo("最多选", "9");
        }

        return attrLabelVo;
    }

    public static List<AttrLabelVo> findGroupLabels(long spuId) {
        // Count 1 yields unscaled side bounds.
        return findGroupLabels(spuId, 1);
    }

    public static List<AttrLabelVo> findGroupLabels(long spuId, int count) {
        // Defaults to the full wording that carries the group-kind prefix.
        return findGroupLabels(spuId, count, true);
    }

    /**
     * 获取属性、配菜标签
     */
    public static List<AttrLabelVo> findGroupLabels(long spuId, int count, boolean isComplete) {
        // Holds at most two labels: one for the attribute side and one for the side-dish side,
        // each tagged with its GoodsGroupType.
        List<AttrLabelVo> attrLabelVoList = new ArrayList<>();
        if (!useMock) {
            GoodsConfig goodsConfig = ServiceLocator.getService(IConfigService.class).getGoods().getGoodsConfig(spuId);
            if (goodsConfig != null) {
                List<GoodsProductionGroup> goodsProductionGroups = goodsConfig.getProductionGroups();
                // Whole-product labels apply only when the attribute select type is 1, where
                // counts are pooled across groups.
                if (!(CollectionUtils3.isEmpty(goodsProductionGroups)) && goodsConfig.getAttrSelectType() == 1) {
                    for (GoodsProductionGroup productionGroup : goodsProductionGroups) {
                        if (productionGroup != null) {
                            GroupRule groupRule = productionGroup.getRule();
                            if (groupRule == null) {
                                continue;
                            }
                            int min = groupRule.hasMin() ? groupRule.getMin() : -1;
                            int max = groupRule.hasMax() ? groupRule.getMax() : -1;
                            if (max == min && max > -1) {
                                max = -1;
                            }
                            String reqSelStr = "";
                            String selValue = "";
                            if (min > 0 && max > 0) {
                                reqSelStr = isComplete ? "做法必选" : "必";
                                selValue = String.format(Locale.getDefault(), "%1$d~%2$d", min, max);
                            } else if (min > 0) {
                                reqSelStr = isComplete ? "做法必选" : "必";
                                selValue = min + "";
                            } else if (max > 0) {
                                reqSelStr = isComplete ? "做法最多选" : "最多";
                                selValue = max + "";
                            }
                            if (!CollectionUtils3.isEmpty(reqSelStr) && !CollectionUtils3.isEmpty(selValue)) {
                                attrLabelVoList.add(new AttrLabelVo(reqSelStr, selValue, GoodsGroupType.GOODS_GROUP_ATTR.getType()));
                            }
                            // The loop stops after the first group that has a rule, so that
                            // group's bounds stand for the whole product even if they yield no
                            // label.
                            break;
                        }
                    }
                }
                // The side-dish block runs whether or not an attribute label was added, so the
                // list can hold either label, both or neither.
                List<SideGroupGoods> sideGroupGoods = goodsConfig.getSideGroups();
                // Requires side select type 1, the pooled mode, mirroring the attribute branch
                // above.
                if (!(CollectionUtils3.isEmpty(sideGroupGoods)) && goodsConfig.getSideSelectType() == 1) {
                    for (SideGroupGoods sideGroupGood : sideGroupGoods) {
                        if (sideGroupGood != null) {
                            SideRule sideRule = sideGroupGood.getRule();
                            if (sideRule == null) {
                                continue;
                            }
                            int min = sideRule.hasMin() ? sideRule.getMin() : -1;
                            int max = sideRule.hasMax() ? sideRule.getMax() : -1;
                            // Same portion scaling as findSideLabel: min 1 and count 3 make 3, so
                            // the label reads "3".
                            min = min * Math.max(count, 1);
                            max = max * Math.max(count, 1);
                            if (max == min && max > -1) {
                                max = -1;
                            }
                            String reqSelStr = "";
                            String selValue = "";
                            if (min > 0 && max > 0) {
                                reqSelStr = isComplete ? "加料必选" : "必";
                                selValue = String.format(Locale.getDefault(), "%1$d~%2$d", min, max);
                            } else if (min > 0) {
                                reqSelStr = isComplete ? "加料必选" : "必";
                                selValue = min + "";
                            } else if (max > 0) {
                                reqSelStr = isComplete ? "加料最多选" : "最多";
                                selValue = max + "";
                            }
                            if (!CollectionUtils3.isEmpty(reqSelStr) && !CollectionUtils3.isEmpty(selValue)) {
                                attrLabelVoList.add(new AttrLabelVo(reqSelStr, selValue, GoodsGroupType.GOODS_GROUP_SIDE.getType()));
                            }
                            // As with attributes, only the first side group that has a rule is
                            // considered.
                            break;
                        }
                    }
                }
            }
        } else {
            // With useMock set, one fixed label is added per group kind: attribute first, then
            // side.
            int[] cats = {GoodsGroupType.GOODS_GROUP_ATTR.getType(), GoodsGroupType.GOODS_GROUP_SIDE.getType()};
            for (int i = 0, length = 2; i < length; i++) {
                attrLabelVoList.add(new AttrLabelVo("做法必选", "2~9", cats[i]));
            }
        }

        return attrLabelVoList;
    }

    /**
     * 商品属性做法配菜分组数目
     */
    public static int getGroupCount(long spuId) {
        // Stays 0 only when GoodsPriceUtils2.countGroups reports no groups; with useMock it is
        // forced to 3.
        int groupCount = 0;
        if (!useMock) {
            GoodsConfig goodsConfig = ServiceLocator.getService(IConfigService.class).getGoods().getGoodsConfig(spuId);
            // Counting is delegated to GoodsPriceUtils2, which receives the config even when the
            // lookup gave null.
            groupCount = GoodsPriceUtils2.countGroups(goodsConfig);
        } else {
            groupCount = 3;
        }

        return groupCount;
    }

    //==========获取属性、配菜分组标签相关方法===========end===

    //==========控制菜品是否需要更新相关方法==========start====


    /**
     * 对指定的商品进行属性、加料校验，返回不满足校验的商品
     */
    public static List<PropsControlCheckResult> checkOrderGoods(Order order, List<String> skuIds) {
        // Result order follows skuIds; a repeated sku id is checked again and can appear twice.
        List<PropsControlCheckResult> checkResultList = new ArrayList<>();
        // A null order or empty id list returns the empty list rather than null.
        if (order != null && !CollectionUtils3.isEmpty(skuIds)) {
            for (String skuId : skuIds) {
                IGoods targetGoods = order.getGoods(skuId);
                if (targetGoods != null) {
                    PropsControlCheckResult checkResult = checkGoods(targetGoods);
                    // Only goods with at least one failure flag are kept, and ids the order does
                    // not contain are skipped.
                    if (checkResult != null && checkResult.getCheckResult() > 0) {
                        checkResultList.add(checkResult);
                    }
                }
            }
        }
        return checkResultList;
    }

    /**
     * 订单中是否有商品不满足属性、加料校验
     */
    public static boolean hasCheckFailure(Order order) {
        boolean result = false;
        // Every goods in the order map is checked, but the scan stops at the first one that fails.
        if (order != null && !CollectionUtils3.isEmpty(order.getGoodsMap())) {
            Set<Map.Entry<String, IGoods>> goodsEntitySet = order.getGoodsMap().entrySet();
            for (Map.Entry<String, IGoods> goodsEntry : goodsEntitySet) {
                IGoods targetGoods = goodsEntry.getValue();
                if (targetGoods == null) {
                    continue;
                }
                PropsControlCheckResult checkResult = checkGoods(targetGoods);
                // NO_RESULT is 0, so any set ATTR_FLAG or SIDE_FLAG bit counts as a failure.
                if (checkResult != null && checkResult.getCheckResult() > NO_RESULT) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * 返回商品不满足的属性、加料标志
     */
    public static PropsControlCheckResult checkGoods(IGoods goods) {
        // The result always carries the goods, even when it is null or has no config; in those
        // cases the flag is left at its initial value.
        PropsControlCheckResult result = new PropsControlCheckResult();
        result.setGoods(goods);
        if (goods != null) {
            if (!useMock) {
                IConfigService configService = ServiceLocator.getService(IConfigService.class);
                GoodsConfig2 goodsConfig2 = configService.getGoods();
                // Combo goods are judged through their children: each child with a config gets its
                // own result, and the parent flag is the OR of all child flags.
                if (!CollectionUtils3.isEmpty(goods.getComboGoodsList())) {
                    int flag = NO_RESULT;
                    List<PropsControlCheckResult> subResultList = new ArrayList<>();
                    for (IGoods subGoods : goods.getComboGoodsList()) {
                        // Children whose spu has no config are left out of the child list entirely
                        // rather than recorded as passing.
                        GoodsConfig subConfig = goodsConfig2.getGoodsConfig(subGoods.getSpuId());
                        if (subConfig != null) {
                            int subFlag = NO_RESULT;
                            // Zero means no failing group has been found yet; the attribute check
                            // runs first, so its group id wins when both checks fail.
                            long categoryId = 0L;
                            // 属性、做法
                            CheckOutcome checkResult = checkAttrGroups(subConfig, subGoods);
                            if (!checkResult.isPassed()) {
                                subFlag |= ATTR_FLAG;
                                flag |= ATTR_FLAG;
                                if (categoryId <= 0) {
                                    categoryId = checkResult.getCategoryId();
                                }
                            }
                            // 配菜
                            checkResult = checkSideGroups(subConfig, subGoods);
                            if (!checkResult.isPassed()) {
                                subFlag |= SIDE_FLAG;
                                flag |= SIDE_FLAG;
                                if (categoryId <= 0) {
                                    categoryId = checkResult.getCategoryId();
                                }
                            }
                            PropsControlCheckResult subResult = new PropsControlCheckResult();
                            subResult.setGoods(subGoods);
                            subResult.setCheckResult(subFlag);
                            applyCategoryId(subResult, categoryId);
                            subResultList.add(subResult);
                        }
                    }
                    // Example: one child failing attributes and another failing sides give the
                    // parent flag 1 | 2 = 3.
                    result.setCheckResult(flag);
                    result.setCheckResultList(subResultList);
                    // The parent keeps category 0; the failing group is reported on each child
                    // result instead.
                    result.setCategoryId(0L);
                } else {
                    // Single goods are checked against their own spu's config, and no child list
                    // is set.
                    GoodsConfig goodsConfig = goodsConfig2.getGoodsConfig(goods.getSpuId());
                    if (goodsConfig != null) {
                        int flag = NO_RESULT;
                        long categoryId = 0L;
                        CheckOutcome checkResult = checkAttrGroups(goodsConfig, goods);
                        if (!checkResult.isPassed()) {
                            // categoryId is still 0 at this point, so an attribute failure always
                            // supplies the category.
                            if (categoryId <= 0) {
                                categoryId = checkResult.getCategoryId();
                            }
                            flag |= ATTR_FLAG;
                        }
                        checkResult = checkSideGroups(goodsConfig, goods);
                        if (!checkResult.isPassed()) {
                            flag |= SIDE_FLAG;
                            if (categoryId <= 0) {
                                categoryId = checkResult.getCategoryId();
                            }
                        }
                        result.setCheckResult(flag);
                        applyCategoryId(result, categoryId);
                    }
                }
            } else {
                // With useMock set, every non-null goods is reported as failing both checks.
                result.setCheckResult(ATTR_FLAG | SIDE_FLAG);
            }
        }

        return result;
    }

    /**
     * Fills the category the caller will point to: the real failing group id when one is known,
     * otherwise the group-type code of the first failed kind.
     */
    private static void applyCategoryId(PropsControlCheckResult result, long categoryId) {
        if (result == null) {
            return;
        }
        // Example: a pooled attribute check fails without setting a group id, so categoryId is 0
        // and the ATTR_FLAG branch stores the attribute group-type code.
        if (categoryId > 0) {
            result.setCategoryId(categoryId);
        } else if ((result.getCheckResult() & ATTR_FLAG) != 0) {
            result.setCategoryId(GoodsGroupType.GOODS_GROUP_ATTR.getType());
        } else if ((result.getCheckResult() & SIDE_FLAG) != 0) {
            result.setCategoryId(GoodsGroupType.GOODS_GROUP_SIDE.getType());
        }
    }

    /**
     * 套餐校验
     */
    public static List<PropsControlCheckResult> getFailedChildren(PropsControlCheckResult result) {
        List<PropsControlCheckResult> failedCheckResult;
        // Results with no failure, and null results, give an empty list, so callers never receive
        // null.
        if (result == null || result.getCheckResult() == NO_RESULT) {
            failedCheckResult = new ArrayList<>();
        } else {
            List<PropsControlCheckResult> checkResultList = result.getCheckResultList();
            if (checkResultList != null) {
                // Filters the child results with a predicate that keeps entries whose check flag
                // is nonzero.
                failedCheckResult = Stream.of(checkResultList)
                        .filter((PropsControlCheckResult item) -> item.getCheckResult() != 0)
                        .toList();
            } else {
                failedCheckResult = new ArrayList<>();
            }
        }
        return failedCheckResult;
    }

    /**
     * 校验商品的属性、做法是否满足
     */
    private static CheckOutcome checkAttrGroups(GoodsConfig goodsConfig, IGoods goods) {
        // Starts as passed, so a config without production groups, or with none carrying bounds,
        // always passes.
        CheckOutcome checkResult = new CheckOutcome();
        checkResult.setPassed(true);

        int min = -1;
        int max = -1;
        int goodsLabelCount = 0;
        // For each bounded group, counts how many of the goods' cook methods match the group's
        // cook-method refs by id.
        List<GoodsProductionGroup> productionGroups = goodsConfig.getProductionGroups();
        if (!CollectionUtils3.isEmpty(productionGroups)) {
            for (GoodsProductionGroup productionGroup : productionGroups) {
                // Groups whose rule has neither bound are skipped; they neither count nor update
                // min and max.
                if (productionGroup.getRule() == null || (!productionGroup.getRule().hasMin() && !productionGroup.getRule().hasMax())) {
                    continue;
                }
                List<CookMethodRef> cookMethodRefs = productionGroup.getCookMethodRefs();
                if (CollectionUtils3.isEmpty(cookMethodRefs)) {
                    continue;
                }
                // For type 2 the count restarts with each group; for type 1 it keeps growing
                // across groups.
                goodsLabelCount = goodsConfig.getAttrSelectType() != 1 ? 0 : goodsLabelCount;
                for (CookMethodRef cookMethodRef : cookMethodRefs) {
                    // A cook method is counted once per matching ref, so the same id listed twice
                    // in a group counts twice.
                    List<IGoodsAttrValue> cookMethods = goods.getCookMethods();
                    if (!CollectionUtils3.isEmpty(cookMethods)) {
                        for (IGoodsAttrValue goodsCookMethod : cookMethods) {
                            if (goodsCookMethod.getId() == cookMethodRef.getId()) {
                                goodsLabelCount++;
                            }
                        }
                    }
                }

                // In type 1 these are overwritten by every bounded group, so the final pooled
                // check uses the bounds of the last bounded group visited.
                min = productionGroup.getRule().hasMin() ? productionGroup.getRule().getMin() : -1;
                max = productionGroup.getRule().hasMax() ? productionGroup.getRule().getMax() : -1;
                if (max == min && max > -1) {
                    max = -1;
                }
                // Type 1 defers judgement to after the loop, which means no failing group id is
                // ever recorded in that mode.
                if (goodsConfig.getAttrSelectType() == 1) {
                    continue;
                }
                // The first violating group in type 2 ends the scan, and its id becomes the
                // category.
                if (isCountViolated(min, max, goodsLabelCount)) {
                    checkResult.setPassed(false);
                    checkResult.setCategoryId(productionGroup.getGroupId());
                    break;
                }
            }
            // If no group had bounds, min and max stay -1 and the pooled check passes with any
            // count.
            if (goodsConfig.getAttrSelectType() == 1) {
                // 选择类型为1时，累计数量在遍历结束后统一校验
                checkResult.setPassed(!isCountViolated(min, max, goodsLabelCount));
            }
        }

        return checkResult;
    }

    /**
     * 数量是否超出约束
     *
     * @param min   最小值
     * @param max   最大值
     * @param count 当前已选数量
     */
    private static boolean isCountViolated(int min, int max, int count) {
        // Bounds of 0 or below count as absent. Example: min 1, max 3 flags counts 0 and 4; min 2
        // alone demands exactly 2; max 3 alone flags only 4 and more.
        if (min > 0 && max > 0) {
            if (count < min || count > max) {
                return true;
            }
        } else if (min > 0) {
            // A min-only rule is exact: both too few and too many selections fail.
            if (count != min) {
                return true;
            }
        } else if (max > 0) {
            // A max-only rule never fails for too few, including zero.
            if (count > max) {
                return true;
            }
        }

        return false;
    }

    /**
     * 校验商品的加料是否满足
     */
    private static CheckOutcome checkSideGroups(GoodsConfig goodsConfig, IGoods goods) {
        // Starts as passed, so goods whose config has no side groups, or none with bounds, always
        // pass.
        CheckOutcome checkResult = new CheckOutcome();
        checkResult.setPassed(true);

        int min = -1;
        int max = -1;
        int goodsLabelCount = 0;
        List<SideGroupGoods> sideGroupGoodsList = goodsConfig.getSideGroups();
        if (!CollectionUtils3.isEmpty(sideGroupGoodsList)) {
            for (SideGroupGoods sideGroupGoods : sideGroupGoodsList) {
                if (sideGroupGoods == null || sideGroupGoods.getRule() == null
                        || (!sideGroupGoods.getRule().hasMin() && !sideGroupGoods.getRule().hasMax())) {
                    continue;
                }
                // Set when a non-free side's portion count differs from the goods count; despite
                // its name it signals that mismatch failure.
                boolean sideCountFree = false;
                // 约束
                min = sideGroupGoods.getRule().hasMin() ? sideGroupGoods.getRule().getMin() : -1;
                max = sideGroupGoods.getRule().hasMax() ? sideGroupGoods.getRule().getMax() : -1;
                if (max == min && max > -1) {
                    max = -1;
                }
                // As with attributes, type 2 restarts the count per group while type 1 accumulates
                // it across groups.
                if (goodsConfig.getSideSelectType() != 1) {
                    goodsLabelCount = 0;
                }
                // 遍历分组下的所有配菜单品
                List<SideGroup> sideGroups = sideGroupGoods.getSideGroups();
                // The label lets a count mismatch leave both the sku loop and the side-group loop
                // at once.
                skuLoop:
                for (SideGroup sideGroup : sideGroups) {
                    if (CollectionUtils3.isEmpty(sideGroup.getSkus())) {
                        continue;
                    }
                    for (SkuRef skuRef : sideGroup.getSkus()) {
                        List<IGoods> sideGoodsList = goods.getSideGoodsList();
                        if (CollectionUtils3.isEmpty(sideGoodsList)) {
                            continue;
                        }
                        // 遍历实际选择的配菜单品，校验其是否满足这些约束
                        for (IGoods sideGoods : sideGoodsList) {
                            if (sideGoods == null || sideGoods.getSkuId() != skuRef.getSkuId()) {
                                continue;
                            }
                            // A side whose count equals the goods count always counts; other
                            // counts are accepted only when the rule is count-free. Example: goods
                            // count 2 with a side count 1 fails unless the rule is count-free.
                            if (sideGroupGoods.getRule().isCountFree() || sideGoods.getCount() == goods.getCount()) {
                                goodsLabelCount += sideGoods.getCount();
                            } else {
                                // 非独立计数，需要单品数量和商品保持一致
                                checkResult.setCategoryId(sideGroupGoods.getGroupId());
                                checkResult.setPassed(false);
                                sideCountFree = true;
                                break skuLoop;
                            }
                        }
                    }
                }
                // A count mismatch returns at once with the group id set, even in type 1, so the
                // pooled check below is skipped.
                if (sideCountFree) {
                    return checkResult;
                }
                // Bounds scale with the goods count: goods count 2, min 1 and max 3 require
                // between 2 and 6 side portions in that group.
                if (goodsConfig.getSideSelectType() != 1) {
                    // 数量需要经过在订单中的数量*约束
                    if (isCountViolated(goods.getCount() * min, goods.getCount() * max, goodsLabelCount)) {
                        checkResult.setCategoryId(sideGroupGoods.getGroupId());
                        checkResult.setPassed(false);
                        break;
                    }
                }
            }
            // The pooled check uses the last bounded group's min and max, scaled by the goods
            // count; with no bounded group both stay negative and the check passes.
            if (goodsConfig.getSideSelectType() == 1) {
                // 选择类型为1时，累计数量在遍历结束后统一校验
                checkResult.setPassed(!isCountViolated(goods.getCount() * min, max * goods.getCount(), goodsLabelCount));
            }
        }

        return checkResult;
    }

    //==========控制菜品是否需要更新相关方法===========end====

    //==========加料选择相关校验===============================

    @Nullable
    public static String buildSideHint(IGoods sideItem, IGoods goods, long sideGroupId, int count, Map<Long, Integer> selectedCountMap) {
        // Returns null when no hint applies, including when sideItem has no side goods or its spu
        // has no config.
        String hint = null;
        // Runs only for an item carrying side goods; sideItem's spu supplies the config and its
        // count acts as the portion count.
        if (!CollectionUtils2.isEmpty(sideItem.getSideGoodsList())) {
            GoodsConfig goodsConfig = DataServiceFacade.getInstance().getGoodsConfig(sideItem.getSpuId());
            if (goodsConfig == null) {
                return hint;
            }
            // goods is the side already chosen in this group; null means none has been picked yet.
            int selectedSideCount = goods == null ? 0 : goods.getCount();
            // Example: count 6, an already chosen side with count 2 and a sideItem count of 2 give
            // (6 - 2) / 2 = 2.
            int goodsCount = count - selectedSideCount;
            // A zero sideItem count skips the division, avoiding division by zero, and leaves the
            // raw difference.
            if (sideItem.getCount() != 0) {
                goodsCount = goodsCount / sideItem.getCount();
            }
            // A hint is built when a side is already chosen, or when the single-selection
            // restriction does not apply to this group id and spu.
            if (selectedSideCount > 0 || !isSideSingleRestricted(sideGroupId, sideItem.getSpuId())) {
                int type = goodsConfig.getSideSelectType();
                // With multi-count enabled the limits are multiplied by the item's portion count,
                // at least 1; otherwise the factor stays 1.
                int goodsCountFactor = DealSdkManager.getInstance().isMultiCountEnabled() ? Math.max(1, sideItem.getCount()) : 1;
                // The group id is resolved through its SkuRef to the owning SideGroup; without one
                // there is no hint.
                SideGroup sideGroup = findSideGroupByRule(sideGroupId);
                if (sideGroup == null) {
                    return hint;
                }
                // Locates the side-group set in the product config that contains the resolved
                // group, whose rule supplies the bounds.
                SideGroupGoods sideGroupGoods = findSideGroupContaining(goodsConfig, sideGroupId, sideGroup.getId());
                if (sideGroupGoods == null) {
                    return hint;
                }
                // When a side is already chosen in a group that is not count-free, the per-item
                // limit message takes precedence over count checks.
                if (selectedSideCount > 0) {
                    hint = buildMaxSelectText(sideGroupGoods, goodsCountFactor, sideGroup.getName());
                    if (hint != null) {
                        return hint;
                    }
                }
                // Type 1 checks the pooled total across all groups; other types check only this
                // set's skus.
                hint = 1 == type ? buildSideCountHint(sideGroupGoods, goodsCountFactor, goodsCount, selectedCountMap) :
                        buildSideCountText(sideGroupGoods, goodsCountFactor, goodsCount, selectedCountMap);
            }
        }
        return hint;
    }

    /**
     * Builds the "at most N portions of name" text, which applies only to rules that are not
     * count-free; otherwise it returns null.
     */
    @Nullable
    private static String buildMaxSelectText(SideGroupGoods sideGroupGoods, int count, String name) {
        String hint = null;
        if (sideGroupGoods != null && sideGroupGoods.getRule() != null && !sideGroupGoods.getRule().isCountFree()) {
            hint = String.format(Locale.getDefault(), "最多可选%d份%s", count, name);
        }
        return hint;
    }

    /**
     * Pooled hint for select type 1: adds the selected counts, divided by the portion factor, to
     * the pending count and compares the result with the rule.
     */
    @Nullable
    private static String buildSideCountHint(SideGroupGoods sideGroupGoods, int count, int goodsCount, Map<Long, Integer>
            selectedCountMap) {
        String hint = null;
        // The selected total comes from every value in selectedCountMap, regardless of group.
        long selectedCount = Stream.ofNullable(selectedCountMap.values()).mapToInt((Integer value) -> value.intValue()).sum();
        // Example: goodsCount 1, selectedCount 4 and factor 2 give 1 + 4 / 2 = 3; with max 2 this
        // exceeds the limit, and the hint shows 2 * 2 = 4 portions.
        long currentCount = goodsCount + (count > 0 ? (selectedCount / count) : selectedCount);
        int min = sideGroupGoods.getRule() != null && sideGroupGoods.getRule().hasMin() ? sideGroupGoods.getRule().getMin() :
                -1;
        int max = sideGroupGoods.getRule() != null && sideGroupGoods.getRule().hasMax() ? sideGroupGoods.getRule().getMax() :
                -1;
        if (max == min && max > -1) {
            max = -1;
        }

        // Hints appear only once a bound is strictly exceeded; a min-only rule triggers the
        // exact-count message when the count passes min.
        if (max > 0 && currentCount > max) {
            hint = String.format(Locale.getDefault(), "加料最多可选%d份", max * count);
        } else if (min > 0 && max <= 0 && currentCount > min) {
            hint = String.format(Locale.getDefault(), "加料仅可选%d份", min * count);
        }

        return hint;
    }

    /**
     * Per-group hint for select types other than 1: counts only selections of skus in this group
     * set and names the set in the message.
     */
    @Nullable
    private static String buildSideCountText(SideGroupGoods sideGroupGoods, int count, int goodsCount, Map<Long, Integer>
            selectedCountMap) {
        String hint = null;
        // Unlike the pooled variant, the selected sum here is not divided by the portion factor.
        long currentCount = goodsCount + sumSideCounts(sideGroupGoods, selectedCountMap);
        int min = sideGroupGoods.getRule() != null && sideGroupGoods.getRule().hasMin() ? sideGroupGoods.getRule().getMin() :
                -1;
        int max = sideGroupGoods.getRule() != null && sideGroupGoods.getRule().hasMax() ? sideGroupGoods.getRule().getMax() :
                -1;
        if (max == min && max > -1) {
            max = -1;
        }

        if (max > 0 && currentCount > max) {
            hint = String.format(Locale.getDefault(), "%s最多可选%d份", sideGroupGoods.getName(), max * count);
        } else if (min > 0 && max <= 0 && currentCount > min) {
            hint = String.format(Locale.getDefault(), "%s仅可选%d份", sideGroupGoods.getName(), min * count);
        }

        return hint;
    }

    /**
     * Adds up selected counts for every sku referenced by the set's side groups; skus absent from
     * the map add nothing and a null set gives 0.
     */
    private static int sumSideCounts(SideGroupGoods sideGroupGoods, Map<Long, Integer> selectedCountMap) {
        int sum = 0;
        if (sideGroupGoods != null) {
            for (SideGroup sideGroup : sideGroupGoods.getSideGroups()) {
                for (SkuRef skuRef : sideGroup.getSkus()) {
                    Integer count = selectedCountMap.get(skuRef.getSkuId());
                    if (count != null) {
                        sum += count;
                    }
                }
            }
        }
        return sum;
    }

    /**
     * Looks up the SkuRef by the given id and returns the SideGroup it belongs to, or null when no
     * SkuRef is found.
     */
    private static SideGroup findSideGroupByRule(long ruleId) {
        SkuRef skuRef = DataServiceFacade.getInstance().getSkuRef(ruleId);
        return skuRef == null ? null : DataServiceFacade.getInstance().getSideGroupById(skuRef.getSideGroupId());
    }

    /**
     * Returns the first side-group set whose side groups include the given id, or null when none
     * does; only sideGroupId is used for matching.
     */
    @Nullable
    private static SideGroupGoods findSideGroupContaining(GoodsConfig goodsConfig, long spuId, long sideGroupId) {
        List<SideGroupGoods> sideGroupGoodsList = goodsConfig.getSideGroups();
        if (sideGroupGoodsList != null) {
            for (SideGroupGoods sideGroupGoods : sideGroupGoodsList) {
                List<SideGroup> sideGroupList = sideGroupGoods.getSideGroups();
                if (sideGroupList != null) {
                    for (SideGroup sideGroup : sideGroupList) {
                        if (sideGroup.getId() == sideGroupId) {
                            return sideGroupGoods;
                        }
                    }
                }
            }
        }

        return null;
    }

    //==========加料相关控制=======================start=========
    public static String buildSideSelectionHint(SideItem sideItem, IGoods goods, List<SideGroupWrapper>
            sideGroups,
                                                      boolean countConstraint, boolean needAverage) {
        // An empty string means no hint: no count constraint, no groups or no goods.
        if (!countConstraint || CollectionUtils3.isEmpty(sideGroups) || goods == null) {
            return "";
        }

        GoodsConfig goodsConfig = DataServiceFacade.getInstance().getGoodsConfig(goods.getSpuId());
        if (goodsConfig != null) {
            // A single-restricted item with no portions yet gets no hint, so its first selection
            // is never blocked here.
            if (countConstraint && isSideSingleRestricted(sideItem.getSpuId(), goodsConfig.getSpuId())
                    && sideItem.getCount() <= 0) {
                return "";
            }
            int attrType = goodsConfig.getSideSelectType();
            int goodsCount = 0;
            SideGroupWrapper currentGroup = null;
            // Example: with multi-count enabled and goods count 3, a max of 2 is displayed as 6
            // portions.
            int targetFactor = DealSdkManager.getInstance().isMultiCountEnabled() ? Math.max(1, goods.getCount()) : 1;
            for (SideGroupWrapper sideGroup : sideGroups) {
                if (sideGroup == null || sideGroup.getRule() == null) {
                    continue;
                }

                // The current group is the one whose rule group id matches the item's group.
                boolean isCurrent = sideItem.getGroupId() == sideGroup.getRule().getGroupId();
                // 选择类型为1时，数量在各分组间累计
                goodsCount = attrType != 1 ? 0 : goodsCount;
                // Each group's item counts are added before the current-group test, so in type 1
                // groups both before and after the current one join the total.
                for (SideItem item : sideGroup.getItems()) {
                    goodsCount += item.getCount();
                }

                // Groups other than the current one only contribute to the count.
                if (!isCurrent) {
                    continue;
                }
                // Remembered so the bounds below come from the current group's rule even though
                // type 1 keeps looping.
                currentGroup = sideGroup;

                // 非独立计数的分组，已选的单品按商品数量限制
                if (sideGroup.getRule().getRule() != null && !sideGroup.getRule().getRule().isCountFree()
                        && sideItem.getCount() > 0) {
                    // In a group that is not count-free, an item that already has portions is
                    // capped at the goods factor and reported by item name.
                    return String.format(Locale.getDefault(), "最多可选%d份%s", targetFactor, sideItem.getName());
                }
                // Type 2 needs only the current group, so later groups are not counted.
                if (attrType != 1) {
                    break;
                }
            }

            // 商品的配菜分组控制
            if (currentGroup != null) {
                // When requested, the total is turned into portions per goods unit, with goods
                // counts below 1 treated as 1.
                if (needAverage) {
                    goodsCount /= Math.max(1, goods.getCount());
                }
                int min = currentGroup.getRule().getRule() != null && currentGroup.getRule().getRule().hasMin()
                        ? currentGroup.getRule().getRule().getMin() : -1;
                int max = currentGroup.getRule().getRule() != null && currentGroup.getRule().getRule().hasMax()
                        ? currentGroup.getRule().getRule().getMax() : -1;
                if (max == min && max > -1) {
                    max = -1;
                }
                // Uses >= because the hint warns that no more can be added: max 3 with 3 already
                // selected already returns the limit text.
                if (max > 0 && goodsCount >= max) {
                    return attrType == 1 ? String.format(Locale.getDefault(), "加料最多可选%d份", targetFactor * max) :
                            String.format(Locale.getDefault(), "%s最多可选%d份", currentGroup.getRule().getName(), targetFactor *
                                    max);
                } else if (min > 0 && max <= 0 && goodsCount >= min) {
                    return attrType == 1 ? String.format(Locale.getDefault(), "加料仅可选%d份", min * targetFactor) :
                            String.format(Locale.getDefault(), "%s仅可选%d份", currentGroup.getRule().getName(), min *
                                    targetFactor);
                }
            }
        }
        return "";
    }

    /**
     * 单品是否需要加限制选择
     */
    private static boolean isSideSingleRestricted(long groupRuleId, long spuId) {
        // The restriction exists only with multi-count enabled; otherwise every item is
        // unrestricted.
        if (DealSdkManager.getInstance().isMultiCountEnabled()) {
            SideSingleConfigType typeConfig = getSideSingleConfigType(groupRuleId, spuId);
            return typeConfig != SideSingleConfigType.OTHER;
        }
        return false;
    }

    /**
     * 获取单品选择的配置条件类型
     */
    public static SideSingleConfigType getSideSingleConfigType(long groupRuleId, long spuId) {
        // Classifies how a side must be limited to one portion, by spu-wide rule or by group rule;
        // OTHER means no single-portion limit.
        SideSingleConfigType configType;
        GoodsConfig goodsConfig = DataServiceFacade.getInstance().getGoodsConfig(spuId);
        // A missing config or no side groups means no single-portion rule can apply.
        if (goodsConfig == null || CollectionUtils2.isEmpty(goodsConfig.getSideGroups())) {
            return SideSingleConfigType.OTHER;
        }

        int goodsFlavorType = goodsConfig.getSideSelectType();
        for (SideGroupGoods sideGroupGoods : goodsConfig.getSideGroups()) {
            if (sideGroupGoods == null || sideGroupGoods.getRule() == null) {
                continue;
            }

            // Absent bounds default to 0 here, not -1, so a rule with min 1 and no max still
            // counts as a single-portion rule.
            int min = sideGroupGoods.getRule().hasMin() ? sideGroupGoods.getRule().getMin() : 0;
            int max = sideGroupGoods.getRule().hasMax() ? sideGroupGoods.getRule().getMax() : 0;
            // Example: min 0 and max 1 give MOST_1, min 1 and max 1 give MUST_1, and min 1 with
            // max 2 gives neither.
            boolean isOnlyOne = Math.max(min, max) == 1;
            // 选择类型为1时按商品限制
            if (isOnlyOne && goodsFlavorType == 1) {
                return min == 1 ? SideSingleConfigType.CONFIG_SPU_MUST_1 : SideSingleConfigType.CONFIG_SPU_MOST_1;
            }
            // Sets without side groups are skipped after the type-1 test, because that test needs
            // no sku match.
            if (CollectionUtils2.isEmpty(sideGroupGoods.getSideGroups())) {
                continue;
            }
            // 选择类型为2时按单品所在分组限制
            for (SideGroup sideGroup : sideGroupGoods.getSideGroups()) {
                if (CollectionUtils2.isEmpty(sideGroup.getSkus())) {
                    continue;
                }
                for (SkuRef skuRef : sideGroup.getSkus()) {
                    // In type 2 the given id must match a sku listed in a single-portion set; the
                    // first such match decides the type.
                    if (skuRef != null && skuRef.getSkuId() == Long.valueOf(groupRuleId) && isOnlyOne && goodsFlavorType == 2) {
                        return (min == 1) ? SideSingleConfigType.CONFIG_GROUP_MUST_1 : SideSingleConfigType.CONFIG_GROUP_MOST_1;
                    }
                }
            }
        }

        // Reached when no set qualifies, including every select type other than 1 or 2.
        configType = SideSingleConfigType.OTHER;
        return configType;
    }

    /**
     * Result of one rule check: whether the goods passed and, when a failing group was identified,
     * its group id; the id stays 0 otherwise.
     */
    private static class CheckOutcome {
        private boolean passed;
        private long categoryId;

        public boolean isPassed() {
            return passed;
        }

        public void setPassed(boolean passed) {
            this.passed = passed;
        }

        public long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }
    }
}
