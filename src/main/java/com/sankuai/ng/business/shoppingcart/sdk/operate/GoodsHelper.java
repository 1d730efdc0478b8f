/*
 * Static helpers for shopping-cart goods. They build display names and stock or prompt messages,
 * format quantities and weights, resolve unit names and ids, and compute minimum order quantities
 * and per-sku quantity maps for combos, side dishes and weighed goods. They also answer status
 * questions such as temp, ordered, cancelled or struck. Most methods read goods, combo and unit
 * configuration through DataServiceFacade's goods converter or repository, or through
 * ServiceLocator, on every call. The only shared state is one static DecimalFormat, and no method
 * needs to be called before another.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.sankuai.ng.business.goods.common.GoodsService;
import com.sankuai.ng.business.goods.common.interfaces.IGoodsMenuModule;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderGoodsDiscountHelper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ValueUtils;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroup;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroupType;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.config.sdk.goods.GoodsAttribute;
import com.sankuai.ng.config.sdk.goods.GoodsAttributeType;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig2;
import com.sankuai.ng.config.sdk.goods.SideGroup;
import com.sankuai.ng.config.sdk.goods.SideGroupGoods;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.sjst.rms.ls.order.constant.OperatorType;
import com.sankuai.ng.deal.common.sdk.calculate.GoodsCalculator;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsSpecs;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsUtils;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.goods.UnionGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.converter.goods.ProductionGroupConverter;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.data.sdk.util.DealConfigProvider;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Predicate;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品帮助类
 */
public final class GoodsHelper {

    /**
     * Shared formatter used by formatThreeDecimals; its pattern has no required integer digit, so
     * 0.5 formats as ".5" and 2.0 as "2".
     */
    private static final DecimalFormat threeDecimalFormat = new DecimalFormat("#.###");

    /**
     * Private so the class is only used through its static methods.
     */
    private GoodsHelper() {
    }

    /**
     * 菜品编码：取菜品所属 spu 的编码，查不到 spu 时为空串
     */
    public static String getGoodsCode(IGoods goods) {
        GoodsConfig spu = DataServiceFacade.getInstance().getSpu(goods.getSpuId());
        return spu == null || spu.getCode() == null ? "" : spu.getCode();
    }

    /**
     * 格式化数量
     *
     * @param goods
     * @return
     */
    public static String formatQuantity(final IGoods goods) {
        // Passes deductGift=true to GoodsCalculator.getAmount, whereas formatAmount passes false;
        // both format the resulting long with MoneyUtils.formatPrice.
        return formatQuantityInternal(goods, true);
    }

    /**
     * 格式化数量
     *
     * @param goods
     * @return
     */
    public static String formatAmount(final IGoods goods) {
        return formatQuantityInternal(goods, false);
    }

    /**
     * Computes the long quantity through computeQuantity and hands it to MoneyUtils.formatPrice
     * for the text form.
     */
    private static String formatQuantityInternal(final IGoods goods, boolean deductGift) {
        long quantity = computeQuantity(goods, deductGift);
        return MoneyUtils.formatPrice(quantity);
    }

    /**
     * Thin wrapper so callers get the same numeric amount that the format methods display.
     */
    public static long computeQuantity(final IGoods goods, boolean deductGift) {
        return GoodsCalculator.getAmount(goods, deductGift);
    }

    /**
     * 说明:判断是否是固定套餐
     *
     * @param skuConfig
     * @return
     */
    public static boolean isFixedCombo(ComboSkuConfig skuConfig) {
        // A combo with no groups counts as fixed; otherwise it is fixed only when none of its
        // groups has type SELECT_COMBO.
        if(CollectionUtils2.isEmpty(skuConfig.getGroups())) {
            return true;
        }

        for(ComboSkuGroup group : skuConfig.getGroups()) {
            if(ComboSkuGroupType.SELECT_COMBO == group.getType()) {
                return false;
            }
        }

        return true;
    }
    /**
     * 是否需要弹出确认对话框（条码称重）
     *
     * @param goods
     * @return
     */
    public static boolean needsWeightConfirm(final IGoods goods) {
        // Only weighed goods already in ORDER status can need confirmation. When the business
        // weight-confirm switch is on, or cannot be read (the default is true), the goods' own
        // isWeightNeedConfirm flag decides. When the switch is off, confirmation is needed only if
        // that flag is set and the order operator type is CUSTOMER.
        return goods.isWeight() && goods.getStatus() == GoodsStatusEnum.ORDER ? (Boolean) ValueUtils.getOrDefault(
            () -> ServiceLocator.getService(IConfigService.class).getBusinessConfig().getConfig()
                .isWeightConfirmEnabled(), true) ? goods.isWeightNeedConfirm() :
            goods.isWeightNeedConfirm() && goods
                .getOrderOperatorType() == OperatorType.CUSTOMER
                .getType() : false;
    }

    /**
     * 获取商品名：套餐名字/商品名字
     *
     * @param goods 单点或套餐
     * @return 商品名字
     */
    @Nullable
    public static String getProductName(@Nullable IGoods goods) {
        // Temp goods and dishes inside a combo get no configured name here; callers receive null.
        if (goods == null || goods.isTemp() || goods.isInnerDish()) {
            return null;
        }
        if (goods.isCombo()) {
            // Combo names come from the combo sku config keyed by skuId, while single goods use
            // the spu config; a missing config yields null.
            ComboSkuConfig comboConfig = DataServiceFacade.getGoodsConverter().getComboSkuConfig(goods.getSkuId());
            return comboConfig == null ? null : comboConfig.getName();
        } else {
            GoodsConfig goodsConfig = DataServiceFacade.getGoodsConverter().getGoodsConfigBySpuId(goods.getSpuId());
            return goodsConfig == null ? null : goodsConfig.getProductName();
        }
    }

