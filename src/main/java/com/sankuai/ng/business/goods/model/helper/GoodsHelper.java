/*
 * Static helpers that decide how goods appear and behave on the ordering screen. They cover
 * member-price display, whether adding a dish opens a selection popup, the minimum-sale label,
 * which categories, goods and combos are visible, sale-time checks, and display names. Visibility
 * works in two steps: getValidCategoryInfo or getTableAreaCategoryInfo builds the allowed category
 * ID sets from the order's table areas, and callers pass those sets into the isCategoryVisible,
 * isGoodsVisible and isComboVisible filters. Every isSourceMatched overload reduces its config to
 * one shared rule about publish type and takeaway source. Config, order and converter data come
 * from service singletons read at call time, except two services resolved once when the class
 * loads.
 */
package com.sankuai.ng.business.goods.model.helper;

import com.sankuai.ng.business.goods.bean.ValidCategoryInfo;
import com.sankuai.ng.business.goods.common.bean.CurrentClock;
import com.sankuai.ng.business.goods.common.bean.GoodsSkuVO;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.goods.common.constant.GoodsType;
import com.sankuai.ng.business.goods.interfaces.IGoodsMemberService;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.AddDishPopUpsConfig;
import com.sankuai.ng.config.sdk.business.AddDishPopUpsType;
import com.sankuai.ng.config.sdk.goods.CategoryConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.ComboSpuType;
import com.sankuai.ng.config.sdk.goods.GoodsCategoryType;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig2;
import com.sankuai.ng.config.sdk.goods.GoodsPublishType;
import com.sankuai.ng.config.sdk.goods.GoodsSellStatusType;
import com.sankuai.ng.config.sdk.goods.GoodsSpuType;
import com.sankuai.ng.config.sdk.goods.SideGroupGoods;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.SubCategoryConfig;
import com.sankuai.ng.config.sdk.goods.TableAreaConfig;
import com.sankuai.ng.config.sdk.goods.WaimaiSourceType;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;
import com.sankuai.ng.deal.common.sdk.goods.SpuTimeStatus;
import com.sankuai.ng.deal.common.sdk.goods.pricing.TimePricingHelper;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.menu.GoodsMenuParam;
import com.sankuai.ng.deal.data.sdk.converter.goods.ProductionGroupConverter;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;

