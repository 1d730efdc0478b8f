/*
 * Computes display prices for menu goods and writes them back onto each GoodsVO. The decidePrice
 * entries only run when flag bit 0x80 is set; they split the goods into plain SPU configs and
 * combo configs and pass both to a pricing builder. The builder is keyed by the price category
 * code and by the deal scene mapped from the current business type. Per-SKU or per-combo results
 * and the resolved price texts then go back onto each GoodsVO, stamped with dataStamp and whether
 * the shown price changed. The mandatory-group entries flatten every group's goods into one list
 * and reuse the same path.
 */
package com.sankuai.ng.business.goods.model.helper;

import com.sankuai.ng.business.deal.host.common.bean.DealHostState;
import com.sankuai.ng.business.deal.host.common.constants.BusinessType;
import com.sankuai.ng.business.deal.host.common.interfaces.IDealHostModule;
import com.sankuai.ng.business.goods.common.bean.GoodsSkuVO;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.bean.MandatoryGroupVO;
import com.sankuai.ng.business.goods.factory.CampaignPriceTextBuilder;
import com.sankuai.ng.business.goods.factory.PriceTextBuilder;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.deal.common.sdk.goods.pricing.PricingBuilder;
import com.sankuai.ng.deal.common.sdk.goods.pricing.PricingResult;
import com.sankuai.ng.deal.common.sdk.goods.pricing.PricingFactory;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorBuilder;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.DealSceneType;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignsForSkuCollection;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsPrice2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 菜品定价Helper
 */
public final class GoodsPriceHelper {

    /**
     * Maps the host business type to the deal scene given to the pricing builder; a business type
     * with no entry, or a null one, yields a null scene.
     */
    private static HashMap<BusinessType, DealSceneType> sceneTypeMap = new HashMap();

    static {
        sceneTypeMap.put(BusinessType.SNACK, DealSceneType.SNACK);
        sceneTypeMap.put(BusinessType.DINNER, DealSceneType.DINNER_TABLE);
        sceneTypeMap.put(BusinessType.BANQUET, DealSceneType.BANQUET_BOOKING);
        sceneTypeMap.put(BusinessType.DINNER_RESERVATION, DealSceneType.DINER_BOOKING);
    }

    /**
     * 当前业务类型，未取到时在下次使用时重新获取
     */
    private BusinessType cachedBusinessType = getBusinessType();

    /**
     * 获取当前业务类型
     *
     * @return 业务类型，取不到时为 null
     */
    private BusinessType getBusinessType() {
        // Only a non-null value short-circuits, so a failed lookup is retried on the next call,
        // while a found value is kept for the life of this instance.
        if (cachedBusinessType != null) {
            return cachedBusinessType;
        }
        // Either the service or its state may be absent; each is null-checked, and an absent one
        // leaves the cache null.
        IDealHostModule dealHostModule = ServiceLocator.getService(IDealHostModule.class);
        if (dealHostModule != null) {
            DealHostState dealHostState = dealHostModule.getDealHostState();
            if (dealHostState != null) {
                cachedBusinessType = dealHostState.getBusinessType();
            }
        }
        return cachedBusinessType;
    }

    /**
     * 对菜品执行定价
     *
     * @param goodsVOList 菜品列表
     * @param dataStamp 数据戳，随价格更新写入 GoodsVO
     */
    public void decidePrice(List<GoodsVO> goodsVOList, long dataStamp) {
        // 128 equals 0x80, so this overload always passes the pricing gate, and it supplies no
        // campaigns.
        decidePrice(goodsVOList, dataStamp, 128);
    }

    /**
     * 对菜品执行定价
     *
     * @param goodsVOList 菜品列表
     * @param dataStamp 数据戳，随价格更新写入 GoodsVO
     * @param flags 操作标志，包含 0x80 时才执行定价
     */
    public void decidePrice(List<GoodsVO> goodsVOList, long dataStamp, int flags) {
        decidePrice(goodsVOList, dataStamp, flags, null);
    }