    /**
     * 计算商品总的打包费
     *
     * @param g 商品
     * @return 总的打包费
     */
    public static long getBoxesTotalPrice(IGoods g) {
        // Sums box prices only for the combo children and side goods of g, not for boxes attached
        // to g itself. Children with count 0 and boxes with count 0 are skipped. For example, two
        // children each with one box of total price 100 give 200.
        long totalBoxPrice = 0L;
        if(g != null) {
            List<IGoods> goodsList = new ArrayList<>();
            if(!CollectionUtils2.isEmpty(g.getComboGoodsList())) {
                goodsList.addAll(g.getComboGoodsList());
            }
            if(!CollectionUtils2.isEmpty(g.getSideGoodsList())) {
                goodsList.addAll(g.getSideGoodsList());
            }
            for(IGoods goods : goodsList) {
                if(goods != null && goods.getCount() > 0 && !CollectionUtils3.isEmpty(goods.getBoxes())) {
                    for(IGoods box : goods.getBoxes()) {
                        if(box != null && box.getCount() > 0) {
                            totalBoxPrice += box.getTotalPrice();
                        }
                    }
                }
            }
        }
        return totalBoxPrice;
    }

    /**
     * 获取商品拼接字符串的名字
     *
     * @param goodsDTO
     * @return
     */
    public static String getDisplayName(final IGoods goodsDTO) {
        if (goodsDTO == null) {
            return "";
        }
        String goodsName = goodsDTO.getName();
        // 套餐（非内部菜品） | 称重商品 名字不附加规格字符串
        if ((goodsDTO.isCombo() && !goodsDTO.isInnerDish())
            || goodsDTO.isWeight()) {
            return goodsName;
        }

        // Specs are appended whenever the goods carry a non-empty spec string, whatever the number
        // of specs configured; getNameWithSpecs instead also requires a multi-spec goods.
        if (!StringUtils2.isEmpty(goodsDTO.getSpecs())) {
            goodsName = String.format("%s(%s)", goodsName, goodsDTO.getSpecs());
        } else if (!isSingleSpecGoods(goodsDTO) && !StringUtils2.isEmpty(goodsDTO.getSpecs())) {
            goodsName = String.format("%s(%s)", goodsName, goodsDTO.getSpecs());
        }
        return goodsName;
    }

    /**
     * Lists at most nine sku names, each cut to 40 characters and ended with a newline, then
     * appends "……" when more than nine ids were given. For example, 12 ids give nine lines plus
     * the ellipsis.
     */
    public static String buildStockMsgBySkuIds(final List<Long> skuIds) {
        boolean overSize = false;
        final StringBuilder sb = new StringBuilder();
        if (skuIds.size() > 9) {
            overSize = true;
        }
        try {
            for (int i = 0; i < skuIds.size() && i < 9; i++) {
                // Each name is resolved through getGoodsNameBySkuId, so an unknown or non-positive
                // sku contributes an empty line.
                sb.append(StringUtils2.ellipsize(getGoodsNameBySkuId(skuIds.get(i)), 40, true)).append("\n");
            }
        } catch (Exception e) {
            Logger2.error("GoodsHelper", "buildGoodsStockMsgWithSkuId error", e);
        }

        if (overSize) {
            sb.append("……");
        }
        return sb.toString();
    }

    /**
     * Same nine-line limit as buildStockMsgBySkuIds, but the sku comes from each ComboSkuItem and
     * no exception is caught here.
     */
    public static String buildStockMsgByStocks(final List<ComboSkuItem> stocks) {
        boolean overSize = false;
        final StringBuilder sb = new StringBuilder();
        if (stocks.size() > 9) {
            overSize = true;
        }
        for (int i = 0; i < stocks.size() && i < 9; i++) {
            sb.append(StringUtils2.ellipsize(getGoodsNameBySkuId(stocks.get(i).getSkuId()), 40, true)).append
                ("\n");
        }

        if (overSize) {
            sb.append("……");
        }
        return sb.toString();
    }

    /**
     * Uses getDisplayName for each goods, so combo and weighed goods appear without specs; the
     * nine-item limit and trailing "……" match the stock messages.
     */
    public static String buildGoodsDisplayMsg(final List<IGoods> goods) {
        boolean overSize = false;
        final StringBuilder sb = new StringBuilder();
        if (goods.size() > 9) {
            overSize = true;
        }
        for (int i = 0; i < goods.size() && i < 9; i++) {
            sb.append(StringUtils2.ellipsize(getDisplayName(goods.get(i)), 40, true)).append("\n");
        }

        if (overSize) {
            sb.append("……");
        }
        return sb.toString();
    }

    /**
     * 获取商品拼接字符串的名字
     *
     * @return
     */
    public static String getNameWithSpecs(int goodsNameLimit, int goodsStandardLimit, IGoods goods) {
        if (goods == null) {
            return "";
        }
        // The name is cut to goodsNameLimit before specs are added, so the full result can exceed
        // that limit.
        String displayName = StringUtils2.ellipsize(goods.getName(), goodsNameLimit, true);

        // Weighed goods and single-spec goods never show specs; only multi-spec goods get
        // "name(specs)" with the specs cut to goodsStandardLimit.
        if (!goods.isWeight() && !StringUtils2.isEmpty(goods.getSpecs()) && !isSingleSpecGoods(goods)) {
            displayName = String.format("%s(%s)", displayName, StringUtils2.ellipsize(goods.getSpecs(), goodsStandardLimit, true));
        }
        return displayName;

    }

    /**
     * Builds the name from the spu config rather than from cart goods, and returns an empty string
     * when the sku, the converter, the config or its spec list is missing.
     */
    public static String getItemDisplayName(int goodsNameLimit, int goodsStandardLimit, SkuInfo skuInfo) {
        if (skuInfo == null) {
            return "";
        }
        ProductionGroupConverter converter = DataServiceFacade.getGoodsConverter();
        if (converter == null) {
            return "";
        }
        GoodsConfig goodsConfig = converter.getGoodsConfigBySpuId(skuInfo.getSpuId());
        if (goodsConfig == null || CollectionUtils2.isEmpty(goodsConfig.getSpecs())) {
            return "";
        }
        String goodsName = StringUtils2.ellipsize(goodsConfig.getSpuName(), goodsNameLimit, true);
        if (goodsConfig.getSpecs().size() != 1) { //多规格时追加规格名
            goodsName = String.format("%s(%s)", goodsName, StringUtils2.ellipsize(skuInfo.getSpecName(),
                goodsStandardLimit, true));
        }
        return goodsName;
    }

