/*
 * Spreads either a fixed meal standard or a manually set target price across a tree of goods and
 * writes the resulting prices back onto those goods. Both entry points flatten each goods item
 * and, recursively, its side goods into AllocationGoodsInfo records, hand them to
 * ReservationCalculateUtils, then walk the same goods tree again. On that second walk each
 * returned price is copied onto the goods with the matching uuid and onto cook methods with
 * matching ids. Record prices come from current sku, feeding-sku or cook-method config where it
 * exists, and otherwise from the goods' own price. Goods whose uuid is absent from the result keep
 * their price, but their side goods are still visited.
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import com.annimon.stream.Stream;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.goods.CookMethodRef;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.SkuRef;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.ls.order.bo.FixedMealStandard;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.reservation.bo.AllocationGoodsInfo;
import com.sankuai.sjst.rms.ls.reservation.bo.AutoAllocationComboInfo;
import com.sankuai.sjst.rms.ls.reservation.bo.AutoAllocationParam;
import com.sankuai.sjst.rms.ls.reservation.bo.AutoAllocationResult;
import com.sankuai.sjst.rms.ls.reservation.bo.GoodsAttrValue;
import com.sankuai.sjst.rms.ls.reservation.bo.ManualAllocationParam;
import com.sankuai.sjst.rms.ls.reservation.bo.ManualAllocationResult;
import com.sankuai.sjst.rms.ls.reservation.calculate.util.ReservationCalculateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 分摊价格相关计算
 */
public final class GroupProductionPriceCalculator {
    private static final String TAG = "SDKGroupProductionPriceCalculator";

    private GroupProductionPriceCalculator() {
    }

    /**
     * 一键分摊
     *
     * @param spuListGroup   分组SPU商品集合
     * @param comboNo        套餐No
     */
    public static void autoAllocate(String comboNo, List<IGoods> spuListGroup, FixedMealStandard standard) {
        // An empty group or a missing standard returns before anything is built, so no price
        // changes.
        if (CollectionUtils2.isEmpty(spuListGroup)) {
            return;
        }
        if (standard == null) {
            return;
        }
        //套餐No
        String finalComboNo = StringUtils2.isEmpty(comboNo) ? UUIDUtil.randomUUID() : comboNo;

        //转成需要的入参
        List<AllocationGoodsInfo> allocationGoodsInfoList = Stream.of(spuListGroup)
                .flatMap(spu -> Stream.of(buildAllocationInfos(spu)))
                .toList();
        // All goods go into a single combo info under finalComboNo, which is a random UUID when
        // comboNo is empty. That is why only index 0 of the result is read below.
        AutoAllocationComboInfo comboInfo = new AutoAllocationComboInfo();
        comboInfo.setMealStandard(standard.getAmount());
        comboInfo.setNo(finalComboNo);
        comboInfo.setGoodsInfos(allocationGoodsInfoList);
        AutoAllocationParam param = new AutoAllocationParam();
        param.setComboInfos(Collections.singletonList(comboInfo));
        Logger2.info(TAG, "一键分摊SDK入参：", param);
        AutoAllocationResult result = ReservationCalculateUtils.autoAllocation(param);
        Logger2.info(TAG, "一键分摊SDK出参：", result);
        List<AutoAllocationComboInfo> resultCombo = result.getAllocationComboInfos();

        // An empty result, or a first combo with no goods, leaves every price unchanged.
        if (CollectionUtils2.isEmpty(resultCombo)) {
            return;
        }
        AutoAllocationComboInfo autoAllocationComboInfo = resultCombo.get(0);
        List<AllocationGoodsInfo> resultGoodsInfos = autoAllocationComboInfo.getGoodsInfos();
        if (CollectionUtils2.isEmpty(resultGoodsInfos)) {
            return;
        }
        //将计算结果应用
        for (IGoods goods : spuListGroup) {
            // Called once per top-level goods; applyAllocation descends into side goods itself and
            // matches records by uuid.
            applyAllocation(resultGoodsInfos, goods);
        }
        Logger2.info(TAG, "一键分摊结果：餐标=", standard.getAmount(), "，分摊结果=", autoAllocationComboInfo.getGoodsTotalPrice());
    }