    /**
     * 对菜品执行定价
     *
     * @param goodsVOList 菜品列表
     * @param dataStamp 数据戳，随价格更新写入 GoodsVO
     * @param flags 操作标志，包含 0x80 时才执行定价
     * @param campaignsForSkuCollection 活动集合，可为 null
     */
    public void decidePrice(List<GoodsVO> goodsVOList, long dataStamp, int flags,
        CampaignsForSkuCollection campaignsForSkuCollection) {
        // Bit 0x80 is the only bit inspected; for example flags of 0x10 alone returns here without
        // touching any GoodsVO.
        if ((flags & 0x80) == 0) {
            Logger2.i("开始定价:flag = " + flags + ", 不执行定价操作");
            return;
        }

        // A null or empty list returns before the monitor task is created, so no task is started
        // for it.
        if (CollectionUtils3.isEmpty(goodsVOList)) {
            Logger2.i("开始定价:GoodsVO数量 = null");
            return;
        }

        // Times the span from splitting the goods to writing prices back, with the goods count
        // attached as extra data.
        MonitorBuilder task = MonitorHelper.builder().event("GOODS_MENU_PRICE_DECIDED_FINISH")
            .desc("执行定价完成").extra("goodsCount", goodsVOList.size()).start();
        // Null entries and goods lacking a config are left out of the pricing input, yet
        // applyPrices still walks the full original list.
        Pair<List<GoodsConfig>, List<ComboSkuConfig>> spuAndComboSpuPair = splitSpuAndComboSpu(goodsVOList);
        // The price category code is read from the deal data context on every call rather than
        // stored on this helper.
        int priceCategoryCode = DealDataContext.getInstance().getPriceCategoryCode();
        Logger2.i("开始定价:priceCategoryCode = " + priceCategoryCode);

        // dataStamp goes to the builder here and is also written onto each GoodsVO after pricing.
        PricingBuilder priceBuilder = PricingFactory.createBuilder(priceCategoryCode,
            sceneTypeMap.get(getBusinessType()), dataStamp);
        priceBuilder.addSpus(spuAndComboSpuPair.first);
        priceBuilder.setCombos(spuAndComboSpuPair.second);

        // All collected SPUs are priced in one build; results are then looked up per SKU id and
        // per combo id.
        PricingResult result = priceBuilder.getPricingResult();
        applyPrices(dataStamp, goodsVOList, result, campaignsForSkuCollection);
        task.report();
        Logger2.i("开始定价:结束定价 ，size = " + goodsVOList.size());
    }

    /**
     * 对必选菜多选一分组中的菜品执行定价
     *
     * @param mandatoryGroupVOList 必选菜分组列表
     * @param dataStamp 数据戳，随价格更新写入 GoodsVO
     * @param flags 操作标志，包含 0x80 时才执行定价
     */
    public void decideMandatoryGroupPrice(List<MandatoryGroupVO> mandatoryGroupVOList, long dataStamp, int flags) {
        decideMandatoryGroupPrice(mandatoryGroupVOList, dataStamp, flags, null);
    }

    /**
     * 对必选菜多选一分组中的菜品执行定价
     *
     * @param mandatoryGroupVOList 必选菜分组列表
     * @param dataStamp 数据戳，随价格更新写入 GoodsVO
     * @param flags 操作标志，包含 0x80 时才执行定价
     * @param campaignsForSkuCollection 活动集合，可为 null
     */
    public void decideMandatoryGroupPrice(List<MandatoryGroupVO> mandatoryGroupVOList, long dataStamp, int flags,
        CampaignsForSkuCollection campaignsForSkuCollection) {
        // Same 0x80 gate as decidePrice, checked here before the groups are flattened.
        if ((flags & 0x80) == 0) {
            Logger2.e("开始必选菜多选一定价:flag = " + flags + ", 不执行定价操作");
            return;
        }

        if (CollectionUtils3.isEmpty(mandatoryGroupVOList)) {
            Logger2.e("开始定价:MandatoryGroupVO数量 = null");
            return;
        }

        // 汇总各分组中的菜品
        List<GoodsVO> goodsVOList = new ArrayList<>();
        // Groups with null or empty goods lists are skipped; a GoodsVO held by two groups appears
        // twice in the combined list.
        for (MandatoryGroupVO mandatoryGroupVO : mandatoryGroupVOList) {
            if (!CollectionUtils3.isEmpty(mandatoryGroupVO.getGoodsList())) {
                goodsVOList.addAll(mandatoryGroupVO.getGoodsList());
            }
        }
        // Checked separately because a non-empty group list can still hold no goods at all.
        if (CollectionUtils3.isEmpty(goodsVOList)) {
            Logger2.e("开始定价:GoodsVO数量 = null");
            return;
        }

        // flags is forwarded unchanged, so the 0x80 check runs again and passes.
        decidePrice(goodsVOList, dataStamp, flags, campaignsForSkuCollection);
    }

