/*
 * Builds a combo goods item together with its sub goods. buildGoods looks up the combo SKU's price
 * and config and creates the parent Goods through createComboGoods, which also writes
 * apportionment extras via applyComboExtras. It then calls the static buildComboGoods, which turns
 * each chosen item into child Goods via buildItemGoods, applyFixPrice and copyComboFlags. Set the
 * combo SKU id with withComboSkuId or withSkuId, and the chosen items with withChoice, before
 * build; count and the time-price flag are optional. buildBanquetCustomCombo is a separate path
 * that makes a custom banquet combo from the deal context.
 */
package com.sankuai.ng.deal.common.sdk.goods.factory;

import com.google.common.base.Optional;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroup;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroupType;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.config.sdk.goods.ComboSpuType;
import com.sankuai.ng.config.sdk.goods.GoodsCategory;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsSpuType;
import com.sankuai.ng.config.sdk.goods.SettingSkuPriceType;
import com.sankuai.ng.consants.enums.GoodsManualDiscountEnum;
import com.sankuai.ng.deal.common.sdk.goods.GoodsManager;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;
import com.sankuai.ng.deal.data.sdk.DealContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.ComboItemChoice;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsPrice2;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.data.sdk.util.UuidUtils;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;

public class ComboGoodsBuilder extends GoodsBuilder {

    private static final String TAG = "GoodsComboBuilder";

    private static final int MIN_COUNT = 1;

    /**
     * This is the only SKU id buildGoods reads; the inherited skuId set by withSpecs is not used
     * here.
     */
    private long comboSkuId;

    private int comboCount;

    private ComboItemChoice choice;

    ComboGoodsBuilder(DealContext context) {
        super(context);
    }

    /**
     * Routes the inherited count setter to comboCount, so this builder never uses the base count
     * field.
     */
    @Override
    public GoodsBuilder withCount(int count) {
        return withComboCount(count);
    }

    @Override
    @Deprecated
    public GoodsBuilder withSkuId(long skuId) {
        return withComboSkuIdLegacy(skuId);
    }

    public ComboGoodsBuilder withChoice(ComboItemChoice choice) {
        this.choice = choice;
        return thisBuilder();
    }

    public ComboGoodsBuilder withComboCount(int count) {
        this.comboCount = count;
        return thisBuilder();
    }

    public ComboGoodsBuilder withComboSkuId(long skuId) {
        this.comboSkuId = skuId;
        return thisBuilder();
    }

    @Deprecated
    public ComboGoodsBuilder withComboSkuIdLegacy(long skuId) {
        return withComboSkuId(skuId);
    }

    public Goods buildGoods() {

        // Each early exit returns null: no combo SKU id, an empty choice, or no price found for
        // the SKU in this context.
        if (comboSkuId == 0) {
            return null;
        }

        if (ComboItemChoice.verifyEmpty(choice)) {
            return null;
        }

        GoodsPrice2 goodsPrice = GoodsPriceUtils2.queryPrice(comboSkuId, context);
        if (goodsPrice == null) {
            return null;
        }
        // The priced config is cast to a combo SKU config, and the cast throws for any other
        // config type.
        ComboSkuConfig combo = (ComboSkuConfig) goodsPrice.data;
        // An unset or non-positive count falls back to the configured default, and the result is
        // raised to at least 1. For example, comboCount 0 with default 3 gives 3, comboCount 0
        // with default 0 gives 1, and comboCount 2 gives 2.
        int count = Math.max(MIN_COUNT, this.comboCount <= 0 ? (int)combo.getDefaultCount() : this.comboCount);

        Goods comboBuilder = createComboGoods(combo);
        comboBuilder.setCount(count);
        comboBuilder.setComboIncludeMethodChangePrice(combo.isIncludeMethodChangePrice());
        comboBuilder.setComboIncludeSideGoodsPrice(combo.isIncludeSideGoodsPrice());
        comboBuilder.setMemberPrice(goodsPrice.memberPrice);
        comboBuilder.setPrice(goodsPrice.price);
        comboBuilder.setDefaultPrice(combo.getOriginalPrice());
        // Overrides the COMBO type set in createComboGoods when the config is a banquet combo.
        comboBuilder.setType(combo.getComboSpuType() == ComboSpuType.BANQUET_COMBO ? GoodsTypeEnum.BANQUET_COMBO : GoodsTypeEnum.COMBO);
        // Children are built with time price off, and with fixed group prices only when the combo
        // apportions manually.
        comboBuilder.setComboGoodsList(buildComboGoods(comboBuilder, choice, false, combo.getSkuPriceType() == SettingSkuPriceType.MANUAL));

        comboBuilder.setTimePriceGoods(combo.isTimePrice());
        // The builder's timePrice flag decides whether packing is applied or cleared.
        if (timePrice) {
            GoodsManager.getInstance().applyPack(comboBuilder);
        } else {
            comboBuilder.setPack(false);
        }

        return comboBuilder;
    }

