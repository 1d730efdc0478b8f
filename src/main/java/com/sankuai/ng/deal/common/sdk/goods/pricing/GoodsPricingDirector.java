/*
 * Collects spus, skus, side dishes and combos into inputs for GoodsPriceManager.pricingGoods, then
 * maps its answer back onto the configs that were added. Each add or set method resolves items
 * through the data-service converter and keeps the first scene-filtered goods item in goodsById.
 * It also records the pricing input (spuById, comboList) and the source config by id
 * (goodsSpuById, sideSpuById, comboById). getResult turns these maps into a GoodsPriceParam and a
 * GoodsPricingConfig, merging each config with the goods items' menu-level configs, and calls the
 * pricing SDK. getPricingResult runs getResult and uses the same id maps to attach sale and member
 * prices to SkuInfo, SkuRef and ComboSkuConfig objects. No method here clears the maps, so every
 * getResult call prices everything added so far.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing;

import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsMenu;
import com.sankuai.ng.config.sdk.goods.SideGroup;
import com.sankuai.ng.config.sdk.goods.SideGroupGoods;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.SkuRef;
import com.sankuai.ng.deal.common.sdk.goods.SceneContext;
import com.sankuai.ng.deal.common.sdk.goods.pricing.converter.ComboGroupPriceConfigConverter;
import com.sankuai.ng.deal.common.sdk.goods.pricing.converter.ComboPriceConfigConverter;
import com.sankuai.ng.deal.common.sdk.goods.pricing.converter.GoodsPriceHelper2;
import com.sankuai.ng.deal.common.sdk.goods.pricing.converter.GoodsSpuPriceConfigConverter;
import com.sankuai.ng.deal.common.sdk.goods.pricing.converter.PricingComboConverter;
import com.sankuai.ng.deal.common.sdk.goods.pricing.converter.PricingMenuConverter;
import com.sankuai.ng.deal.common.sdk.goods.pricing.converter.PricingSkuConverter;
import com.sankuai.ng.deal.common.sdk.goods.pricing.converter.SideSpuPriceConfigConverter;
import com.sankuai.ng.deal.common.sdk.goods.pricing.converter.SpuPriceConfigConverter;
import com.sankuai.ng.deal.data.sdk.DealSceneType;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsPrice2;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.GoodsPriceManager;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.enums.ChannelEnum;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.enums.PricingBusinessTypeEnum;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.enums.PricingClientEnum;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.ComboPriceConfig;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.GoodsPriceContext;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.GoodsPriceParam;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.GoodsPricingConfig;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.PricingCombo;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.PricingSku;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.PricingSpu;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.SpuPriceConfig;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.result.GoodsComboPrice;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.result.GoodsPriceResult;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.result.GoodsSkuPrice;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.result.GoodsSpuPrice;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class GoodsPricingDirector implements PricingBuilder {

    private static final String TAG = "GoodsPricingDirectorV2";
    /**
     * Pricing input per spu id; addSpus replaces an existing entry, while setSkus extends its sku
     * list.
     */
    private final Map<Long, PricingSpu> spuById = new HashMap<>();
    /**
     * Combo inputs in the order added; adding one combo twice puts it here twice, while comboById
     * keeps a single entry.
     */
    private final ArrayList<PricingCombo> comboList = new ArrayList<>();
    /**
     * Goods items found for added spus and combos, keyed by goods id; they supply the menu-level
     * configs merged in getResult and the pricing menu list set on the context.
     */
    private final HashMap<Long, GoodsMenu> goodsById = new HashMap<>();
    /**
     * Source spu configs by spu id, used to build spu price configs and to map sku prices back to
     * SkuInfo in fillSpuPrices.
     */
    private final HashMap<Long, GoodsConfig> goodsSpuById = new HashMap<>();
    /**
     * Source combo configs by combo id, used to build combo price configs and to find the combo
     * for each priced combo in fillComboPrices.
     */
    private final HashMap<Long, ComboSkuConfig> comboById = new HashMap<>();
    /**
     * Side groups by spu id; fillSpuPrices matches sku prices against their SkuRefs.
     */
    private final HashMap<Long, SideGroup> sideSpuById = new HashMap<>();
    /**
     * Built once in the constructor; getResult overwrites its pricing menu list on every call.
     */
    private final GoodsPriceContext priceContext;
    /**
     * False until reset() is called; gates only the debug logs in getResult.
     */
    private boolean loggingEnabled;
    private final DataServiceFacade dataService;
    private final SceneContext sceneContext;

    /**
     * The context fixes client POS, channel SHOU_YIN and the app's master version code; only the
     * business type and the table-area price category code vary per instance.
     */
    GoodsPricingDirector(int tableAreaPriceCategoryCode, DealSceneType sceneType, SceneContext sceneContext) {
        this.sceneContext = sceneContext;
        this.dataService = DataServiceFacade.getInstance();
        this.priceContext = GoodsPriceContext.builder()
                .pricingClient(PricingClientEnum.POS)
                .pricingBusinessType(toBusinessType(sceneType))
                .posMasterVersionCode(AppInfo.posMasterVersionCode)
                .tableAreaPriceCategoryCode(tableAreaPriceCategoryCode)
                .channelEnum(ChannelEnum.SHOU_YIN)
                .build();
    }

    /**
     * SNACK maps to FASTFOOD and the two banquet scenes to their same-named types; every other
     * scene falls back to DINNER.
     */
    private static PricingBusinessTypeEnum toBusinessType(DealSceneType sceneType) {
        switch (sceneType) {
            case SNACK: return PricingBusinessTypeEnum.FASTFOOD;
            case BANQUET_TABLE: return PricingBusinessTypeEnum.BANQUET_TABLE;
            case BANQUET_BOOKING: return PricingBusinessTypeEnum.BANQUET_BOOKING;
            default: return PricingBusinessTypeEnum.DINNER;
        }
    }

    /**
     * Returns null when the id list is empty, when no id resolves, or when GoodsFilter drops every
     * goods item for the current business scene. Ids that getGoodsMenu cannot resolve are skipped
     * before filtering. For example, with ids [1, 2, 3], where 1 is unknown and the filter keeps
     * only 3, the result is goods 3.
     */
    private GoodsMenu resolveFirstGoods(List<Long> goodsIds) {
        if (CollectionUtils2.isEmpty(goodsIds)) {
            return null;
        }
        ArrayList<GoodsMenu> goodsList = new ArrayList<>(goodsIds.size());
        for (Long goodsId : goodsIds) {
            GoodsMenu goods = dataService.getGoodsMenu(goodsId);
            if (goods == null) {
                continue;
            }
            goodsList.add(goods);
        }
        List<GoodsMenu> filtered = GoodsFilter.filter(goodsList, sceneContext.businessScene);
        if (CollectionUtils2.isEmpty(filtered)) {
            return null;
        }
        // Only the first survivor is kept, so an spu or combo linked to several goods items
        // contributes the menu-level configs of one goods item only.
        return filtered.get(0);
    }

    // Turns on logging of the pricing request and result
    @Override
    public PricingBuilder reset() {
        this.loggingEnabled = true;
        return this;
    }

    /**
     * Every sku of each config is converted with spuSkuConverter, and the new PricingSpu replaces
     * any entry for that spu id, including skus added earlier through setSkus.
     */
    @Override
    public PricingBuilder addSpus(List<GoodsConfig> goodsSpuList) {
        // A null or empty list only logs a warning; the builder is returned unchanged, so a chain
        // of calls carries on.
        if (CollectionUtils.isEmpty(goodsSpuList)) {
            Logger2.warn(TAG, "addGoodsSpu 参数异常");
            return this;
        }
        for (GoodsConfig goodsSpu : goodsSpuList) {
            GoodsMenu goods = resolveFirstGoods(goodsSpu.getGoodsIds());
            PricingSpu pricingSpu = new PricingSpu();
            pricingSpu.setSpuId(goodsSpu.getSpuId());
            // Keyed by goods id, so two spus that resolve to the same goods item share one entry.
            if (goods != null) {
                goodsById.put(goods.getMenuId(), goods);
            }
            List<PricingSku> pricingSkus = new ArrayList<>();
            for (SkuInfo skuInfo : goodsSpu.getSkus()) {
                PricingSku sku = ConfigConverter.convert(skuInfo, spuSkuConverter);
                pricingSkus.add(sku);
            }
            pricingSpu.setPricingSkuList(pricingSkus);
            spuById.put(goodsSpu.getSpuId(), pricingSpu);
            goodsSpuById.put(goodsSpu.getSpuId(), goodsSpu);
        }
        return this;
    }

    /**
     * Appends rather than replaces: each combo is converted with comboConverter into comboList,
     * and its source config is stored in comboById under its combo id.
     */
    @Override
    public PricingBuilder setCombos(List<ComboSkuConfig> goodsSpuList) {
        if (CollectionUtils.isEmpty(goodsSpuList)) {
            Logger2.warn(TAG, "addComboSpu 参数异常");
            return this;
        }
        for (ComboSkuConfig combo : goodsSpuList) {
            GoodsMenu goods = resolveFirstGoods(combo.getGoodsIds());
            PricingCombo pricingCombo = ConfigConverter.convert(combo, comboConverter);
            if (goods != null) {
                goodsById.put(goods.getMenuId(), goods);
            }
            comboList.add(pricingCombo);
            comboById.put(combo.getComboId(), combo);
        }
        return this;
    }

    /**
     * Adds single skus into the pricing spu of their spu, creating the PricingSpu when none
     * exists. The spu config comes from dataService.getSpu, not from the caller, so a sku whose
     * spu cannot be found is skipped without a warning.
     */
    @Override
    public PricingBuilder setSkus(List<SkuInfo> skuList) {
        if (CollectionUtils.isEmpty(skuList)) {
            Logger2.warn(TAG, "addGoodsSku 参数异常");
            return this;
        }
        for (SkuInfo skuInfo : skuList) {
            long spuId = skuInfo.getSpuId();
            GoodsConfig spu = dataService.getSpu(spuId);
            if (spu == null) {
                continue;
            }
            GoodsMenu goods = resolveFirstGoods(spu.getGoodsIds());
            PricingSpu pricingSpu = spuById.get(spuId);
            if (pricingSpu == null) {
                pricingSpu = new PricingSpu();
            }
            if (goods != null) {
                goodsById.put(goods.getMenuId(), goods);
            }
            List<PricingSku> pricingSkuList = pricingSpu.getPricingSkuList();
            // alreadyAdded is true when SkuIdMatcher matches a PricingSku already in the list;
            // adding sku 7 twice therefore keeps a single PricingSku.
            boolean alreadyAdded = com.annimon.stream.Stream.ofNullable(pricingSkuList)
                    .anyMatch(SkuIdMatcher.of(skuInfo));
            if (!alreadyAdded) {
                pricingSpu.setSpuId(spuId);
                // The list is copied before adding, so a list stored earlier is never mutated; the
                // singletonList stored by setSideSkus would reject an add.
                List<PricingSku> newPricingSkuList = pricingSkuList == null
                        ? new ArrayList<>() : new ArrayList<>(pricingSkuList);
                PricingSku sku = ConfigConverter.convert(skuInfo, spuSkuConverter);
                newPricingSkuList.add(sku);
                pricingSpu.setPricingSkuList(newPricingSkuList);
                spuById.put(spuId, pricingSpu);
                // The full looked-up config is stored, and fillSpuPrices later matches results
                // against all of its skus.
                goodsSpuById.put(spu.getSpuId(), spu);
            }
        }
        return this;
    }

    /**
     * A ref whose sku id resolves to a SkuInfo is priced like a normal sku through addSku, and its
     * side group is recorded if found. Otherwise, when the side group exists, a one-sku PricingSpu
     * is built from the price and member price carried on the ref. Refs that resolve to neither
     * are dropped.
     */
    @Override
    public PricingBuilder setSideSkus(List<SkuRef> sideSkuList) {
        if (CollectionUtils.isEmpty(sideSkuList)) {
            Logger2.warn(TAG, "addGoodsSku 参数异常");
            return this;
        }
        for (SkuRef sideSkuRef : sideSkuList) {
            SkuInfo skuInfo = dataService.getSku(sideSkuRef.getSkuId());
            SideGroup spu = dataService.getSideGroupById(sideSkuRef.getSpuId());
            if (skuInfo != null) {
                addSku(skuInfo);
                if (spu != null) {
                    sideSpuById.put(spu.getSpuId(), spu);
                }
                continue;
            }
            if (spu == null) {
                continue;
            }
            long spuId = sideSkuRef.getSpuId();
            PricingSpu pricingSpu = new PricingSpu();
            pricingSpu.setSpuId(spuId);
            PricingSku pricingSku = new PricingSku();
            pricingSku.setSpuId(sideSkuRef.getSpuId());
            pricingSku.setSkuId(sideSkuRef.getSkuId());
            pricingSku.setDefaultGoodsPriceList(GoodsPriceHelper2.createGoodsPrices(sideSkuRef.getPrice(), sideSkuRef.getMemberPrice()));
            pricingSpu.setPricingSkuList(Collections.singletonList(pricingSku));
            // put replaces any PricingSpu already stored under this spu id, including one built
            // from an earlier ref of the same group.
            spuById.put(spuId, pricingSpu);
            sideSpuById.put(spu.getSpuId(), spu);
        }
        return this;
    }

    /**
     * Null-checks, then delegates to addSpus with a one-element list; addSku, addSideSku and
     * addCombo follow the same pattern with their list methods.
     */
    @Override
    public PricingBuilder addSpu(GoodsConfig goodsSpu) {
        if (goodsSpu == null) {
            Logger2.warn(TAG, "addGoodsSpu 参数异常");
            return this;
        }
        return addSpus(Collections.singletonList(goodsSpu));
    }

    @Override
    public PricingBuilder addSku(SkuInfo skuInfo) {
        if (skuInfo == null) {
            Logger2.warn(TAG, "addGoodsSku 参数异常");
            return this;
        }
        return setSkus(Collections.singletonList(skuInfo));
    }

    @Override
    public PricingBuilder addSideSku(SkuRef sideSkuRef) {
        if (sideSkuRef == null) {
            Logger2.warn(TAG, "addSideSku 参数异常");
            return this;
        }
        return setSideSkus(Collections.singletonList(sideSkuRef));
    }

    /**
     * A side group whose spu id is also a regular spu is priced through addSpu from that spu's
     * config. Otherwise its own SkuRefs go through setSideSkus, which records the side group it
     * finds for each ref.
     */
    @Override
    public PricingBuilder setSideSpus(List<SideGroupGoods> sideGroup) {
        if (CollectionUtils.isEmpty(sideGroup)) {
            Logger2.warn(TAG, "addSideSpuGroup 参数异常");
            return this;
        }
        for (SideGroupGoods sideGroupGoods : sideGroup) {
            for (SideGroup spu : sideGroupGoods.getSideGroups()) {
                GoodsConfig spuConfig = dataService.getSpu(spu.getSpuId());
                if (spuConfig == null) {
                    setSideSkus(spu.getSkus());
                    continue;
                }
                addSpu(spuConfig);
                // Recording the group under the same spu id as goodsSpuById lets fillSpuPrices
                // fill both skuPrices and sideSkuPrices from one spu result.
                sideSpuById.put(spu.getSpuId(), spu);
            }
        }
        return this;
    }

    @Override
    public PricingBuilder addCombo(ComboSkuConfig goodsSpu) {
        if (goodsSpu == null) {
            Logger2.warn(TAG, "addComboSpu 参数异常");
            return this;
        }
        return setCombos(Collections.singletonList(goodsSpu));
    }

    /**
     * Static, so one converter is shared by all instances; addSpus and setSkus use it to turn
     * SkuInfo into PricingSku.
     */
    private static PricingSkuConverter spuSkuConverter = new PricingSkuConverter();

    /**
     * Shared by all instances; setCombos uses it to turn ComboSkuConfig into PricingCombo.
     */
    private static PricingComboConverter comboConverter = new PricingComboConverter();

    // Merges the menu-level price configs of the goods into the spu configs with the same spu id
    private static <T> List<SpuPriceConfig> buildSpuPriceConfigs(Collection<T> srcSpuGroup, Collection<GoodsMenu> goodsItemList, Converter<T, SpuPriceConfig> itemConverter) {
        // The converted list is returned as is; menu-level prices reach it only through
        // SpuPriceConfigMerger, which edits the configs it finds in configMap in place.
        List<SpuPriceConfig> spuPriceGroup = ConfigConverter.convert(srcSpuGroup, itemConverter);
        Map<Long, SpuPriceConfig> configMap = com.annimon.stream.Stream.ofNullable(spuPriceGroup)
                .collect(com.annimon.stream.Collectors.toMap(SpuPriceConfig::getSpuId));

        // The spu items of each goods item go through SpuPriceConfigConverter.toSpuPriceConfig,
        // and each result is handed to SpuPriceConfigMerger; a menu config whose spu id has no
        // entry in configMap is dropped.
        com.annimon.stream.Stream.ofNullable(com.annimon.stream.Stream.ofNullable(goodsItemList)
                .flatMap(SpuConfigGoodsPriceExtractor.instance())
                .map(SkuPriceConfigConverter.of(SpuPriceConfigConverter.INSTANCE))
                .toList())
                .forEach(SpuPriceConfigMerger.of(configMap));
        return spuPriceGroup;
    }

    // Merges the menu-level price configs of the goods into the combo configs with the same combo id
    private static List<ComboPriceConfig> buildComboPriceConfigs(Collection<ComboSkuConfig> srcComboGroup, Collection<GoodsMenu> goodsItemList) {
        List<ComboPriceConfig> comboPriceConfigs = ConfigConverter.convert(srcComboGroup, ComboPriceConfigConverter.INSTANCE);
        Map<Long, ComboPriceConfig> configMap = com.annimon.stream.Stream.ofNullable(comboPriceConfigs)
                .collect(com.annimon.stream.Collectors.toMap(ComboPriceConfig::getComboId));
        // The combo items of each goods item go through ComboGroupPriceConfigConverter, and each
        // result is handed to ComboPriceConfigMerger; a menu config whose combo id is not in
        // configMap is dropped.
        com.annimon.stream.Stream.ofNullable(com.annimon.stream.Stream.ofNullable(goodsItemList)
                .flatMap(ComboConfigGoodsPriceExtractor.instance())
                .map(ComboPriceConfigMapper.of(ComboGroupPriceConfigConverter.INSTANCE))
                .toList())
                .forEach(ComboPriceConfigMerger.of(configMap));
        return comboPriceConfigs;
    }

    /**
     * spuById values become the spu list and comboList the combo list. Price configs are built
     * from goodsSpuById and sideSpuById (each with its own converter) and from comboById, each
     * merged with the menu-level configs of goodsById. A failed result is logged but still
     * returned; an exception is logged and rethrown.
     */
    @Override
    @NonNull
    public GoodsPriceResult getResult() {
        try {
            GoodsPriceParam priceParam = GoodsPriceParam.builder()
                    .goodsSpuList(new ArrayList<>(spuById.values()))
                    .comboList(comboList)
                    .build();
            List<SpuPriceConfig> spuPriceGroup = new ArrayList<>();
            spuPriceGroup.addAll(buildSpuPriceConfigs(goodsSpuById.values(), goodsById.values(), GoodsSpuPriceConfigConverter.INSTANCE));
            // Side spus use a different converter but the same goods items; a spu id present in
            // both maps yields two SpuPriceConfig entries.
            spuPriceGroup.addAll(buildSpuPriceConfigs(sideSpuById.values(), goodsById.values(), SideSpuPriceConfigConverter.INSTANCE));
            List<ComboPriceConfig> comboPriceConfigs = buildComboPriceConfigs(comboById.values(), goodsById.values());
            GoodsPricingConfig priceConfig = GoodsPricingConfig.builder()
                    .spuPriceConfigList(spuPriceGroup)
                    .comboPriceConfigList(comboPriceConfigs)
                    .build();
            // Replaced on every call, so the menu list always reflects goodsById as it stands when
            // this call runs.
            priceContext.setPricingMenuList(ConfigConverter.convert(goodsById.values(), PricingMenuConverter.INSTANCE));
            if (loggingEnabled)
                Logger2.debug(TAG, "GoodsPriceManager pricingGoods:" + priceParam + "  " + priceConfig);
            GoodsPriceResult goodsPriceResult = GoodsPriceManager.pricingGoods(priceParam, priceConfig, priceContext);
            if (loggingEnabled)
                Logger2.debug(TAG, "GoodsPriceManager result:" + goodsPriceResult);
            if (!goodsPriceResult.isSuccess()) {
                Logger2.error(TAG, "定价SDK计算失败" + goodsPriceResult.getMsg());
            }
            return goodsPriceResult;
        } catch (Exception e) {
            Logger2.error(TAG, "定价SDK计算异常", e);
            // The try block throws no checked exceptions, so rethrowing e needs no throws clause,
            // and the caller still sees the failure after it is logged.
            throw e;
        }
    }

    /**
     * The success flag and message are always copied. code is set to the context's table-area
     * price category code. Sku, side sku and combo prices are filled only when pricing succeeded.
     */
    @Override
    @NonNull
    public PricingResult getPricingResult() {
        GoodsPriceResult result = getResult();
        PricingResultImpl pricingResult = new PricingResultImpl();
        pricingResult.success = result.isSuccess();
        pricingResult.code = priceContext.getTableAreaPriceCategoryCode();
        pricingResult.message = result.getMsg();
        if (!result.isSuccess()) {
            return pricingResult;
        }
        fillSpuPrices(result, pricingResult);
        fillComboPrices(result, pricingResult);
        return pricingResult;
    }

    /**
     * For each priced combo, the sale and member prices that GoodsPriceHelper2 extracts from its
     * price list are stored under the combo's id, with the ComboSkuConfig found in comboById; a
     * repeated combo id overwrites the earlier entry.
     */
    private void fillComboPrices(GoodsPriceResult priceResult, PricingResultImpl target) {
        if (CollectionUtils.isEmpty(priceResult.getComboPriceList())) {
            return;
        }
        for (GoodsComboPrice comboPrice : priceResult.getComboPriceList()) {
            ComboSkuConfig combo = comboById.get(comboPrice.getComboId());
            GoodsPrice2<ComboSkuConfig> comboGoodsPrice = new GoodsPrice2<>(
                    combo,
                    GoodsPriceHelper2.getSalePrice(comboPrice.getGoodsPriceList()),
                    GoodsPriceHelper2.getMemberPrice(comboPrice.getGoodsPriceList()));
            target.comboPrices.put(combo.getComboId(), comboGoodsPrice);
        }
    }

    /**
     * Maps each priced sku back to its source through the spu id and then the sku id. A match
     * among the regular spu's SkuInfos goes to skuPrices, and a match among the side group's
     * SkuRefs goes to sideSkuPrices. Spu results without a sku list or unknown to both maps are
     * skipped, and priced skus with no matching id are ignored.
     */
    private void fillSpuPrices(GoodsPriceResult priceResult, PricingResultImpl target) {
        if (CollectionUtils.isEmpty(priceResult.getSpuPriceList())) {
            return;
        }
        for (GoodsSpuPrice goodsSpuPrice : priceResult.getSpuPriceList()) {
            if (goodsSpuPrice.getSkuPriceList() == null) {
                continue;
            }
            GoodsConfig spu = goodsSpuById.get(goodsSpuPrice.getSpuId());
            SideGroup sideGroup = sideSpuById.get(goodsSpuPrice.getSpuId());
            if (spu == null && sideGroup == null) {
                continue;
            }
            for (GoodsSkuPrice skuPrice : goodsSpuPrice.getSkuPriceList()) {
                if (spu != null) {
                    for (SkuInfo skuInfo : spu.getSkus()) {
                        if (skuPrice.getSkuId() != skuInfo.getSkuId()) {
                            continue;
                        }
                        GoodsPrice2<SkuInfo> goodsPrice = new GoodsPrice2<>(
                                skuInfo,
                                GoodsPriceHelper2.getSalePrice(skuPrice.getGoodsPriceList()),
                                GoodsPriceHelper2.getMemberPrice(skuPrice.getGoodsPriceList()));
                        target.skuPrices.put(skuInfo.getSkuId(), goodsPrice);
                        // Stops at the first sku with this id, so when one spu config repeats a
                        // sku id only its first SkuInfo is priced.
                        break;
                    }
                }
                if (sideGroup != null) {
                    for (SkuRef sideSkuItem : sideGroup.getSkus()) {
                        if (skuPrice.getSkuId() != sideSkuItem.getSkuId()) {
                            continue;
                        }
                        GoodsPrice2<SkuRef> goodsPrice = new GoodsPrice2<>(
                                sideSkuItem,
                                GoodsPriceHelper2.getSalePrice(skuPrice.getGoodsPriceList()),
                                GoodsPriceHelper2.getMemberPrice(skuPrice.getGoodsPriceList()));
                        target.sideSkuPrices.put(sideSkuItem.getSkuId(), goodsPrice);
                        break;
                    }
                }
            }
        }
    }
}