    /**
     * 将菜品拆分为普通菜 SPU 与套餐 SPU
     *
     * @param goodsVOList 菜品列表
     * @return 普通菜配置列表与套餐配置列表
     */
    private Pair<List<GoodsConfig>, List<ComboSkuConfig>> splitSpuAndComboSpu(List<GoodsVO> goodsVOList) {
        List<GoodsConfig> goodsConfigs = new ArrayList<>();
        List<ComboSkuConfig> comboSkuConfigs = new ArrayList<>();
        Logger2.i("开始定价:GoodsVO数量 = " + goodsVOList.size());
        // Goods are routed by isCombo: combos contribute getComboSpu and others getGoodsSpu, and a
        // null config drops only that item from the pricing input.
        for (GoodsVO goodsVO : goodsVOList) {
            if (goodsVO == null) {
                continue;
            }

            if (goodsVO.isCombo()) {
                ComboSkuConfig configSpu = goodsVO.getComboSpu();
                if (configSpu != null) {
                    comboSkuConfigs.add(configSpu);
                }
            } else {
                GoodsConfig configSpu = goodsVO.getGoodsSpu();
                if (configSpu != null) {
                    goodsConfigs.add(configSpu);
                }
            }
        }

        // first holds the plain SPU configs and second the combo configs, matching the two builder
        // setters.
        return new Pair<>(goodsConfigs, comboSkuConfigs);
    }

    /**
     * 将定价结果写回菜品
     *
     * @param dataStamp 数据戳，随价格更新写入 GoodsVO
     * @param goodsVOList 菜品列表
     * @param prices 定价结果
     * @param campaignsForSkuCollection 活动集合，可为 null
     */
    private void applyPrices(long dataStamp, List<GoodsVO> goodsVOList, PricingResult prices,
        CampaignsForSkuCollection campaignsForSkuCollection) {

        // Plain goods are matched by SKU id and combos by the GoodsVO id, so the two result maps
        // are read separately.
        Map<Long, GoodsPrice2<SkuInfo>> skuId2PriceResultMap = prices.getSkuPriceMap();
        Map<Long, GoodsPrice2<ComboSkuConfig>> serId2PriceResultMap = prices.getComboPriceMap();

        for (GoodsVO goodsVO : goodsVOList) {
            if (goodsVO == null) {
                continue;
            }
            if (goodsVO.isCombo()) {
                applyComboPrice(dataStamp, serId2PriceResultMap, goodsVO, campaignsForSkuCollection);
            } else {
                applySkuPrices(dataStamp, skuId2PriceResultMap, goodsVO, campaignsForSkuCollection);
            }
        }
    }

    /**
     * 将定价结果写回普通菜的各 SKU
     *
     * @param dataStamp 数据戳，随价格更新写入 GoodsVO
     * @param skuId2PriceResultMap 以 skuId 为 key 的定价结果
     * @param goodsVO 普通菜
     * @param campaignsForSkuCollection 活动集合，可为 null
     */
    private void applySkuPrices(long dataStamp, Map<Long, GoodsPrice2<SkuInfo>> skuId2PriceResultMap, GoodsVO goodsVO,
        CampaignsForSkuCollection campaignsForSkuCollection) {

        if (goodsVO == null) {
            return;
        }

        // Goods without SKUs keep their previous price list and display texts untouched.
        List<GoodsSkuVO> skuVOList = goodsVO.getSkus();
        if (CollectionUtils3.isEmpty(skuVOList)) {
            return;
        }

        // SKUs with no pricing result are left out, so the list may be shorter than the SKU list,
        // or empty, and it still replaces the previous list.
        List<GoodsPrice2<SkuInfo>> priceResults = new ArrayList<>();
        GoodsPrice2<SkuInfo> priceResult;
        for (GoodsSkuVO skuVO : skuVOList) {
            if (skuVO != null) {
                priceResult = skuId2PriceResultMap.get(skuVO.getSkuId());
                if (priceResult != null) {
                    priceResults.add(priceResult);
                }
            }
        }

        // The price list is set first, then the original and member texts are resolved from the
        // updated GoodsVO.
        goodsVO.setGoodsSpuPriceList(priceResults);
        applyDisplayPrices(dataStamp, goodsVO, resolvePriceText(goodsVO, campaignsForSkuCollection, PriceType.ORIGINAL),
            resolvePriceText(goodsVO, campaignsForSkuCollection, PriceType.MEMBER));
    }

