/*
 * Static helpers for the mobile cart: mandatory-goods checks, business-type mapping, goods line
 * text and merging, print-option reads, image URLs with fallback, and discount info for top-level
 * goods. The package's stream helpers plug into filterGoodsList. UnionGroupGetter groups lines,
 * MapEntryValueGetter takes each group's list, MergeGoodsFunction passes it to mergeGoods, and
 * NullGoodsPredicate drops null results. Image lookups share one goods menu service resolved at
 * class load, and discount lookups walk combo and side goods.
 */
package com.sankuai.ng.business.shoppingcart.mobile.helper;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.sankuai.ng.business.deal.host.common.constants.BusinessType;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfoResult;
import com.sankuai.ng.business.goods.common.enums.GoodsImageType;
import com.sankuai.ng.business.goods.common.interfaces.IGoodsMenuService;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.business.shoppingcart.vo.CodeNamePair;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.PrintOrderConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.pad.PadModel;
import com.sankuai.ng.deal.common.sdk.goods.GoodsManager;
import com.sankuai.ng.deal.common.sdk.order.OrderChangeSet;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsUtils;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ShoppingCartHelper {

    private static final String LOG_TAG = "ShoppingCartHelper";

    private ShoppingCartHelper() {
    }

    /**
     * Resolved once during class initialisation and may be null. The two image URL getters fall
     * back to the default image when it is null, but getGoodsImageType calls it directly and needs
     * it non-null.
     */
    private static IGoodsMenuService goodsMenuService = ServiceLocator.getService(IGoodsMenuService.class);

    /**
     * Returns true at the first uuid whose goods exists in GoodsManager and is mandatory. Unknown
     * uuids are skipped, an empty list gives false, and a null list throws NullPointerException.
     */
    public static boolean hasMandatoryGoods(List<String> menuProperties) {
        for (String goodsUuid : menuProperties) {
            IGoods goods = GoodsManager.getInstance().getGoods(goodsUuid);
            if (goods != null && goods.isMandatory()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reservation dinners map to DINNER. Any other type is looked up by its id and becomes
     * FAST_FOOD when no order type matches. A null businessType throws at getId.
     */
    public static OrderBusinessTypeEnum toOrderBusinessType(BusinessType businessType) {

        OrderBusinessTypeEnum businessTypeEnum;

        if (businessType == BusinessType.DINNER_RESERVATION) {
            businessTypeEnum = OrderBusinessTypeEnum.DINNER;
        } else {
            businessTypeEnum = OrderBusinessTypeEnum.getByType(businessType.getId());

            if (businessTypeEnum == null) {
                businessTypeEnum = OrderBusinessTypeEnum.FAST_FOOD;
            }
        }

        return businessTypeEnum;
    }

    /**
     * When showUnionGroup is true, lines sharing a unionGroup collapse into one merged line, null
     * merges are dropped, and a null list gives an empty list. Example: counts 1 and 2 in group G
     * plus one line in group H give two lines, with G at count 3. When it is false, the list is
     * returned as given, even if null.
     */
    private static List<OrderGoods> filterGoodsList(List<OrderGoods> goods, boolean showUnionGroup) {
        return showUnionGroup
                ? Stream.ofNullable(goods)
                .groupBy(UnionGroupGetter.INSTANCE)           //按 unionGroup 分组
                .map(MapEntryValueGetter.INSTANCE)                //获取分组后代表多个菜品的列表
                .map(MergeGoodsFunction.INSTANCE)          //合并分组
                .filterNot(NullGoodsPredicate.INSTANCE)              //空值判断
                .toList()         //转化为list
                : goods;
    }

    /**
     * Backs NullGoodsPredicate.
     */
    static boolean isNullGoods(OrderGoods item) {
        return item == null;
    }

    private static CodeNamePair buildGoodsSection(String desc, List<OrderGoods> goods) {
        return buildGoodsItem(desc, goods, GoodsLineAppender.INSTANCE);
    }

    /**
     * Null or empty goods give null. Otherwise the code is desc and the name is every item written
     * by action into one builder. The inner loop drains the iterator, so the outer body runs once,
     * and the separator append sits between consecutive items.
     */
    private static <T> CodeNamePair buildGoodsItem(String desc, List<T> goods,
            com.annimon.stream.function.BiConsumer<T, StringBuilder> action) {
        if (CollectionUtils2.isEmpty(goods)) {
            return null;
        }
        CodeNamePair codeNamePair = new CodeNamePair();
        codeNamePair.setCode(desc);
        StringBuilder nameBuilder = new StringBuilder();
        Iterator<T> iterator = goods.iterator();
        while (iterator.hasNext()) {
            action.accept(iterator.next(), nameBuilder);
            while (iterator.hasNext()) {
                nameBuilder.append("");
                action.accept(iterator.next(), nameBuilder);
            }
        }
        codeNamePair.setName(nameBuilder.toString());
        return codeNamePair;
    }

    /**
     * Returns null unless the campaign changed. The pair then gets only a code, which says the
     * discount activity changed, and no name.
     */
    private static CodeNamePair buildDiscountChangeItem(OrderChangeSet orderChangeSet) {
        CodeNamePair item = null;
        if (orderChangeSet.isCampaignChanged()) {
            item = new CodeNamePair();
            item.setCode("优惠活动已变化");
        }
        return item;
    }

    /**
     * Temporary goods and combo parents (where no equals parentNo) keep the name stored on the
     * line; other lines take the name for their sku id. The quantity is the weight for weighed
     * goods and the count otherwise, formatted to three decimals. The unit follows the quantity
     * with no space.
     */
    static void appendGoodsLine(OrderGoods m, StringBuilder stringBuilder) {
        String goodsName = m.isIsTemp() || (m.isIsCombo() && StringUtils2.equals(m.getNo(), m.getParentNo())) ? m.getName() : GoodsHelper.getGoodsNameBySkuId(m.getSkuId());
        String count = GoodsHelper.formatThreeDecimals(m.isWeight ? m.getWeight() : m.getCount());
        String unit = StringUtils2.isEmpty(m.getUnit()) ? "" : m.getUnit();
        stringBuilder
                .append(goodsName)
                .append(" ")
                .append(count)
                .append(unit);
    }

    /**
     * Null or empty gives null, and a single line is returned as the same object. A larger group
     * is built from the first line, which alone decides the mode. A weighed group gets count 1 and
     * the summed weight, e.g. 0.5 and 1.2 give 1.7. Any other group gets the summed count, e.g. 2
     * and 3 give 5.
     */
    static OrderGoods mergeGoods(List<OrderGoods> genGroup) {
        if (CollectionUtils2.isEmpty(genGroup)) {
            return null;
        }
        OrderGoods first = genGroup.get(0);
        if (genGroup.size() == 1) {
            return first;
        }
        OrderGoods orderGoods = new OrderGoods(first);
        if (first.isIsWeight()) {
            orderGoods.setCount(1);
            orderGoods.setWeight(
                    Stream.of(genGroup)
                            .mapToDouble(GoodsWeightGetter.INSTANCE)
                            .sum()
            );
        } else {
            orderGoods.setCount(
                    Stream.of(genGroup)
                            .mapToInt(GoodsCountGetter.INSTANCE)
                            .sum());
        }
        return orderGoods;
    }

    /**
     * 读取打印配置中的制作单选项，未获取到配置时为 false
     */
    public static boolean isFirstOptionEnabled() {
        // Boolean.TRUE.equals turns the raw Object from the getter, or the false fallback, into a
        // primitive without ever unboxing null.
        return Boolean.TRUE.equals(getBusinessConfig()
                .map(BusinessOptionBGetter.INSTANCE)
                .orElse(false));
    }

    /**
     * 读取打印配置中的客单选项，未获取到配置时为 false
     */
    public static boolean isSecondOptionEnabled() {
        return Boolean.TRUE.equals(getBusinessConfig()
                .map(BusinessOptionAGetter.INSTANCE)
                .orElse(false));
    }

    /**
     * Empty when the business config is missing or has no print order config, which is what makes
     * both option readers fall back to false.
     */
    private static Optional<PrintOrderConfig> getBusinessConfig() {
        BusinessConfig3 config = DataServiceFacade.getInstance().getBusinessConfig();
        if (config == null) {
            return Optional.empty();
        }

        return Optional.ofNullable(config.getPrintOrderConfig());
    }
    
    /*
     * 获取当前组合商品的主图
     */
    public static String getComboImageUrl(ComboSkuConfig comboSpu) {
        // The URL comes from the menu service for the current image type. A missing service or an
        // empty URL falls back to getDefaultImageUrl, and comboSpu is passed through unchecked.
        // getGoodsImageUrl below follows the same steps for plain goods.
        if (goodsMenuService == null) {
            Logger2.warn(LOG_TAG, "{method = getComboImageUrl, comboSpu为空，返回兜底default}");
            return getDefaultImageUrl();
        }
        GoodsImageType goodsImageType = getGoodsImageType();
        String fileUrl = goodsMenuService.getComboImgUrl(comboSpu, goodsImageType);
        Logger2.info(LOG_TAG, "{method = getComboImageUrl,fileUrl = }", fileUrl);
        if (StringUtils2.isEmpty(fileUrl)){
            return getDefaultImageUrl();
        }
        return fileUrl;
    }
    /**
     * 获取商品主图
     */
    public static String getGoodsImageUrl(GoodsConfig spu) {
        if (goodsMenuService == null) {
            Logger2.warn(LOG_TAG, "{method = getGoodsImageUrl, spu为空，返回兜底default}");
            return getDefaultImageUrl();
        }
        GoodsImageType goodsImageType = getGoodsImageType();
        String fileUrl = goodsMenuService.getGoodsImgUrl(spu, goodsImageType);
        Logger2.info(LOG_TAG, "{method = getGoodsImageUrl,fileUrl = }", fileUrl);
        if (StringUtils2.isEmpty(fileUrl)){
            return getDefaultImageUrl();
        }
        return fileUrl;
    }
    /**
     * 获取商品默认图
     */
    public static String getDefaultImageUrl() {
        PadModel padModel = DataServiceFacade.getInstance().getPadModel();
        // Returns an empty string when no pad model is available.
        return padModel != null ? padModel.getDefaultImageUrl() : "";
    }
    /**
     * 获取商品图片类型
     */
    public static GoodsImageType getGoodsImageType() {
        return goodsMenuService.getGoodsImageType();
    }

    /**
     * 获取商品优惠Map
     * 顶层商品本身没有优惠描述时，取其套餐子商品或加料商品的优惠信息补充到顶层商品下
     */
    public static Map<String, List<GoodsDiscountInfo>> getGoodsDiscountMap(Order order, GoodsDiscountInfoResult result) {

        if (null == result) {
            // A null result gives an immutable empty map.
            return Collections.emptyMap();
        } else {
            Map<String, List<GoodsDiscountInfo>> allInfos = result.getAllDiscountMaps();
            // The HashMap copy is shallow, so a top goods already keyed here shares its list with
            // getAllDiscountMaps, and an added info shows up there too. allInfos must be non-null.
            Map<String, List<GoodsDiscountInfo>> resultMap = new HashMap(allInfos);
            Set<String> handle = new HashSet<>();
            for (Map.Entry<String, List<GoodsDiscountInfo>> entry : allInfos.entrySet()) {
                // order must be non-null; keys whose goods are not in the order are skipped.
                IGoods goods = order.getGoods(entry.getKey());
                if (null == goods) {
                    continue;
                }
                // Each entry is climbed to its top goods. A top goods with its own described
                // discount, or one already handled, is skipped, so it borrows at most one info.
                // Example: child C of combo T has a described discount and T has none, so T's list
                // gains C's info.
                goods = GoodsUtils.getTopGoods(goods);
                GoodsDiscountInfo info = result.getDiscountGoodsInfoMap().get(goods.getUUID());
                if ((null != info && !StringUtils2.isEmpty(info.getDes()))) {
                    continue;
                }
                if (handle.contains(goods.getUUID())) {
                    continue;
                }
                GoodsDiscountInfo infoNew = findDiscountInfo(goods, result.getDiscountGoodsInfoMap());
                if (null == infoNew || StringUtils2.isEmpty(infoNew.getDes())) {
                    continue;
                }
                List<GoodsDiscountInfo> infos;
                if (resultMap.containsKey(goods.getUUID())) {
                    infos = resultMap.get(goods.getUUID());
                } else {
                    infos = new ArrayList<>();
                }
                infos.add(infoNew);
                resultMap.put(goods.getUUID(), infos);
                handle.add(goods.getUUID());
            }
            return resultMap;
        }
    }

    /**
     * Depth-first search for the first info with a non-empty description: the goods itself, then
     * each combo child in order, then each side goods, each searched the same way. Null goods, an
     * empty map, or a tree with no described info gives null.
     */
    public static GoodsDiscountInfo findDiscountInfo(IGoods iGoods, Map<String, GoodsDiscountInfo> infoMap) {
        if (null == iGoods || CollectionUtils2.isEmpty(infoMap)) {
            return null;
        }
        String uuid = iGoods.getUUID();

        if (infoMap.containsKey(uuid) && !StringUtils2.isEmpty(infoMap.get(uuid).getDes())) {
            return infoMap.get(uuid);
        }
        if (!CollectionUtils3.isEmpty(iGoods.getComboGoodsList())) {
            for (IGoods goods : iGoods.getComboGoodsList()) {
                GoodsDiscountInfo infoNew = findDiscountInfo(goods, infoMap);
                if (null != infoNew) {
                    return infoNew;
                }
            }
        }
        if (!CollectionUtils3.isEmpty(iGoods.getSideGoodsList())) {
            for (IGoods goods : iGoods.getSideGoodsList()) {
                GoodsDiscountInfo infoNew = findDiscountInfo(goods, infoMap);
                if (null != infoNew) {
                    return infoNew;
                }
            }
        }
        return null;
    }

    /**
     * list套餐内商品展开
     */
    public static List<IGoods> expandComboGoods(List<IGoods> goodsList) {
        // Adds each goods followed by its direct combo children. Those children's own combo
        // children are not expanded, and a null list throws NullPointerException.
        List<IGoods> expandGoods = new ArrayList<>();
        for (IGoods iGoods : goodsList) {
            expandGoods.add(iGoods);
            if (iGoods.isCombo() && iGoods.getComboGoodsList() != null) {
                expandGoods.addAll(iGoods.getComboGoodsList());
            }
        }
        return expandGoods;
    }
}