    @Override
    protected ComboGoodsBuilder self() {
        return thisBuilder();
    }

    private void applyComboExtras(Goods comboBuilder, @NotNull ComboSkuConfig combo) {
        // 分摊规则
        if (combo.getSkuPriceType() != SettingSkuPriceType.AUTOMATIC && combo.getSkuPriceType() != SettingSkuPriceType.UNKNOWN) {
            // Adds to an existing extras map when one is present, so earlier keys survive;
            // otherwise it starts a new map.
            Map<String, Object> goodsExtra = Optional.fromNullable(comboBuilder.getGoodsExtra()).or(new HashMap<>());
            if (!CollectionUtils2.isEmpty(combo.getGroups())) {
                // Collects id-to-price pairs for SELECT_COMBO groups only and stores the map as a
                // JSON string. For example, a SELECT_COMBO group 1 at 500 plus a FIX_COMBO group 2
                // keeps just 1 to 500. A later group with the same id overwrites an earlier one,
                // and blockingGet runs all of this synchronously.
                goodsExtra.put("comboGroupPriceMap", Observable.fromIterable(combo.getGroups())
                        .filter(new Predicate<ComboSkuGroup>() {
                            @Override
                            public boolean test(ComboSkuGroup group) throws Exception {
                                return group.getType() == ComboSkuGroupType.SELECT_COMBO;
                            }
                        })
                        .map(new Function<ComboSkuGroup, Pair<Long, Long>>() {
                            @Override
                            public Pair<Long, Long> apply(ComboSkuGroup group) throws Exception {
                                return Pair.create(group.getId(), group.getPrice());
                            }
                        })
                        .toMap(new Function<Pair<Long, Long>, Long>() {
                            @Override
                            public Long apply(Pair<Long, Long> key) throws Exception {
                                return key.first;
                            }
                        }, new Function<Pair<Long, Long>, Long>() {
                            @Override
                            public Long apply(Pair<Long, Long> groupPriceMap) throws Exception {
                                return groupPriceMap.second;
                            }
                        })
                        .map(new Function<Map<Long, Long>, String>() {
                            @Override
                            public String apply(Map<Long, Long> groupPrices) throws Exception {
                                return JsonUtils.toJson(groupPrices);
                            }
                        })
                        .blockingGet());
            }
            goodsExtra.put("comboGoodsApportionType", combo.getSkuPriceType().getType());
            goodsExtra.put("comboMainOriginalPrice", combo.getOriginalPrice());
            comboBuilder.setGoodsExtra(goodsExtra);
        }
    }

    private Goods createComboGoods(@NotNull ComboSkuConfig comboSku) {
        Goods comboGoods = new Goods();
        comboGoods.setUUID(UuidUtils.generateUuid());
        comboGoods.setSpuName(comboSku.getName());
        comboGoods.setName(comboSku.getName());
        comboGoods.setAttrs(null);
        comboGoods.setComment("");
        comboGoods.setServing(true);
        comboGoods.setWeight(false);
        comboGoods.setType(GoodsTypeEnum.COMBO);
        comboGoods.setCombo(true);
        comboGoods.setStatus(GoodsStatusEnum.TEMP);
        // The combo is recorded as its own parent.
        comboGoods.setParentUUID(comboGoods.getUUID());
        comboGoods.setSpuId(comboSku.getSpuId());
        comboGoods.setSkuId(comboSku.getSkuId());
        comboGoods.setSideGoodsList(null);
        comboGoods.setComboGoodsList(null);
        comboGoods.setTemp(false);
        comboGoods.setPrinterId("0");
        comboGoods.setCateId(comboSku.getCateId());

        // Manual discount is always allowed when the config gives no discount type or the builder
        // counts as manual; otherwise the config's type is mapped through the enum's valueOf.
        if (comboSku.getManualDiscountType() == null || isManual()) {
            comboGoods.setManualDiscountAble(GoodsManualDiscountEnum.ALLOW_MANUAL_DISCOUNT);
        } else {
            comboGoods.setManualDiscountAble(GoodsManualDiscountEnum.valueOf(comboSku.getManualDiscountType().getType()));
        }

        // Creation and modify time share one clock reading, and buildComboGoods later counts child
        // times down from this creation time.
        long time = TimeManager.getInstance().currentTimeMillis();
        comboGoods.setCreatedTime(time);
        comboGoods.setModifyTime(time);
        applyComboExtras(comboGoods, comboSku);
        return comboGoods;
    }

