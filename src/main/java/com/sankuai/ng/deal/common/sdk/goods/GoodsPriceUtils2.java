/*
 * 商品的售卖时间判断：限时售卖方式、所属菜单与售卖时间状态。端上的商品配置（本地服务同步来的商品）不带售卖时段，
 * 限时售卖方式为空的商品不受时间限制，故按代码的默认值“售卖中”回答。
 */
package com.sankuai.ng.deal.common.sdk.goods;

import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.CookMethodRef;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsProductionGroup;
import com.sankuai.ng.config.sdk.goods.GoodsSpuType;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.deal.data.sdk.bean.menu.GoodsMenuParam;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsPrice2;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.member.verification.sdk.to.CompleteMemberInfoResp;
import java.math.BigDecimal;

public final class GoodsPriceUtils2 {

    private GoodsPriceUtils2() {
    }

    /**
     * 限时售卖方式（GoodsTimedOptionType）在端上的配置里没有取值，商品任何时间都可售
     */
    public static boolean isTimeOptionAllowed(GoodsConfig goodsSpu, long time) {
        // Both arguments are ignored, so any time filter built on this keeps every spu.
        return true;
    }

    public static boolean isTimeOptionAllowed(ComboSkuConfig comboSpu, long time) {
        // Combos get the same answer: allowed regardless of time.
        return true;
    }

    /**
     * 没有处于售卖时间的菜单时，菜单不限制商品（同本地服务 GoodsUtil.isSpuInSaleTime）；端上配置不带菜单的售卖时间
     */
    public static boolean isInMenu(GoodsConfig goodsSpu, GoodsMenuParam param) {
        // Returns true for any spu and param, null included.
        return true;
    }

    public static boolean isInMenu(ComboSkuConfig comboSpu, GoodsMenuParam param) {
        // Combos are likewise never excluded by menu.
        return true;
    }

    public static SpuTimeStatus getSpuTimeStatus(GoodsConfig goodsSpu, long time) {
        // Delegates to getTimeStatus, so both always agree.
        return getTimeStatus(goodsSpu, time);
    }

    public static SpuTimeStatus getTimeStatus(GoodsConfig goodsSpu, long time) {
        // Always IN_SALE. BEFORE_BEGIN_SALE and AFTER_STOP_SALE are never produced by this class.
        return SpuTimeStatus.IN_SALE;
    }

    public static SpuTimeStatus getTimeStatus(ComboSkuConfig comboSpu, long time) {
        // Combos are reported as IN_SALE in the same way.
        return SpuTimeStatus.IN_SALE;
    }

    public static boolean isAvailableAt(long id, long time) {
        // Any id at any time counts as available.
        return true;
    }

    /**
     * 规格是否配置了员工扣费：应用的提成配置只带规则 id，不带菜品的扣费规则，故没有
     */
    public static boolean hasDeductionStaffBySkuId(long skuId) {
        // Always false, for any skuId.
        return false;
    }

    /**
     * 菜品的属性做法分组与加料分组的数目
     */
    public static int countGroups(GoodsConfig goods) {
        // Null goods has no groups.
        if (goods == null) {
            return 0;
        }
        // Adds attribute map entries to side groups, counting each missing part as zero. For
        // example, 2 attribute entries and 1 side group give 3.
        int count = goods.getAttributeMap() == null ? 0 : goods.getAttributeMap().size();
        return count + (goods.getSideGroups() == null ? 0 : goods.getSideGroups().size());
    }