    /**
     * 将定价结果写回套餐
     *
     * @param dataStamp 数据戳，随价格更新写入 GoodsVO
     * @param comboSpuPriceResultMap 以套餐 id 为 key 的定价结果
     * @param goodsVO 套餐
     * @param campaignsForSkuCollection 活动集合，可为 null
     */
    private void applyComboPrice(long dataStamp, Map<Long, GoodsPrice2<ComboSkuConfig>> comboSpuPriceResultMap, GoodsVO goodsVO,
        CampaignsForSkuCollection campaignsForSkuCollection) {
        // A combo with no result in the map is left entirely unchanged, including its display
        // texts and update flag.
        GoodsPrice2<ComboSkuConfig> priceResult = comboSpuPriceResultMap.get(goodsVO.getId());
        if (priceResult != null) {
            goodsVO.setComboSpuPrice(priceResult);
            applyDisplayPrices(dataStamp, goodsVO, resolvePriceText(goodsVO, campaignsForSkuCollection, PriceType.ORIGINAL),
                resolvePriceText(goodsVO, campaignsForSkuCollection, PriceType.MEMBER));
        }
    }

    /**
     * 更新菜品的展示价格
     *
     * @param dataStamp 数据戳，随价格更新写入 GoodsVO
     * @param goodsVO 菜品
     * @param priceOriginal 原价文案（展示价，划线原价）
     * @param priceMember 会员价文案
     */
    private void applyDisplayPrices(long dataStamp, GoodsVO goodsVO, Pair<String, String> priceOriginal,
        Pair<String, String> priceMember) {
        if (goodsVO == null) {
            return;
        }

        // The old texts are captured before any setter runs so the change check below compares
        // against them.
        String displayPrice = goodsVO.getDisplayPrice();
        String displayMemberPrice = goodsVO.getDisplayMemberPrice();
        // When no original-price text is resolved, all three texts are cleared to empty strings.
        String displayOriginalPrice = "";
        String newDisplayPrice = "";
        String newDisplayMemberPrice = "";
        if (priceOriginal != null) {
            // In the range case first is the shown price and second the struck-through original;
            // in the plain-text case second is null, so the original display price becomes null.
            newDisplayPrice = priceOriginal.first;
            newDisplayMemberPrice = priceMember.first;
            displayOriginalPrice = priceOriginal.second;
        }
        goodsVO.setDisplayPrice(newDisplayPrice);
        goodsVO.setDisplayMemberPrice(newDisplayMemberPrice);
        goodsVO.setOriginalDisplayPrice(displayOriginalPrice);
        // 展示价或会员价有变化时标记价格已更新
        goodsVO.setUpdatePrice(dataStamp, !StringUtils2.equals((CharSequence) displayPrice, (CharSequence) newDisplayPrice)
            || !StringUtils2.equals((CharSequence) displayMemberPrice, (CharSequence) newDisplayMemberPrice));
    }

    /**
     * Two app codes use the campaign-aware builder, which returns a price range pair; all others
     * build a single text paired with null, which leaves no struck-through price.
     */
    private Pair<String, String> resolvePriceText(GoodsVO goodsVO, CampaignsForSkuCollection campaignsForSkuCollection,
        PriceType priceType) {
        // 仅这两种应用类型按活动计算价格区间
        if (AppInfo.appCode == 58
            || AppInfo.appCode == 45){
            return CampaignPriceTextBuilder.create(goodsVO)
                .setCampaigns(campaignsForSkuCollection)
                .setPriceType(priceType)
                .buildPriceRange();
        }else {
            return new Pair<>(PriceTextBuilder.create(goodsVO)
                .setPriceType(priceType)
                .buildPriceText(), null);
        }
    }

    /**
     * Tells a text builder which of the two prices to render.
     */
    public enum PriceType {
        // 原价
        ORIGINAL,
        // 会员价
        MEMBER,
    }
}