    /**
     * Static, so it can build children for any parent combo; fixPrice is forwarded to
     * applyFixPrice, and the parent's SKU id serves as the combo id for group lookups.
     */
    static List<IGoods> buildComboGoods(IGoods combo, ComboItemChoice choice,
                                        boolean timePrice, final boolean fixPrice) {
        if (ComboItemChoice.verifyEmpty(choice)) {
            return Collections.emptyList();
        }
        // Each child takes the next decremented value, in choice order and one per unit for
        // weigh-price items. With a combo created at 1000, the children get 999, 998 and so on,
        // which keeps every child strictly earlier than the parent.
        AtomicLong createdTime = new AtomicLong(combo.getCreatedTime());
        List<IGoods> allSubGoods = new LinkedList<>();
        for (final ComboItemChoice.Item item : choice.getAll()) {
            // Items with a zero or negative count are logged and skipped instead of aborting the
            // whole combo.
            if (item.count <= 0) {
                Logger2.e(MessageFormat.format("DishComboSelectableFactory 可选套餐子菜{0}点了0个", item.specs.getSkuId()));
                continue;
            }
            Collection<Goods> goods = buildItemGoods(item, createdTime, timePrice, fixPrice, combo.getSkuId());
            // A null result means the SPU, the combo item config or the child goods could not be
            // resolved, and that item is dropped.
            if (goods == null) {
                continue;
            }
            copyComboFlags(combo, goods);
            allSubGoods.addAll(goods);
        }

        return allSubGoods;
    }

    private static String findGroupName(long comboSkuId, long childId) {
        // Looks up the combo config once per child, and falls back to the fixed default group name
        // when the combo or the group id is not found.
        ComboSkuConfig comboSpu = DataServiceFacade.goodsService().getComboSku(comboSkuId);
        if (comboSpu == null) {
            Logger2.e(TAG, "未查到comboId对应的comboSpu，走兜底分组名");
            return "套餐配菜";
        }
        for (ComboSkuGroup group : comboSpu.getGroups()) {
            if (group.getId() == childId) {
                return group.getName();
            }
        }
        Logger2.e(TAG, "没有在combo的配置中找到groupId对应分组，走兜底分组名");
        return "套餐配菜";
    }

    static Collection<Goods> buildItemGoods(ComboItemChoice.Item item, AtomicLong createdTime, boolean timePrice, final boolean fixPrice, long comboId) {
        if (item.count <= 0) {
            Logger2.e(MessageFormat.format("DishComboSelectableFactory 可选套餐子菜{0}点了0个", item.specs.getSkuId()));
            return null;
        }
        GoodsConfig spu = DataServiceFacade.goodsService().getSpuBySkuId(item.specs.getSkuId());
        final ComboSkuItem comboSku = DataServiceFacade.goodsService().getComboSkuItem(item.specs);
        if (spu == null || comboSku == null) {
            return null;
        }

        Collection<Goods> goods;
        // Weigh-price items become one Goods per unit, each at the configured weight but never
        // below 0.001; other items become a single Goods carrying the full count.
        if (spu.getSpuType() == GoodsSpuType.WEIGH_PRICE) {
            goods = new ArrayList<>(item.count);
            for (int i = 0; i < item.count; i++) {
                Goods mixedGoods =
                        GroupCodeInputClickListener.newGoodsBuilder(DealContext.DEFAULT)
                                .withSpecs(item.specs)
                                .withTimePrice(timePrice)
                                .withType(GoodsTypeEnum.NORMAL)
                                .create();
                // A unit whose goods could not be created is skipped, so the collection may hold
                // fewer than item.count entries, or none.
                if (mixedGoods != null) {
                    mixedGoods.setWeight(Math.max(0.001, comboSku.getWeight()));
                    mixedGoods.setCreatedTime(createdTime.decrementAndGet());
                    mixedGoods.setGroupId(item.specs.getgroupId());
                    mixedGoods.setGroupName(findGroupName(comboId, item.specs.getgroupId()));
                    mixedGoods.setComboAddPrice(comboSku.getAddPrice());
                    goods.add(mixedGoods);
                }
            }
        } else {
            Goods mixedGoods =
                    GroupCodeInputClickListener.newGoodsBuilder(DealContext.DEFAULT)
                            .withSpecs(item.specs)
                            .withCount(item.count)
                            .withTimePrice(timePrice)
                            .withType(GoodsTypeEnum.NORMAL)
                            .create();
            // Unlike the weigh-price branch, a failed creation here drops the whole item.
            if (mixedGoods == null) {
                return null;
            }
            mixedGoods.setCreatedTime(createdTime.decrementAndGet());
            mixedGoods.setGroupId(item.specs.getgroupId());
            mixedGoods.setGroupName(findGroupName(comboId, item.specs.getgroupId()));
            mixedGoods.setComboAddPrice(comboSku.getAddPrice());
            goods = Collections.singleton(mixedGoods);
        }

        applyFixPrice(goods, comboSku, fixPrice, comboId);
        return goods;
    }