    /**
     * 改价分摊
     *
     * @param master      主商品（SPU）
     * @param targetPrice 改后金额
     */
    public static long manualAllocate(IGoods master, long targetPrice) {
        // Only master and its side goods are sent, with master's uuid naming the goods the target
        // price applies to. The value returned is the calculation's total, not targetPrice.
        ManualAllocationParam manualParam = new ManualAllocationParam();
        manualParam.setGoodsNo(master.getUUID());
        manualParam.setGoodsPrice(targetPrice);
        manualParam.setGoodsInfos(buildAllocationInfos(master));
        Logger2.info(TAG, "手动分摊SDK入参：", manualParam);
        ManualAllocationResult result = ReservationCalculateUtils.manualAllocation(manualParam);
        Logger2.info(TAG, "手动分摊SDK出参：", result);
        // Every goods in master's tree is matched against this list, so an empty list leaves all
        // prices as they were.
        applyAllocation(result.getGoodsInfos(), master);
        Logger2.info(TAG, "改价分摊结果：目标价格=", targetPrice, "，分摊价格=", result.getGoodsTotalPrice());
        return result.getGoodsTotalPrice();
    }

    /**
     * 应用最新的分摊结果到商品
     *
     * @param goodsInfos
     * @param goods
     */
    private static void applyAllocation(List<AllocationGoodsInfo> goodsInfos, IGoods goods) {
        // Yields null for a uuid that is null, empty or not in the list; the goods price is then
        // left alone, but recursion still runs.
        AllocationGoodsInfo info = findAllocationInfo(goods.getUUID(), goodsInfos);
        //修改商品价格
        if (info != null) {
            goods.setPrice(info.getPrice());
            Logger2.info(TAG, "分摊修改菜品价格,菜品=", goods.getName(), "，价格=", info.getPrice(), "uuid=", goods.getUUID());
            List<GoodsAttrValue> attrValues = info.getGoodsAttrValues();
            List<IGoodsAttrValue> cookMethodList = goods.getCookMethods();
            // Only cook methods whose id appears in the result are repriced. The inner loop stops
            // at the first match, so when an id is duplicated in the result, its first entry wins.
            if (!CollectionUtils2.isEmpty(cookMethodList) && !CollectionUtils2.isEmpty(attrValues)) {
                for (IGoodsAttrValue attrValue : cookMethodList) {
                    for (GoodsAttrValue resultGoodsAttrValue : attrValues) {
                        if (Objects.equals(attrValue.getId(), resultGoodsAttrValue.getId())) {
                            attrValue.setPrice(resultGoodsAttrValue.getPrice());
                            Logger2.info(TAG, "分摊修改做法价格,做法=", attrValue.getValue(), "，价格=", resultGoodsAttrValue.getPrice());
                            break;
                        }
                    }
                }

            }
        }

        //递归设置子商品
        List<IGoods> childGoods = goods.getSideGoodsPlacedList();
        if (!CollectionUtils2.isEmpty(childGoods)) {
            for (IGoods childGoods1 : childGoods) {
                applyAllocation(goodsInfos, childGoods1);
            }
        }
    }

    /**
     * 去根据goodsNo：获取分摊信息
     *
     * @param goodsNo
     * @param goodsInfos
     */
    private static AllocationGoodsInfo findAllocationInfo(String goodsNo, List<AllocationGoodsInfo> goodsInfos) {
        // Returns the first record whose no equals goodsNo. Any empty input gives null.
        if (CollectionUtils2.isEmpty(goodsInfos) || goodsNo == null || goodsNo.isEmpty()) {
            return null;
        }
        //找到要修改的商品
        for (AllocationGoodsInfo goodsAllocation : goodsInfos) {
            if (goodsNo.equals(goodsAllocation.getNo())) {
                return goodsAllocation;
            }
        }
        return null;
    }