import java.text.DecimalFormat;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class GoodsHelper {
    public static final String TAG = "GoodsHelper";
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_COMBO = 2;
    private static final String MIN_SALE_PREFIX = "起售";
    private static final DecimalFormat QUANTITY_FORMAT = new DecimalFormat("#.###");
    /**
     * Resolved once at class load and may be null; isShowMemberPrice handles the null case.
     */
    private static final IGoodsMemberService GOODS_MEMBER_SERVICE = ServiceLocator.getService(IGoodsMemberService.class);
    /**
     * Table-area lookups in getTableAreaCategoryInfo go through this instance, obtained once at
     * class load.
     */
    private static final GoodsConfig2 GOODS_CONFIG = ServiceLocator.getService(IConfigService.class).getGoods();

    private GoodsHelper() {
    }

    /**
     * A third-party VIP card on the current order always hides member prices. Otherwise the goods
     * must exist, a member must be logged in, and the goods must not allow price changes. When the
     * member service is present, its own switch must also allow member prices; without it, only
     * the older checks apply.
     */
    public static boolean isShowMemberPrice(GoodsVO goodsVO) {
        if (!StringUtils2.isEmpty(DealDataContext.getInstance().getOrder().getBase().getThirdVipCardId())) {
            return false;
        }
        if (GOODS_MEMBER_SERVICE == null) {
            Logger2.info(TAG, "{method = isShowMemberPrice,获取service为空，走老逻辑");
            if (goodsVO == null || !GoodsQuantityHelper.isMemberLogin() || goodsVO.isSupportChangePrice()) {
                return false;
            }
        } else if (goodsVO == null || !GoodsQuantityHelper.isMemberLogin() || goodsVO.isSupportChangePrice() || !GOODS_MEMBER_SERVICE.isShowMemberPrice()) {
            return false;
        }
        return true;
    }

    /**
     * Selection is needed whenever the SPU has any side or attribute groups. Without groups, and
     * only when checkMultiSku is set, it is needed when there is more than one SKU. Example: no
     * groups, three SKUs, checkMultiSku true gives true; the same SPU with checkMultiSku false
     * gives false.
     */
    public static boolean needSelectOptions(GoodsConfig goodsSpu, boolean checkMultiSku) {
        if (goodsSpu == null) {
            return false;
        }
        boolean hasGroups = (CollectionUtils3.isEmpty(goodsSpu.getSideGroups()) && CollectionUtils3.isEmpty(goodsSpu.getAttrGroups())) ? false : true;
        return (!hasGroups && checkMultiSku) ? goodsSpu.getSkus() != null && goodsSpu.getSkus().size() > 1 : hasGroups;
    }

    public static boolean needShowAddDishPopup(GoodsVO goodsVO, boolean checkMultiSku) {
        // Throws if the business setting is null. A missing pop-up config falls back to the NORMAL
        // behaviour below.
        AddDishPopUpsConfig popUpsConfig = Objects.requireNonNull(DataServiceFacade.getConfigProvider().getBusinessSetting()).getAddDishPopUpsConfig();
        if (popUpsConfig == null || popUpsConfig.getType() == AddDishPopUpsType.NORMAL) {
            return goodsVO.isCombo() || needSelectOptions(goodsVO.getGoodsSpu(), checkMultiSku);
        }
        // A selectable combo always pops up. Other combos follow NOT_SHOW or MUST_SELECT directly.
        // Any other config type falls through to the SPU checks below, where it yields false.
        if (goodsVO.isCombo()) {
            if (goodsVO.isSelectableComBo()) {
                return true;
            }
            if (popUpsConfig.getType() == AddDishPopUpsType.NOT_SHOW) {
                return false;
            }
            if (popUpsConfig.getType() == AddDishPopUpsType.MUST_SELECT) {
                return true;
            }
        }
        GoodsConfig goodsSpu = goodsVO.getGoodsSpu();
        // Past this point only the MUST_SELECT type can return true. It does so when the SPU has a
        // required side group, carries its own needPopup flag, or has more than one SKU while
        // checkMultiSku is set.
        if (goodsSpu == null || popUpsConfig.getType() == AddDishPopUpsType.NOT_SHOW || popUpsConfig.getType() != AddDishPopUpsType.MUST_SELECT || (!hasRequiredSideGroup(goodsSpu) && !goodsSpu.isNeedPopup() && (!checkMultiSku || goodsSpu.getSkus() == null || goodsSpu.getSkus().size() <= 1))) {
            return false;
        }
        return true;
    }

    /**
     * Scans side groups in order and stops at the first group whose select rule is marked
     * required. A null side group list gives false.
     */
    private static boolean hasRequiredSideGroup(GoodsConfig goodsSpu) {
        if (goodsSpu.getSideGroups() == null) {
            return false;
        }
        for (SideGroupGoods sideGroup : goodsSpu.getSideGroups()) {
            if (sideGroup.getSelectRule() != null && sideGroup.getSelectRule().isRequired()) {
                return true;
            }
        }
        return false;
    }

    public static String getMinSaleText(GoodsType goodsType, double quantity) {
        // Only shown when the minimum exceeds the default of 0.001 (weighed) or 1 (counted)
        if (goodsType == null || ((goodsType != GoodsType.WEIGHT || Double.compare(quantity, 0.001d) <= 0) && (goodsType == GoodsType.WEIGHT || Double.compare(quantity, 1.0d) <= 0))) {
            return null;
        }
        // Example: a counted item with minimum 3.0 gives the prefix followed by "3". A weighed
        // item with minimum 2.50 gives the prefix followed by "2.5", because the pattern drops
        // trailing zeros and keeps at most three decimals.
        return MIN_SALE_PREFIX + QUANTITY_FORMAT.format(quantity);
    }

    public static List<Long> getValidPricingIds(CurrentClock currentClock) {
        // Returns the time-pricing IDs that TimePricingHelper reports as valid at the clock's
        // current time; currentClock must be non-null.
        return TimePricingHelper.getValidIds(currentClock.getCurrentTimeInMillis());
    }

    /**
     * The time check uses the combo SPU for combos and the goods SPU otherwise. The menu check
     * accepts the goods if either non-null SPU is in the menu, so both the time check and a menu
     * match must pass.
     */
    public static boolean isAvailableInMenu(GoodsVO goodsVO, long time, GoodsMenuParam goodsMenuParam) {
        boolean timeOptionAllowed;
        if (goodsVO.isCombo()) {
            timeOptionAllowed = GoodsPriceUtils2.isTimeOptionAllowed(goodsVO.getComboSpu(), time);
        } else {
            timeOptionAllowed = GoodsPriceUtils2.isTimeOptionAllowed(goodsVO.getGoodsSpu(), time);
        }
        Logger2.debug(TAG, "goodsName = " + goodsVO.getName() + " timeOptionAllowed = " + timeOptionAllowed);
        return timeOptionAllowed && ((goodsVO.getGoodsSpu() != null && GoodsPriceUtils2.isInMenu(goodsVO.getGoodsSpu(), goodsMenuParam)) || (goodsVO.getComboSpu() != null && GoodsPriceUtils2.isInMenu(goodsVO.getComboSpu(), goodsMenuParam)));
    }

    // Shop goods published by the user or headquarters, or takeaway goods of the matching platform
    private static boolean isSourceMatched(GoodsSourceType goodsSourceType, GoodsPublishType goodsPublishType, WaimaiSourceType waimaiSourceType) {
        if (goodsSourceType == null || goodsPublishType == null || waimaiSourceType == null) {
            return false;
        }
        return (goodsSourceType == GoodsSourceType.SHOP && (goodsPublishType == GoodsPublishType.USER || goodsPublishType == GoodsPublishType.HEADQUARTERS)) || (goodsPublishType == GoodsPublishType.WAI_MAI && ((goodsSourceType == GoodsSourceType.WAIMAI_MEITUAN && waimaiSourceType == WaimaiSourceType.MEITUAN) || (goodsSourceType == GoodsSourceType.WAIMAI_ELEME && waimaiSourceType == WaimaiSourceType.ELEME)));
    }

    /**
     * This overload and the three below it only null-check and extract the publish and takeaway
     * source types; the decision is made by the three-argument overload.
     */
    private static boolean isSourceMatched(GoodsSourceType goodsSourceType, GoodsConfig goodsSpu) {
        if (goodsSourceType == null || goodsSpu == null) {
            return false;
        }
        return isSourceMatched(goodsSourceType, goodsSpu.getPublishType(), goodsSpu.getWaimaiSourceType());
    }

    private static boolean isSourceMatched(GoodsSourceType goodsSourceType, ComboSkuConfig comboSpu) {
        if (goodsSourceType == null || comboSpu == null) {
            return false;
        }
        return isSourceMatched(goodsSourceType, comboSpu.getPublishType(), comboSpu.getWaimaiSourceType());
    }

    private static boolean isSourceMatched(GoodsSourceType goodsSourceType, CategoryConfig category) {
        if (goodsSourceType == null || category == null) {
            return false;
        }
        return isSourceMatched(goodsSourceType, category.getPublishType(), category.getWaimaiSourceType());
    }

    private static boolean isSourceMatched(GoodsSourceType goodsSourceType, SubCategoryConfig subCategory) {
        if (goodsSourceType == null || subCategory == null) {
            return false;
        }
        return isSourceMatched(goodsSourceType, subCategory.getPublishType(), subCategory.getWaimaiSourceType());
    }

    /**
     * With byTableArea false, all categories are allowed without looking at the order.
     */
    public static ValidCategoryInfo getValidCategoryInfo(boolean byTableArea) {
        return byTableArea ? getTableAreaCategoryInfo() : ValidCategoryInfo.fullCategories();
    }

    /**
     * Builds the union of category IDs allowed by every table area on the current order, kept
     * separately for basic and display categories. No table areas, or any area missing from
     * config, gives full categories at once. Example: area A allows basic IDs [1,2] and area B
     * allows [3], giving {1,2,3}. If B's basic list is null, the basic set becomes null and stays
     * null for later areas.
     */
    public static ValidCategoryInfo getTableAreaCategoryInfo() {
        List<Long> tableAreas = DealDataContext.getInstance().getOrder().getTableAreas();
        if (CollectionUtils3.isEmpty(tableAreas)) {
            Logger2.info(TAG, "tableAreas is empty, full categories");
            return ValidCategoryInfo.fullCategories();
        }
        // A null set means no restriction for that kind of category
        HashSet basicCategoryIds = new HashSet();
        HashSet displayCategoryIds = new HashSet();
        for (Long tableAreaId : tableAreas) {
            TableAreaConfig tableArea = GOODS_CONFIG.getTableArea(tableAreaId.longValue());
            if (tableArea == null) {
                Logger2.info(TAG, "can't find tableArea, full categories");
                return ValidCategoryInfo.fullCategories();
            }
            if (basicCategoryIds != null) {
                List<Long> basicIds = tableArea.getBasicCategoryIds();
                if (basicIds == null) {
                    basicCategoryIds = null;
                } else {
                    basicCategoryIds.addAll(basicIds);
                }
            }
            if (displayCategoryIds != null) {
                List<Long> displayIds = tableArea.getDisplayCategoryIds();
                if (displayIds == null) {
                    displayCategoryIds = null;
                } else {
                    displayCategoryIds.addAll(displayIds);
                }
            }
        }
        Logger2.info(TAG, "BasicCategoryIds = " + basicCategoryIds);
        Logger2.info(TAG, "DisplayCategoryIds = " + displayCategoryIds);
        return ValidCategoryInfo.create(basicCategoryIds, displayCategoryIds);
    }

    /**
     * A null set allows every ID, matching the unrestricted value produced by
     * getTableAreaCategoryInfo.
     */
    private static boolean isIdAllowed(Set<Long> ids, long id) {
        return ids == null || ids.contains(id);
    }

    /**
     * Box and side categories appear only when their include flag is set. Banquet-combo categories
     * are never visible. The category must also pass the ID set and the source match.
     */
    public static boolean isCategoryVisible(CategoryConfig category, GoodsSourceType goodsSourceType, boolean includeBox, boolean includeSide, Set<Long> validCategoryIds) {
        return isIdAllowed(validCategoryIds, category.getId()) && isSourceMatched(goodsSourceType, category) && ((includeBox || category.getType() != GoodsCategoryType.BOX) && (includeSide || category.getType() != GoodsCategoryType.SIDE) && category.getType() != GoodsCategoryType.BANQUET_COMBO);
    }

    /**
     * Same rules as the category overload, applied to a subcategory's own ID and type.
     */
    public static boolean isCategoryVisible(SubCategoryConfig subCategory, GoodsSourceType goodsSourceType, boolean includeBox, boolean includeSide, Set<Long> validCategoryIds) {
        return isIdAllowed(validCategoryIds, subCategory.getId()) && isSourceMatched(goodsSourceType, subCategory) && ((includeBox || subCategory.getType() != GoodsCategoryType.BOX) && (includeSide || subCategory.getType() != GoodsCategoryType.SIDE) && subCategory.getType() != GoodsCategoryType.BANQUET_COMBO);
    }

    /**
     * The time status is computed before any check runs. The goods must pass the category ID set,
     * the source match and the on-sale status. Hidden goods are dropped unless includeHidden is
     * set, and sale channel 2 is dropped unless ignoreSaleChannel is set. Box and side SPUs need
     * their include flag, banquet combos are always dropped, and a null excludedTimeStatuses
     * excludes nothing.
     */
    public static boolean isGoodsVisible(GoodsConfig goodsSpu, GoodsSourceType goodsSourceType, boolean includeBox, boolean includeSide, long time, boolean includeHidden, boolean ignoreSaleChannel, Set<Long> validCategoryIds, Set<SpuTimeStatus> excludedTimeStatuses) {
        SpuTimeStatus timeStatus = GoodsPriceUtils2.getTimeStatus(goodsSpu, time);
        return isIdAllowed(validCategoryIds, goodsSpu.getCategoryId()) && isSourceMatched(goodsSourceType, goodsSpu) && goodsSpu.getSellStatus() == GoodsSellStatusType.ON_SALE && (includeHidden || !goodsSpu.isHidden()) && (ignoreSaleChannel || goodsSpu.getSaleChannel() != 2) && ((includeBox || goodsSpu.getSpuType() != GoodsSpuType.BOX) && (includeSide || goodsSpu.getSpuType() != GoodsSpuType.SIDE) && goodsSpu.getSpuType() != GoodsSpuType.BANQUET_COMBO && (excludedTimeStatuses == null || !excludedTimeStatuses.contains(timeStatus)));
    }

    /**
     * Combos use the same filters as goods but have no hidden, box or side checks. Banquet-combo
     * types are excluded. Here an empty excludedTimeStatuses set, as well as null, excludes
     * nothing.
     */
    public static boolean isComboVisible(ComboSkuConfig comboSpu, GoodsSourceType goodsSourceType, boolean ignoreSaleChannel, long time, Set<Long> validCategoryIds, Set<SpuTimeStatus> excludedTimeStatuses) {
        SpuTimeStatus timeStatus = GoodsPriceUtils2.getTimeStatus(comboSpu, time);
        return isIdAllowed(validCategoryIds, comboSpu.getCategoryId()) && isSourceMatched(goodsSourceType, comboSpu) && comboSpu.getSellStatus() == GoodsSellStatusType.ON_SALE && (ignoreSaleChannel || comboSpu.getSaleChannel() != 2) && comboSpu.getComboSpuType() != ComboSpuType.BANQUET_COMBO && (CollectionUtils2.isEmpty((Collection) excludedTimeStatuses) || !excludedTimeStatuses.contains(timeStatus));
    }

    /**
     * A combo is checked by its own goods ID. Other goods count as in sale time when at least one
     * of their SKUs is available now. Null inputs or no SKUs give false.
     */
    public static boolean isInSaleTime(GoodsVO goodsVO, CurrentClock currentClock) {
        if (currentClock == null || goodsVO == null) {
            return false;
        }
        if (goodsVO.isCombo()) {
            return GoodsPriceUtils2.isAvailableAt(goodsVO.getId(), currentClock.getCurrentTimeInMillis());
        }
        List<GoodsSkuVO> skus = goodsVO.getSkus();
        if (CollectionUtils3.isEmpty(skus)) {
            return false;
        }
        for (GoodsSkuVO goodsSkuVO : skus) {
            if (GoodsPriceUtils2.isAvailableAt(goodsSkuVO.getSkuId(), currentClock.getCurrentTimeInMillis())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Specs are appended in parentheses only for multi-SKU goods. Example: name "Tea" with specs
     * "Large" gives "Tea(Large)" when the SPU has several SKUs, and "Tea" when it has one.
     */
    public static String getDisplayName(IGoods goods) {
        if (goods == null) {
            return "";
        }
        String name = goods.getName();
        if (StringUtils2.isEmpty((CharSequence) goods.getSpecs()) || isSingleSku(goods)) {
            return name;
        }
        return String.format("%s(%s)", name, goods.getSpecs());
    }

    /**
     * Same name(specs) format without the single-SKU check. Empty specs return the name unchanged,
     * even if it is null.
     */
    public static String getDisplayName(String name, String specs) {
        if (StringUtils2.isEmpty((CharSequence) specs)) {
            return name;
        }
        return String.format("%s(%s)", name, specs);
    }

    /**
     * Non-positive IDs or a missing goods converter give an empty string before any SKU lookup.
     */
    public static String getSkuDisplayName(long skuId) {
        if (skuId <= 0) {
            return "";
        }
        ProductionGroupConverter converter = DataServiceFacade.getGoodsConverter();
        if (converter == null) {
            return "";
        }
        return getSkuDisplayName(converter.getSku(skuId));
    }

    /**
     * Looks up the SKU's SPU through the converter. An SPU with one SKU shows just its name, and
     * one with several shows name(spec). A missing SPU or one with no SKUs gives an empty string.
     */
    public static String getSkuDisplayName(SkuInfo skuInfo) {
        String displayName;
        if (skuInfo == null) {
            return "";
        }
        ProductionGroupConverter converter = DataServiceFacade.getGoodsConverter();
        if (converter == null) {
            return "";
        }
        GoodsConfig goodsSpu = converter.getSpu(skuInfo.getSpuId());
        if (goodsSpu == null || CollectionUtils2.isEmpty((Collection) goodsSpu.getSkus())) {
            return "";
        }
        if (goodsSpu.getSkus().size() == 1) {
            displayName = goodsSpu.getName();
        } else {
            displayName = goodsSpu.getName() + "(" + skuInfo.getSpec() + ")";
        }
        return displayName;
    }

    /**
     * A missing SPU or an empty SKU list also counts as single SKU, so getDisplayName then omits
     * the specs. The goods converter must be non-null here, because this method does not check it.
     */
    public static boolean isSingleSku(IGoods goods) {
        GoodsConfig goodsSpu = DataServiceFacade.getGoodsConverter().getSpu(goods.getSpuId());
        if (goodsSpu == null || CollectionUtils2.isEmpty((Collection) goodsSpu.getSkus()) || goodsSpu.getSkus().size() == 1) {
            return true;
        }
        return false;
    }
}