    /**
     * 递归设置加菜商品及其套餐内商品、做法的打印厨房标记
     *
     * @param goods 商品
     */
    public static void setPrintKitchenRecursive(IGoods goods, boolean printKitchen) {
        // Only TEMP-status goods are updated; a non-temp goods stops the recursion, so its combo
        // children and side goods keep their flags.
        if (goods != null && isTemp(goods)) {
            goods.setPrintKitchen(printKitchen);
            if (goods.isCombo()) {
                List<IGoods> comboGoodsList = goods.getComboGoodsList();
                if (!CollectionUtils2.isEmpty(comboGoodsList)) {
                    for (IGoods comboGoods : comboGoodsList) {
                        setPrintKitchenRecursive(comboGoods, printKitchen);
                    }
                }
            }
            // Side goods are visited for combos and single goods alike, after any combo children.
            List<IGoods> sideGoodsList = goods.getSideGoodsList();
            if (!CollectionUtils2.isEmpty(sideGoodsList)) {
                for (IGoods sideGoods : sideGoodsList) {
                    setPrintKitchenRecursive(sideGoods, printKitchen);
                }
            }
        }
    }

    /**
     * @param bigDecimalStr
     * @return 返回 3位小数点的double
     */
    public static double parseScaledDouble(String bigDecimalStr) {
        // Null, empty or non-numeric text gives 0 because the BigDecimal parse error is swallowed.
        if (!StringUtils2.isEmpty(bigDecimalStr)) {
            try {
                BigDecimal v = new BigDecimal(bigDecimalStr);
                // Rounds half-up to three decimals before converting, e.g. "1.23456" becomes 1.235
                // and "2.0005" becomes 2.001.
                return v.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
            } catch (Exception e) {
                // ignored
            }
        }
        return 0;
    }

    public static double scaleToDouble(BigDecimal bigDecimal) {
        try {
            // Same half-up three-decimal rounding as parseScaledDouble; any exception during
            // scaling, including a null argument, yields 0.
            return bigDecimal.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception e) {
            return 0d;
        }
    }

    public static String formatDecimal(double d) {
        // A new formatter is created per call; the trailing 0 in the pattern keeps one integer
        // digit, so 0.5 gives "0.5" and 3.0 gives "3".
        DecimalFormat df = new DecimalFormat("####0.###");
        return df.format(d);
    }

    public static String bigDecimalToString(BigDecimal bigDecimal) {
        // Goes through double, so trailing zeros vanish, e.g. 1.50 becomes "1.5".
        return String.valueOf(bigDecimal.doubleValue());
    }

    /**
     * 界面上展示的名字最多10个字，超出加一个…
     *
     * @param dishName
     * @return
     */
    public static String truncateName(String dishName) {
        if (StringUtils2.isEmpty(dishName)) {
            return "";
        } else if (dishName.length() > 10) {
            // Length is counted in UTF-16 chars; a 12-char name keeps its first 10 chars plus one
            // ellipsis character.
            return dishName.substring(0, 10) + "\u2026";
        } else {
            return dishName;
        }
    }

    /**
     * 商品是否为单规格商品
     *
     * @return
     */
    public static boolean isSingleSpecGoods(IGoods goods) {
        // A missing config, or one with no specs, also counts as single-spec, so callers that
        // depend on this never append specs for unknown goods.
        GoodsConfig goodsConfig = DataServiceFacade.getGoodsConverter().getGoodsConfigBySpuId(goods.getSpuId());
        if (goodsConfig == null || CollectionUtils2.isEmpty(goodsConfig.getSpecs()) || goodsConfig.getSpecs().size()
            == 1) {
            return true;
        }
        return false;
    }

    public static boolean needsSpecSelection(GoodsConfig goodsConfig, boolean comboNeedSpecSelect) {
        if (goodsConfig != null) {
            boolean needSpecChoose;
            // Both regular and extra side groups count as having side goods.
            boolean hasSideGoods = !CollectionUtils3.isEmpty(goodsConfig.getSideGroups()) || !CollectionUtils3.isEmpty(goodsConfig.getExtraSideGroups());
            // 未配置做法 , 多规格 , 展示规格
            if (!hasSideGoods && comboNeedSpecSelect) {
                // Without side goods and with comboNeedSpecSelect set, selection is needed only
                // for more than one spec. For example, 3 specs give true and 1 spec gives false.
                // Otherwise the answer is simply whether side goods exist.
                needSpecChoose = goodsConfig.getSpecs() == null || goodsConfig.getSpecs().size() <= 1 ? false : true;
            } else {
                needSpecChoose = hasSideGoods;
            }

            return needSpecChoose;
        }
        return false;
    }
    /**
     * 是否有做法
     *
     * @param goods
     * @return
     */
    public static boolean hasAttributes(IGoods goods) {

        // Unlike hasLinkedSideGoods, only the regular side groups are checked here, through the
        // goods repository rather than the converter.
        GoodsConfig goodsConfig = DataServiceFacade.getGoodsFacade().getGoodsRepo().getGoodsConfig(goods.getSpuId());
        if (goodsConfig == null || CollectionUtils2.isEmpty(goodsConfig.getSideGroups())) {
            return false;
        }
        return true;
    }