    /**
     * Returns the goods' own record first, then its side goods' records depth-first. For example,
     * a dish with side goods A (which has side goods B) and C yields [dish, A, B, C]. Its
     * visibility is package-private.
     */
    static List<AllocationGoodsInfo> buildAllocationInfos(IGoods goods) {
        List<AllocationGoodsInfo> goodsInfos = new ArrayList<>();

        AllocationGoodsInfo info = new AllocationGoodsInfo();
        info.setNo(goods.getUUID());
        info.setName(goods.getName());
        info.setParentNo(goods.getParentUUID());
        info.setType(goods.getType().getType());
        // Encodes isWeight as 1 or 0.
        info.setCanWeight(goods.isWeight() ? 1 : 0);
        info.setCount(goods.getCount());
        info.setWeight(goods.getWeight());
        // Compares type codes with equals: a feeding goods gets its feeding-sku price and every
        // other type gets its sku price, each falling back to the goods' own price.
        if (GoodsTypeEnum.FEEDING.getType().equals(goods.getType().getType())) {
            info.setPrice(getFeedingPrice(goods));
        } else {
            info.setPrice(getSkuPrice(goods));
        }

        //做法列表
        List<GoodsAttrValue> attrList = new ArrayList<>();
        List<IGoodsAttrValue> goodsAttrValues = goods.getCookMethods();
        if (!CollectionUtils2.isEmpty(goodsAttrValues)) {
            for (IGoodsAttrValue goodsAttrValue : goodsAttrValues) {
                GoodsAttrValue attr = new GoodsAttrValue();
                attr.setId(goodsAttrValue.getId());
                attr.setValue(goodsAttrValue.getValue());
                attr.setChangeType(goodsAttrValue.getChangeType());
                // Looked up under the owning goods' spuId, so each cook method is priced against
                // the current config of the item it belongs to.
                attr.setPrice(getCookMethodPrice(goods.getSpuId(), goodsAttrValue));
                attrList.add(attr);
            }
        }
        info.setGoodsAttrValues(attrList);
        goodsInfos.add(info);

        //递归添加子商品
        List<IGoods> childGoods = goods.getSideGoodsPlacedList();
        if (!CollectionUtils2.isEmpty(childGoods)) {
            for (IGoods childGoods1 : childGoods) {
                List<AllocationGoodsInfo> childs = buildAllocationInfos(childGoods1);
                if (!CollectionUtils2.isEmpty(childGoods)) {
                    goodsInfos.addAll(childs);
                }
            }
        }
        return goodsInfos;
    }

    /**
     * Uses the configured sku price when a SkuInfo exists for the goods' skuId; otherwise the
     * price already on the goods.
     */
    private static long getSkuPrice(IGoods DishGroup) {
        SkuInfo skuInfo = DataServiceFacade.getInstance().getSku(DishGroup.getSkuId());
        if (skuInfo != null) {
            return skuInfo.getPrice();
        }
        return DishGroup.getPrice();
    }

    /**
     * Same fallback rule as getSkuPrice, but looked up through getFeedingSku.
     */
    private static long getFeedingPrice(IGoods DishGroup) {
        SkuRef skuRef = DataServiceFacade.getInstance().getFeedingSku(DishGroup.getSkuId());
        if (skuRef != null) {
            return skuRef.getPrice();
        }
        return DishGroup.getPrice();
    }

    /**
     * 获取最新的做法价格
     *
     * @param spuId        SPUId
     * @param goodsAttrValue 原做法
     * @return 最新做法价格
     */
    private static long getCookMethodPrice(long spuId, IGoodsAttrValue goodsAttrValue) {
        // Starts from the price recorded on the goods. It is replaced only when the spu exists and
        // GoodsPriceUtils2 finds a cook method with this id for it.
        long resultPrice = goodsAttrValue.getPrice();
        if (DataServiceFacade.getInstance().getSpu(spuId) == null) {
            return resultPrice;
        }
        CookMethodRef cookMethod = GoodsPriceUtils2.getCookMethod(spuId, goodsAttrValue.getId());
        if (cookMethod != null) {
            resultPrice = cookMethod.getPrice();
        }
        return resultPrice;
    }
}