    /**
     * Runs only when fixPrice is set. For each child whose group in this combo is a FIX_COMBO
     * group, the price is replaced by the item's fixed price. fromIterable with subscribe runs
     * synchronously, so the prices are set before buildItemGoods returns.
     */
    private static void applyFixPrice(Collection<Goods> goods, final ComboSkuItem comboSku, final boolean fixPrice, final long comboId) {
        // 如果是定价组，商品的价格安照定价组走
        if (fixPrice && !CollectionUtils2.isEmpty(goods)) {
            Observable.fromIterable(goods)
                    .filter(new Predicate<Goods>() {
                        @Override
                        public boolean test(Goods goods) throws Exception {
                            return DataServiceFacade.goodsService().getComboGroupType(comboId, goods.getGroupId()) == ComboSkuGroupType.FIX_COMBO;
                        }
                    })
                    .subscribe(new Consumer<Goods>() {
                        @Override
                        public void accept(Goods goods) throws Exception {
                            goods.setPrice(comboSku.getFixedPrice());
                        }
                    });
        }
    }

    /**
     * Children inherit the parent's two include-price flags, are marked as combo members, and are
     * never time-price goods themselves.
     */
    static void copyComboFlags(IGoods parent, Collection<Goods> goods) {
        for (Goods item : goods) {
            item.setComboIncludeMethodChangePrice(parent.isComboIncludeMethodChangePrice());
            item.setComboIncludeSideGoodsPrice(parent.isComboIncludeSideGoodsPrice());
            item.setCombo(true);
            item.setTimePriceGoods(false);
        }
    }

    /**
     * 创建自定义宴会套餐
     *
     * @return 菜品
     */
    public IGoods buildBanquetCustomCombo() {
        // Uses the custom goods builder with this builder's context and ignores the combo SKU id,
        // choice and count; the SKU and SPU ids are set to -1.
        IGoods goods = GroupCodeInputClickListener.newCustomGoodsBuilder(context).create();
        goods.setCombo(true);
        goods.setUnit("");
        goods.setType(GoodsTypeEnum.BANQUET_COMBO);
        goods.setSkuId(-1);
        goods.setSpuId(-1);
        goods.setName("自定义宴会套餐");
        goods.setSpuName("自定义宴会套餐");
        GoodsCategory category = DataServiceFacade.goodsService().getCategoryByName("自定义宴会套餐");
        // The category is set only if one with this exact name exists.
        if (category != null) {
            goods.setCateId(category.getId());
        }

        // Writes the same two extras keys as applyComboExtras, with manual apportionment and an
        // empty JSON group price map.
        Map<String, Object> goodsExtra = new HashMap<>();
        goodsExtra.put("comboGoodsApportionType", SettingSkuPriceType.MANUAL.getType());
        goodsExtra.put("comboGroupPriceMap", "{}");

        goods.setGoodsExtra(goodsExtra);
        return goods;
    }

    @Override
    public IGoods build() {
        // Delegates to buildGoods, so it can return null.
        return buildGoods();
    }

    protected ComboGoodsBuilder thisBuilder() {
        return this;
    }
}