    /**
     * 商品是否关联了有效的做法
     *
     * @param goods       商品
     * @param needCheckOn 是否检查在售状态
     * @return
     */
    public static boolean hasLinkedSideGoods(IGoods goods, boolean needCheckOn) {
        // A missing spu config means no linked side goods at all.
        GoodsConfig goodsConfig = DataServiceFacade.getGoodsFacade().getGoodsRepo().getGoodsConfig(goods.getSpuId());
        if (goodsConfig == null) {
            return false;
        }
        // 加热赠品的spuids
        List<Long> temporaryOrderedSpuIds = new ArrayList<>();
        // Spu ids of side goods already placed on this goods, so a side item that is no longer
        // sellable still counts if it was already chosen.
        if (!CollectionUtils3.isEmpty(goods.getSideGoodsList())) {
            for (IGoods temporaryOrderedSideGoods : goods.getSideGoodsList()) {
                temporaryOrderedSpuIds.add(temporaryOrderedSideGoods.getSpuId());
            }
        }
        List<SideGroupGoods> sideGroups = goodsConfig.getSideGroups();
        // 不检查是否停售时，只要商品有关联做法 就认为有效
        if (!CollectionUtils2.isEmpty(sideGroups) && needCheckOn) {
            // Runs only when sellability must be checked and side groups exist; otherwise the
            // method falls through to a plain non-empty test.
            GoodsService goodsService = ServiceLocator.getService(IGoodsMenuModule.class).getGoodsRepository();
            if (goodsService != null) {
                for (SideGroupGoods sideGroupGoods : sideGroups) {
                    if (!CollectionUtils2.isEmpty(sideGroupGoods.getSideGroups())) {
                        for (SideGroup sideGroup : sideGroupGoods.getSideGroups()) {
                            // Entries without a positive spu id are ignored; the first side spu
                            // that is found and is sellable or already chosen makes the result
                            // true.
                            if (sideGroup.getSpuId() > 0) {
                                GoodsConfig sideGoods = goodsService.getGoodsSpu(sideGroup.getSpuId());
                                // 信息完整 且（商品在售或已点了加热赠） 认为加热赠有效
                                if (sideGoods != null && (OperateConfigHelper.isGoodsSellable(sideGoods) || temporaryOrderedSpuIds.contains(sideGoods.getSpuId()))) {
                                    return true;
                                }
                            }
                        }
                    }
                }
                // 未找到关联做法
                return false;
            }
            // Without a goods repository, nothing can be verified, so a sellability check answers
            // false.
            return false;
        }
        // Reached when needCheckOn is false or there are no side groups; any configured side group
        // then counts.
        return !CollectionUtils2.isEmpty(sideGroups);
    }

    public static boolean hasGoods(List<IGoods> goodsList) {
        return !CollectionUtils2.isEmpty(goodsList);
    }