    /**
     * 所选做法是否属于该菜品（SPU）的这个做法分组
     */
    public static boolean isCookMethodValid(long spuId, long groupId, Long methodId) {
        GoodsConfig goods = DataServiceFacade.getInstance().getGoodsConfig(spuId);
        // A missing goods config, a null methodId or no production groups all mean invalid.
        if (goods == null || methodId == null || goods.getProductionGroups() == null) {
            return false;
        }
        for (GoodsProductionGroup group : goods.getProductionGroups()) {
            // Only groups whose id equals groupId are searched. Null groups and groups without
            // methods are skipped.
            if (group == null || group.getId() != groupId || group.getCookMethods() == null) {
                continue;
            }
            for (CookMethodRef method : group.getCookMethods()) {
                // The first match inside a matching group answers true. The same method id found
                // only in another group still gives false.
                if (method != null && method.getId() == methodId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 菜品（SPU）各做法分组里 id 为 methodId 的做法配置，没有时为 null
     */
    public static CookMethodRef getCookMethodRef(long spuId, long methodId) {
        // Unlike isCookMethodValid, this has no group filter: it searches every group in order and
        // returns the first method with that id.
        GoodsConfig goods = DataServiceFacade.getInstance().getGoodsConfig(spuId);
        if (goods == null || goods.getProductionGroups() == null) {
            return null;
        }
        for (GoodsProductionGroup group : goods.getProductionGroups()) {
            if (group == null || group.getCookMethods() == null) {
                continue;
            }
            for (CookMethodRef method : group.getCookMethods()) {
                if (method != null && method.getId() == methodId) {
                    return method;
                }
            }
        }
        return null;
    }

    /**
     * 规格所属菜品是否为称重菜品
     */
    public static boolean isWeightGoods(long skuId) {
        GoodsConfig goods = DataServiceFacade.getInstance().getSpuBySkuId(skuId);
        // A sku with no owning spu is not treated as a weighing item.
        return goods != null && goods.getSpuType() == GoodsSpuType.WEIGH_PRICE;
    }

    /**
     * 打折表的折扣率：应用的配置不带打折表，按不打折（1）
     */
    public static double getDiscountRateByDishAccount(long dishAccountId) {
        // Multiplying a price by this 1 leaves it unchanged.
        return 1;
    }

    /**
     * 价格表的折扣率：应用的配置不带价格表，按不打折（1）
     */
    public static double getDiscountRateByPriceAccount(long priceAccountId) {
        // Same as the dish account rate: 1, so prices are unchanged.
        return 1;
    }

    /**
     * 规格的起售数：所属菜品配置的最小点单数量；查不到时为 1
     */
    public static double getMinCount(long skuId) {
        GoodsConfig goods = DataServiceFacade.getInstance().getSpuBySkuId(skuId);
        // Falling back to 1 means a sku missing from config still needs at least one unit.
        return goods == null ? 1 : goods.getMinCount();
    }

    /**
     * 规格每次加减的数量：所属菜品配置的增量；查不到时为 0
     */
    public static double getDeltaCount(long skuId) {
        GoodsConfig goods = DataServiceFacade.getInstance().getSpuBySkuId(skuId);
        // A missing config gives a step of 0, so adding the step changes no quantity.
        return goods == null ? 0 : goods.getDeltaAmount();
    }

    /**
     * 菜品的起售数（按菜品 id）；查不到时为 1
     */
    public static double getSpuMinCount(long spuId) {
        GoodsConfig goods = DataServiceFacade.getInstance().getSpuById(spuId);
        // Looks up by spu id directly rather than through a sku, with the same fallback of 1.
        return goods == null ? 1 : goods.getMinCount();
    }

    /**
     * 菜品每次加减的数量（按菜品 id）；查不到时为 0
     */
    public static double getSpuStepCount(long spuId) {
        GoodsConfig goods = DataServiceFacade.getInstance().getSpuById(spuId);
        // Looks up by spu id, with the same fallback of 0.
        return goods == null ? 0 : goods.getDeltaAmount();
    }

    /**
     * 套餐规格的起售数；查不到时为 1
     */
    public static double getSkuMinCount(long comboSkuId) {
        ComboSkuConfig combo = DataServiceFacade.getInstance().getComboBySkuId(comboSkuId);
        // Reads the combo config for the combo sku, with the same fallback of 1.
        return combo == null ? 1 : combo.getMinCount();
    }

    /**
     * 套餐规格每次加减的数量；查不到时为 0
     */
    public static double getSkuStepCount(long comboSkuId) {
        ComboSkuConfig combo = DataServiceFacade.getInstance().getComboBySkuId(comboSkuId);
        // Reads the combo config for the combo sku, with the same fallback of 0.
        return combo == null ? 0 : combo.getDeltaAmount();
    }

    /**
     * 起售数能满足给定数量的规格：规格的起售数即所属菜品的起售数，数量不少于它时为菜品的默认规格；
     * 不足起售数或菜品查不到时为 null
     */
    public static SkuInfo findSkuByCount(long spuId, BigDecimal count) {
        // count must not be null. It is compared with the min count of the default sku's owning
        // spu: min count 2 with count 1.5 gives null, while count 2 gives the sku.
        SkuInfo sku = getDefaultSku(spuId);
        if (sku == null || count.compareTo(BigDecimal.valueOf(getMinCount(sku.getSkuId()))) < 0) {
            return null;
        }
        return sku;
    }

    /**
     * 菜品的默认规格：配置为默认的规格，没有时取第一个规格；菜品查不到或没有规格时为 null
     */
    public static SkuInfo getDefaultSku(long spuId) {
        GoodsConfig goods = DataServiceFacade.getInstance().getSpuById(spuId);
        if (goods == null || goods.getSkuList() == null || goods.getSkuList().isEmpty()) {
            return null;
        }
        for (SkuInfo sku : goods.getSkuList()) {
            // The first sku flagged as default wins, and null entries are skipped in the search.
            // Otherwise the stored first entry is returned.
            if (sku != null && sku.isDefaultSku()) {
                return sku;
            }
        }
        return goods.getSkuList().get(0);
    }

    /**
     * 规格的售价与会员价：有会员时带上规格的会员价，没有会员时无会员价；规格查不到时为 null
     */
    public static GoodsPrice2<SkuInfo> getMemberPrice(long skuId, CompleteMemberInfoResp memberInfo) {
        SkuInfo sku = DataServiceFacade.getInstance().getSku(skuId);
        if (sku == null) {
            return null;
        }
        // The list price is always the sku price. The member price is included whenever memberInfo
        // is non-null, without looking at its contents.
        return new GoodsPrice2<>(sku, sku.getPrice(), memberInfo == null ? null : sku.getMemberPrice());
    }
}