    public static boolean hasTempGoods(List<IGoods> goodsList) {
        // True as soon as one goods is in TEMP status; null or empty lists give false.
        if (!CollectionUtils2.isEmpty(goodsList)) {
            for (IGoods goods : goodsList) {
                if (goods.getStatus() == GoodsStatusEnum.TEMP) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 构造skuInfo的名字
     *
     * @param skuInfo
     * @return
     */
    public static String getSkuDisplayName(SkuInfo skuInfo) {
        // Returns an empty string when the sku, the converter, the spu config or its spec list is
        // missing, which buildStockMsg* then print as blank lines.
        if (skuInfo == null) {
            return "";
        }
        ProductionGroupConverter converter = DataServiceFacade.getGoodsConverter();
        if (converter == null) {
            return "";
        }
        GoodsConfig goodsConfig = converter.getGoodsConfigBySpuId(skuInfo.getSpuId());
        if (goodsConfig == null || CollectionUtils2.isEmpty(goodsConfig.getSpecs())) {
            return "";
        }
        // Single-spec goods show only the spu name; multi-spec goods show "spuName(specName)",
        // without any length limit.
        String goodsName = goodsConfig.getSpecs().size() == 1 ? goodsConfig.getSpuName() :
            goodsConfig.getSpuName() + "(" + skuInfo.getSpecName() + ")";
        return goodsName;
    }

    public static String getGoodsNameBySkuId(long skuId) {
        // Non-positive sku ids are rejected before any config lookup.
        if (skuId <= 0) {
            return "";
        }
        ProductionGroupConverter converter = DataServiceFacade.getGoodsConverter();
        if (converter == null) {
            return "";
        }
        SkuInfo sku = converter
                .getSkuInfo(skuId);
        // A sku the converter does not know is passed on as is, and getSkuDisplayName turns a null
        // into an empty string.
        return GoodsHelper.getSkuDisplayName(sku);
    }

    /**
     * 根据uuids过滤商品
     *
     * @param originGoodsUUids
     * @param goods            包含原商品，和加热赠或者处理的报错商品
     * @return 原商品
     */
    public static List<IGoods> filterGoodsByUuids(List<String> originGoodsUUids, List<IGoods> goods) {
        List<IGoods> results;
        // The empty case returns an immutable shared list, so callers must not add to it.
        if (CollectionUtils2.isEmpty(originGoodsUUids) || CollectionUtils2.isEmpty(goods)) {
            results = Collections.<IGoods>emptyList();
        } else {
            results = new ArrayList<>();
            // Results follow the order of the uuid list, not of the goods list; a uuid listed
            // twice adds its goods twice, and goods whose uuid is not listed are dropped.
            for (String uuid : originGoodsUUids) {
                for (IGoods temp : goods) {
                    if (StringUtils2.isEqual(uuid, temp.getUUID())) {
                        results.add(temp);
                    }
                }
            }
        }
        return results;
    }

    /**
     * 是否有包含指定条件的商品
     *
     * @param goods
     * @return
     */
    public static boolean anyGoodsMatch(List<IGoods> goods) {
        // A null or empty list is answered false without calling the predicate.
        if (CollectionUtils2.isEmpty(goods)) {
            return false;
        }
        // Each goods is tested with the shared GoodsCheckPredicate instance.
        return com.annimon.stream.Stream.ofNullable(goods).anyMatch(GoodsCheckPredicate.getInstance());
    }

    /**
     * 获取对应uuid的商品数量
     *
     * @param goods
     * @return
     */
    public static Map<String, Integer> countByUuid(List<IGoods> goods, List<String> originGoodsUUids) {
        Map<String, Integer> countMap;
        // The empty case returns an immutable shared map.
        if (CollectionUtils2.isEmpty(originGoodsUUids) || CollectionUtils2.isEmpty(goods)) {
            countMap = Collections.emptyMap();
        } else {
            countMap = new HashMap<>();
            for (String uuid : originGoodsUUids) {
                for (IGoods temp : goods) {
                    if (StringUtils2.isEqual(uuid, temp.getUUID())) {
                        // If several goods share a uuid, the count of the last one in the goods
                        // list wins rather than being summed.
                        countMap.put(uuid, temp.getCount());
                    }
                }
            }
        }
        return countMap;
    }

    /**
     * 将总数尽量平均地分成若干份，余数依次加到前面的份中
     */
    public static int[] distributeEvenly(final int all, final int partCount) {
        // A non-positive part count yields null rather than an array, so callers must check for
        // it.
        if (partCount <= 0) {
            return null;
        }
        final int[] result = new int[partCount];
        // Every part starts at the integer quotient; the loop then adds one to leading parts until
        // the sum reaches all. For example, all=10 and partCount=3 give quotient 3 and sum 9, and
        // one pass makes the result [4, 3, 3].
        final int quotient = all / partCount;
        Arrays.fill(result, quotient);

        int cur = quotient * partCount;
        int index = 0;
        // Each pass raises the running sum by exactly one, so at most all % partCount leading
        // parts are incremented.
        while (cur < all && index < partCount) {
            cur -= result[index];
            result[index]++;
            cur += result[index];
            index++;
        }

        return result;
    }

    /**
     * 获取称重均分数量，保留3位小数
     *
     * @param originSumWeight      称重总重量
     * @param unlimitedTableCounts 加菜数量
     * @return
     */
    public static BigDecimal[] getRecommendWeightDistribution(double originSumWeight, int unlimitedTableCounts) {
        // Delegates to GoodsUtils, which returns the per-table weights.
        return GoodsUtils.getRecommendWeightDistributeScheme(originSumWeight, unlimitedTableCounts);
    }

    public static String formatThreeDecimals(double number) {
        // Uses the shared pattern with an optional integer digit, unlike formatDecimal.
        return threeDecimalFormat.format(number);
    }

    /**
     * 根据skuId统计商品数量(含做法数量)
     * count表示单份套餐或者做法的数量
     * 称重：重量*count*商品数量
     * 单点：商品数量*count
     * 做法：做法数量*count
     *
     * @param count
     * @param goods
     */
    public static Map<Long, Double> sumQuantityBySku(final int count, final List<IGoods> goods) {
        // LinkedHashMap keeps skus in first-seen order, and repeated skus accumulate into one
        // entry.
        final Map<Long, Double> quantityBySku = new LinkedHashMap<Long, Double>();
        double num;
        for (final IGoods item : goods) {
            num = NumberUtils.getOrDefault(quantityBySku.get(item.getSkuId()), 0.00D);
            if (item.isWeight()) {
                // Weighed goods contribute weight × count × goods count. For example, 1.5 × 2 × 1
                // gives 3.0.
                num += item.getWeight() * count * item.getCount();
            } else {
                // Non-weighed goods contribute goods count × count. For example, 3 × 2 gives 6.
                num += item.getCount() * count;
            }

            // 再统计做法
            final List<IGoods> attrsList = item.getSideGoodsPlacedList();
            // The item's own sku is stored before its side goods, so a side item with the same sku
            // adds on top of it.
            quantityBySku.put(item.getSkuId(), num);
            if (CollectionUtils2.isEmpty(attrsList)) {
                continue;
            }

            for (final IGoods itemAttrs : attrsList) {
                long sideSkuId = itemAttrs.getSkuId();
                num = NumberUtils.getOrDefault(quantityBySku.get(sideSkuId), 0.00D);
                // Side quantities are multiplied by count only, not by the parent item's count.
                // For example, one side with count=2 adds 2.
                num += itemAttrs.getCount() * count;
                quantityBySku.put(sideSkuId, num);
            }
        }
        return quantityBySku;
    }

    /**
     * 获取套餐/商品的sku-数量集合
     *
     * @param goods 套餐
     * @param count 数量
     * @return
     */
    public static Map<Long, Double> getSkuQuantityMap(IGoods goods, double count) {
        final Map<Long, Double> quantityBySku;
        // A whole combo (not a dish inside one) is expanded into its children's skus plus its own
        // sku.
        if (goods.isCombo() && (!goods.isInnerDish())) {
            // Children are summed with count truncated to an int, so 2.5 portions are treated as 2
            // for the children.
            final Map<Long, Double> comboGoodsMap = sumQuantityBySku((int) count, goods.getComboGoodsList());
            // The combo's own sku gets the untruncated count and replaces any child entry with the
            // same sku.
            comboGoodsMap.put(goods.getSkuId(), count);
            quantityBySku = com.annimon.stream.Stream.ofNullable(comboGoodsMap).collect(com.annimon.stream.Collectors.toMap(
                (Map.Entry<Long, Double> entry) -> entry.getKey(),
                (Map.Entry<Long, Double> entry) -> entry.getValue()));
        } else {
            quantityBySku = new LinkedHashMap<Long, Double>();
            quantityBySku.put(goods.getSkuId(), count);

            // 再统计做法
            final List<IGoods> attrsList = goods.getSideGoodsPlacedList();
            if (CollectionUtils2.isEmpty(attrsList)) {
                return quantityBySku;
            }

            for (final IGoods itemAttrs : attrsList) {
                long skuId = itemAttrs.getSkuId();
                double oldNum = NumberUtils.getOrDefault(quantityBySku.get(skuId), 0.00D);
                // For weighed goods the side count is taken as is. Otherwise the side count is
                // multiplied by the truncated count before the integer division by the goods
                // count. For example, 4 sides over 2 goods with count 3 give 4 × 3 / 2 = 6.
                final double num = goods.isWeight() ? (double) itemAttrs.getCount() : itemAttrs.getCount() * (int) count / goods.getCount();
                quantityBySku.put(skuId, num + oldNum);
            }
        }
        return quantityBySku;
    }

    /**
     * 获取套餐/商品的sku-数量集合
     *
     * @param goods 套餐
     * @return
     */
    public static Map<Long, Double> getSkuQuantities(IGoods goods) {
        // Weighed goods report their weight as the quantity, so a 0.75 weighed goods maps its sku
        // to 0.75 instead of its count.
        double count = goods.isWeight() ? goods.getWeight() : goods.getCount();
        final Map<Long, Double> quantityBySku;
        if (goods.isCombo() && (!goods.isInnerDish())) {
            // Unlike getSkuQuantityMap, the combo's own sku is not added; only its children,
            // scaled by the combo's count, appear.
            quantityBySku = sumQuantityBySku(goods.getCount(), goods.getComboGoodsList());
        } else {
            quantityBySku = new LinkedHashMap<Long, Double>();
            quantityBySku.put(goods.getSkuId(), count);

            // 再统计做法
            final List<IGoods> attrsList = goods.getSideGoodsPlacedList();
            if (CollectionUtils2.isEmpty(attrsList)) {
                return quantityBySku;
            }

            for (final IGoods itemAttrs : attrsList) {
                long sideSkuId = itemAttrs.getSkuId();
                double num = NumberUtils.getOrDefault(quantityBySku.get(sideSkuId), 0.00D);
                // Side counts are added unscaled, and a side item sharing the goods' sku adds to
                // the same entry.
                quantityBySku.put(sideSkuId, num + itemAttrs.getCount());
            }
        }
        return quantityBySku;
    }

    /**
     * Deprecated, use {@link GoodsHelper#sumQuantityBySku(int, List)}
     */
    @Deprecated
    public static Map<Long, Double> getQuantityBySku(final IGoods parent, final List<IGoods> selectedComboGoodsList) {
        // Uses the parent's count as the multiplier; the parent's own sku is not included.
        return sumQuantityBySku(parent.getCount(), selectedComboGoodsList);
    }

    /**
     * 计算折扣费用
     *
     * @param itemAmount
     * @param discountAmount
     * @return
     */
    public static int calcDiscountAmount(final int itemAmount, final long discountAmount) {
        // The product is computed in long and then converted to float, with discountAmount treated
        // as a percentage. For example, 1999 × 85 = 169915 gives 1699.15, which rounds to 1699.
        final float calcAmount = (float) (itemAmount * discountAmount);
        final float retAmount = calcAmount / 100.0f;
        // Math.round on a float rounds half up to an int, so 1699.5 would become 1700.
        return Math.round(retAmount);
    }

    /**
     * 是否已退
     *
     * @param goods 商品
     * @return 是否已退
     */
    public static boolean isCancelled(IGoods goods) {
        return goods.getStatus() == GoodsStatusEnum.CANCEL;
    }

    /**
     * 是否是加菜商品
     *
     * @param goods 商品
     * @return 是否是加菜商品
     */
    public static boolean isTemp(IGoods goods) {
        return goods.getStatus() == GoodsStatusEnum.TEMP;
    }


    public static boolean isOrdered(IGoods goods) {
        return goods.getStatus() == GoodsStatusEnum.ORDER;
    }

    /**
     * 是否存在已下单的商品
     */
    public static boolean allOrdered(List<IGoods> goodsList) {
        // Returns true as soon as any goods is in ORDER status; null or empty lists give false.
        boolean orderGoods = false;
        if (!com.sankuai.ng.commonutils.CollectionUtils2.isEmpty(goodsList)){
            for (IGoods goods:goodsList){
                if (goods.getStatus() == GoodsStatusEnum.ORDER){
                    orderGoods = true;
                    break;
                }
            }
        }
        return orderGoods;
    }

    /**
     * 是否有优惠
     *
     * @param goodsDTO 商品
     * @return 是否有优惠
     */
    public static boolean hasEffectiveDiscount(IGoods goodsDTO) {
        // Looks up the discount that the current order applies to this goods.
        OrderDiscount usedDiscount = OrderGoodsDiscountHelper.findGoodsUsedDiscount(DealDataContext.getInstance().getOrder(), goodsDTO);
        if (usedDiscount != null) {
            // An applied discount counts only when its mode and sub-mode are classed as a discount
            // campaign; other discount kinds give false.
            return DealConfigProvider.isDiscountCampaign(usedDiscount.getDiscountMode(), usedDiscount.getSubModeValue());
        }
        return false;
    }

    /**
     * 是否设置员工扣费
     *
     * @param goodsDTO 商品
     * @return 是否设置员工扣费
     */
    public static boolean hasDeductionStaff(IGoods goodsDTO) {
        // Inner dishes never count. Other goods count when staff ids are set on the goods itself
        // or when the sku is configured for staff deduction.
        return goodsDTO != null && !goodsDTO.isInnerDish()
            && (!CollectionUtils2.isEmpty(goodsDTO.getDeductionStaffId())
            || GoodsPriceUtils2.hasDeductionStaffBySkuId(goodsDTO.getSkuId()));
    }

    /**
     * 获取商品的单位名
     *
     * @param goodsDTO
     * @return
     */
    public static String getUnitName(final IGoods goodsDTO) {
        String unit = "";
        if (goodsDTO == null) {
            return unit;
        }
        unit = goodsDTO.getUnit();
        if (CollectionUtils3.isEmpty(unit)) {
            // Falls back to "斤" for weighed goods and "份" otherwise when the goods carry no unit
            // text.
            unit = goodsDTO.isWeight() ? "斤" : "份";
        }

        return unit;
    }

    /**
     * 获取商品单位属性值文本，若单位ID当前不存在，则展示订单商品快照属性名称
     *
     * @param goodsDTO
     * @return
     */
    public static String getUnitText(final IGoods goodsDTO) {
        long unitId = goodsDTO.getUnitId();
        String unitName = goodsDTO.getUnit();
        // Only a positive unit id triggers the search; the lambdas pick UNIT-type attributes whose
        // id equals unitId and take their name. Otherwise the goods' own unit text is returned
        // unchanged.
        if (unitId > 0) {
            // 检测当前门店商品下是否有此单位属性
            unitName = com.annimon.stream.Stream.ofNullable(DataServiceFacade.getGoodsConverter().getUnitAttributes())
                .filter((GoodsAttribute attribute) -> attribute.getType() == GoodsAttributeType.UNIT)
                .filter((GoodsAttribute attribute) -> attribute.getId() == unitId)
                .map(GoodsAttribute::getName)
                .findFirst()
                .orElse(unitName);
        }
        return unitName;
    }

    /**
     * 获取商品单位，这里与其它方法不同
     * 称重商品的单位是公斤
     *
     * @param goodsDTO
     * @return
     */
    public static String getWeightUnitName(final IGoods goodsDTO) {
        return goodsDTO.isWeight() ? "公斤" : "份";
    }

    /**
     * 根据业务属性ID获取其对应的属性值文本
     *
     * @param unitId
     * @return
     */
    public static String getUnitNameById(long unitId) {
        // The id given is used to look up a goods config, whose unit name or unit id then supplies
        // the text; a missing config gives an empty string.
        GoodsConfig goodsConfig = DataServiceFacade.getGoodsConverter().getGoodsConfigById(unitId);
        if (goodsConfig == null) {
            return "";
        }
        // 先从商品取一次
        String unitName = goodsConfig.getUnitName();
        // An empty unit name on the config leads to a search of the store's UNIT attributes by the
        // config's unit id.
        if (StringUtils2.isEmpty(unitName)) {
            long toFindUnitId = goodsConfig.getUnitId();
            Collection<GoodsAttribute> unitAttrs = DataServiceFacade.getGoodsConverter().getUnitAttributes();
            // No unit attributes at all gives an empty string, not the config's empty name.
            if (CollectionUtils3.isEmpty(unitAttrs)) {
                return "";
            }
            unitName = com.annimon.stream.Stream.ofNullable(unitAttrs)
                .filter((GoodsAttribute attribute) -> attribute.getType() == GoodsAttributeType.UNIT)
                .filter((GoodsAttribute attribute) -> attribute.getId() == toFindUnitId)
                .map(GoodsAttribute::getName)
                .findFirst()
                .orElse(unitName);
        }
        return unitName;
    }

    /**
     * 获取商品的单位ID
     *
     * @param goods
     * @return
     */
    public static long getPrimaryUnitId(final IGoods goods) {
        long defaultUnitId = 0L;
        // 非加菜商品优先使用goodsConfig中的unitId
        if (!goods.isTemp()) {
            // For non-temp goods a found config decides, even if its default unit id is 0; the
            // goods' own unit id is consulted only when the goods are temp or the config is
            // missing.
            GoodsConfig goodsConfig = DataServiceFacade.getGoodsConverter().getGoodsConfigBySpuId(goods.getSpuId());
            if (goodsConfig != null) {
                return goodsConfig.getDefaultUnitId();
            }
        }
        long toFindGoodsId = goods.getUnitId();
        // A positive unit id on the goods is matched against the store's UNIT attributes; with no
        // positive id or no match, 0 is returned.
        if (toFindGoodsId > 0) {
            defaultUnitId = com.annimon.stream.Stream.ofNullable(DataServiceFacade.getGoodsConverter().getUnitAttributes())
                .filter((GoodsAttribute attribute) -> attribute.getType() == GoodsAttributeType.UNIT)
                .filter((GoodsAttribute attribute) -> attribute.getId() == toFindGoodsId)
                .mapToLong(GoodsAttribute::getId)
                .findFirst()
                .orElse(defaultUnitId);
        }
        return defaultUnitId;
    }

    /**
     * 获取商品最小订购量，称重商品默认0.001 kg
     *
     * @param goodsDTO
     * @return
     */
    public static double getMinOrderQuantity(@NonNull final IGoods goodsDTO) {
        // Every branch that does not set its own value keeps the default of 1 portion.
        double minQuantity = 1.0d;
        if (goodsDTO.isCombo()) {
            // For a dish inside a combo, the combo item's configured quantity is a floor. For
            // example, a weighed dish with item quantity 0.5 gives max(0.5, 0.001) = 0.5.
            if (goodsDTO.isInnerDish()) {
                ComboSkuItem comboSkuItem = DataServiceFacade.getGoodsConverter()
                    .getComboSkuItem(new GoodsSpecs(goodsDTO.getSkuId(), goodsDTO.getSpuId(), goodsDTO.getGroupId()));
                // Applied before the combo-item check so that the item quantity can still raise
                // it.
                if (goodsDTO.isWeight()) {
                    minQuantity = 0.001d;   //套餐内配置成称重商品时，允许0.001kg订购
                }
                if (comboSkuItem != null) {
                    minQuantity = Math.max(comboSkuItem.getQuantity(), minQuantity);
                }
            } else {
                ComboSkuConfig comboSkuConfig = DataServiceFacade.getGoodsConverter().getComboSkuConfig(goodsDTO.getSkuId());
                if (comboSkuConfig != null) {
                    // 最小点单数量
                    if (goodsDTO.getCount() > 0) {
                        // Goods with a positive count use the minimum positive quantity and others
                        // use the plain minimum; both never go below 1.
                        minQuantity = Math.max(comboSkuConfig.getMinPositiveQuantity(), 1.0D);
                    } else {
                        minQuantity = Math.max(comboSkuConfig.getMinQuantity(), 1.0);
                    }
                }
            }
        } else {
            GoodsConfig goodsConfig = DataServiceFacade.getGoodsConverter().getGoodsConfigBySpuId(goodsDTO.getSpuId());
            // Weighed single goods take the configured minimum but never less than 0.001, and also
            // use 0.001 when no config is found.
            if (goodsDTO.isWeight()) {
                if (goodsConfig != null) {
                    minQuantity = Math.max(goodsConfig.getMinQuantity(), 0.001d);   //称重商品最小购买数量：默认0.001kg，不可再缩小
                } else {
                    minQuantity = 0.001d;
                }
            } else {
                if (goodsConfig != null) {
                    // Same positive-count rule as for combos, with a floor of 1; a missing config
                    // leaves the default of 1.
                    if (goodsDTO.getCount() > 0) {
                        minQuantity = Math.max(goodsConfig.getMinPositiveQuantity(), 1.0);
                    } else {
                        minQuantity = Math.max(goodsConfig.getMinQuantity(), 1.0D);
                    }
                }
            }
        }
        return minQuantity;
    }

    /**
     * 获取商品所有打包盒
     *
     * @param goods
     * @return
     */
    public static List<IGoods> getAllBoxes(IGoods goods) {
        // Collects the goods' own boxes and those of its combo children, whatever their counts,
        // but not boxes of side goods, unlike getBoxesTotalPrice.
        List<IGoods> boxes = new ArrayList<>();
        //商品自身的打包盒
        List<IGoods> boxList = goods.getBoxes();
        if (boxList != null) {
            boxes.addAll(boxList);
        }
        //套餐
        List<IGoods> comboGoodsList = goods.getComboGoodsList();
        // The list returned is new, but the boxes in it are the same objects held by the goods.
        if (!CollectionUtils.isEmpty(comboGoodsList)) {
            for (IGoods comboGoods : comboGoodsList) {
                List<IGoods> comboBoxes = comboGoods.getBoxes();
                if (!CollectionUtils3.isEmpty(comboBoxes)) {
                    boxes.addAll(comboBoxes);
                }
            }
        }
        return boxes;
    }

    /**
     * 商品是否可生产订单
     *
     * @return
     */
    public static boolean canPlaceOrder(final IGoods goodsDTO) {

        // Requires the place-order state. Because && binds tighter than ||, a dish inside a combo
        // also has to be a banquet combo sub-goods and pass the business-rule check built from the
        // BusinessFieldFunction, BusinessRoundFunction and BusinessPredicate instances.
        return goodsDTO.isPlaceOrderState() && (!goodsDTO.isInnerDish() || GoodsUtils.isBanquetComboSubGoods(goodsDTO)
            && com.annimon.stream.Optional.ofNullable(DataServiceFacade.getBusinessRules())
            .map(BusinessFieldFunction.getInstance())
            .map(BusinessRoundFunction.getInstance())
            .mapToBoolean(BusinessPredicate.getInstance())
            .orElse(false)
        );
    }

    /**
     * 称重商品：联合商品返回各子商品重量之和，否则返回商品重量；非称重商品返回0
     *
     * @param iGoods
     */
    public static double getNetWeight(IGoods iGoods) {
        double weight = 0d;
        // Non-weighed goods always report 0.
        if (iGoods.isWeight()) {
            // Union goods with sub-goods sum their parts' weights; other weighed goods, or unions
            // with an empty list, use their own weight.
            if (iGoods instanceof UnionGoods
                && !CollectionUtils2.isEmpty(iGoods.getUnions())) {
                double w = 0;
                for (IGoods temp : iGoods.getUnions()) {
                    w += temp.getWeight();
                }

                // Rounding to three places cleans up the floating sum. For example, 0.1 + 0.2 =
                // 0.30000000000000004 becomes 0.3.
                BigDecimal v = BigDecimal.valueOf(w).setScale(3,
                    RoundingMode.HALF_DOWN);
                weight = v.doubleValue();
            } else {
                weight = iGoods.getWeight();
            }
        }
        return weight;
    }


    /**
     * 查找套餐内单点对应的套餐sku配置
     *
     * @param goods 不可空 套餐内单点
     * @return 单点在所属套餐分组中的sku配置
     */
    public static ComboSkuItem findComboSku(IGoods goods) {
        // Returns null when the goods config service has no data, when the goods has no enclosing
        // combo, or when that combo's sku config is missing.
        GoodsConfig2 goodsConfig = ServiceLocator.getService(IConfigService.class).getGoods();
        if (goodsConfig == null) {
            return null;
        }
        IGoods parent = goods.getEnclosingGoods();
        if (parent == null) {
            return null;
        }
        // The combo config is keyed by the parent combo's sku id, not by the dish's own id.
        ComboSkuConfig skuConfig = goodsConfig.getComboSkuConfig(parent.getSkuId());
        if (skuConfig == null) {
            return null;
        }

        // Items are matched across all groups by skuId alone.
        return com.annimon.stream.Stream.ofNullable(skuConfig.getGroups())
            .flatMap((ComboSkuGroup group) -> com.annimon.stream.Stream.ofNullable(group.getItems()))
            .filter((ComboSkuItem item) -> item.getSkuId() == goods.getSkuId())
            .findFirst()
            .orElse(null);
    }

    /**
     * 商品在所在的套餐跟sku配置中的数量
     *
     * @param goods
     * @return
     */
    public static int getComboSkuQuantity(IGoods goods) {
        ComboSkuItem skuItem = findComboSku(goods);
        // When no combo item is found, 1 is assumed; otherwise the configured quantity is cast to
        // int, dropping any fraction.
        return skuItem != null ? (int) skuItem.getQuantity() : 1;
    }

    public static boolean isAllStruck(IGoods goods) {
        Predicate<IGoods> predicate = new Predicate<IGoods>() {
            @Override
            public boolean test(IGoods iGoods) throws Exception {
                if (iGoods.isStruck()) {
                    return true;
                }
                return false;
            }
        };
        boolean b = false;
        // Dishes inside a combo and single goods depend only on their own struck flag.
        if (goods.isInnerDish()) {
            b = goods.isStruck();
        } else if (goods.isCombo()) {
            // A combo counts as struck if it is struck itself or if every non-cancelled child is
            // struck; a combo with no children relies on its own flag.
            b = goods.isStruck() || allComboGoodsMatch(goods, predicate);
        } else {
            b = goods.isStruck();
        }
        return b;
    }

    /**
     * 套餐内未退的单点是否全部满足条件
     *
     * @param parentGoods
     * @param predicate
     * @return
     */
    public static boolean allComboGoodsMatch(IGoods parentGoods, Predicate<IGoods> predicate) {
        // A null parent, an empty child list or a null predicate gives false rather than true.
        if (parentGoods == null
            || CollectionUtils2.isEmpty(parentGoods.getComboGoodsList())
            || predicate == null) {
            return false;
        }

        List<IGoods> goods = parentGoods.getComboGoodsList();
        try {
            for (IGoods g : goods) {
                // Cancelled children are skipped, so a combo whose children are all cancelled
                // passes the check.
                if (g.getStatus() == GoodsStatusEnum.CANCEL) {
                    continue;
                }
                if (!predicate.test(g)) {
                    return false;
                }
            }
        } catch (Exception e) {
            // An exception thrown by the predicate is treated as a non-match.
            return false;
        }

        // Reached only when every non-cancelled child satisfied the predicate.
        return true;
    }

    /**
     * 规格的名字：菜品名，有规格名时加上规格，如“宫保鸡丁(大份)”；查不到规格时为空串
     */
    public static String getSkuName(long skuId) {
        SkuInfo sku = DataServiceFacade.getGoodsConverter().getSkuInfo(skuId);
        if (sku == null) {
            return "";
        }
        GoodsConfig spu = DataServiceFacade.getGoodsConverter().getGoodsConfigBySpuId(sku.getSpuId());
        String name = spu == null || spu.getName() == null ? "" : spu.getName();
        return StringUtils2.isEmpty(sku.getSpecName()) ? name : name + "(" + sku.getSpecName() + ")";
    }
}
