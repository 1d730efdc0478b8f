/*
 * Turns an order's discounts into display entities grouped by discount mode, and answers per-goods
 * discount questions for the cart. buildOrderDiscountInfo groups the order's discounts by mode and
 * by group key, and hands each group to DiscountModeGroupMapper, which calls back into
 * createDiscountInfos. It then drops null entities and sorts each mode's list newest first.
 * createDiscountInfos dispatches by mode to builders that start from newBuilderFrom. These
 * builders either merge a whole group into one entity (campaign, VIP, union goods discounts) or
 * emit one entity per discount (coupon, custom). The remaining static methods read per-goods
 * discount state, look up campaigns and check two business config switches; no state is shared
 * between calls.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.discount.common.bean.DiscountInfoEntity;
import com.sankuai.ng.business.discount.common.bean.GoodsCustomDiscountInfo;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.business.discount.common.bean.OrderDiscountInfoCollection;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.CartDiscountsTypeConfig;
import com.sankuai.ng.config.sdk.business.CartPromotionConfig;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.goods.UnionGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.data.sdk.util.DealConfigProvider;
import com.sankuai.ng.deal.data.sdk.util.OrderGoodsUtils;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.AbstractCustomDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.GoodsCustomDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单及菜品优惠信息辅助类
 */
public final class DiscountInfoHelper {

    private static final String TAG = "DiscountInfoHelper";

    private DiscountInfoHelper() {
    }

    /**
     * The result holds one list per mode that appears in the grouped map. Each list holds the
     * entities built from every group of that mode.
     */
    public static OrderDiscountInfoCollection buildOrderDiscountInfo(Order order) {
        //归类优惠单元 Map<DiscountMode, Map<DisplayId, Collection<OrderDiscount>>>
        Map<DiscountMode, Map<Long, List<OrderDiscount>>> discountMap = DealConfigProvider
                .groupDiscounts(order.getDiscounts());
        Map<DiscountMode, List<DiscountInfoEntity>> infoMap = new HashMap<>();
        for (Map.Entry<DiscountMode, Map<Long, List<OrderDiscount>>> itr : discountMap.entrySet()) {
            DiscountMode discountMode = itr.getKey();
            // Each (group key, discounts) entry becomes zero or more entities through
            // createDiscountInfos, and flatMap joins all groups of this mode into one list. Null
            // entities are filtered out before sorting.
            List<DiscountInfoEntity> entities = Stream.of(itr.getValue())
                    .flatMap(DiscountModeGroupMapper.create(order, discountMode))
                    .filter(NonNullDiscountInfoFilter.getInstance())
                    .toList();
            // Sorts by createTime descending. For entities created at 1000 and 2000,
            // compare(1000-entity, 2000-entity) returns a positive value, so the 2000 entity ends
            // up first.
            Collections.sort(entities, new Comparator<DiscountInfoEntity>() {
                @Override
                public int compare(DiscountInfoEntity aDiscountInfoEntity, DiscountInfoEntity bDiscountInfoEntity) {
                    return compareEntities(aDiscountInfoEntity, bDiscountInfoEntity);
                }

                public int compareEntities(DiscountInfoEntity aDiscountInfoEntity,
                        DiscountInfoEntity bDiscountInfoEntity) {
                    // 最新的在最前
                    return Long.compare(bDiscountInfoEntity.getCreateTime(), aDiscountInfoEntity.getCreateTime());
                }
            });
            infoMap.put(discountMode, entities);
        }
        OrderDiscountInfoCollection response = new OrderDiscountInfoCollection();
        response.setDiscountMap(infoMap);
        return response;
    }

    /**
     * Package-visible so DiscountModeGroupMapper can call it for each group. buildCustomInfos
     * reads the group key as a CustomType code, and buildCouponInfos stamps it as the entity id;
     * the campaign and VIP builders do not read it. Empty or null input yields an empty list.
     */
    static List<DiscountInfoEntity> createDiscountInfos(Order order, DiscountMode discountMode,
            long displayTagId, List<OrderDiscount> discounts) {
        List<DiscountInfoEntity> entities;
        if (CollectionUtils2.isEmpty(discounts)) {
            entities = Collections.emptyList();
        } else {
            entities = null;
            switch (discountMode) {
                case CUSTOM:
                    entities = buildCustomInfos(order, displayTagId, discounts);
                    break;
                case COUPON:
                    entities = buildCouponInfos(order, displayTagId, discounts);
                    break;
                case CAMPAIGN:
                    entities = buildCampaignInfos(order, displayTagId, discounts);
                    break;
                case VIP:
                    entities = buildVipInfos(order, displayTagId, discounts);
                    break;
                // A mode outside the four handled cases leaves entities as null, and that null is
                // returned.
                default:
                    break;
            }
        }
        return entities;
    }

    /**
     * 添加店内活动优惠信息
     *
     * @param order     订单信息
     * @param discounts 订单优惠信息
     */
    private static List<DiscountInfoEntity> buildCampaignInfos(Order order, long campId,
            List<OrderDiscount> discounts) {
        if (CollectionUtils2.isEmpty(discounts)) {
            return Collections.emptyList();
        } else {
            // Id, title, sub type, status and createTime come from the first discount only. Total
            // and discount numbers are recomputed over the whole group below.
            DiscountInfoEntity.Builder builder = newBuilderFrom(discounts.get(0));
            // Sums every discount in the group; for example, amounts 300 and 200 give a total of
            // 500.
            builder.setTotalDiscountAmount(
                    Stream.of(discounts)
                     .mapToLong(CampaignAmountExtractor.getInstance())
                     .sum());
            builder.setDiscountNos(
                    Stream.of(discounts)
                     .map(CampaignDiscountNoExtractor.getInstance())
                    .toList());
            // The entity keeps the full group, so callers can still reach each underlying
            // discount.
            builder.setDiscounts(discounts);
            return Collections.singletonList(builder.build());
        }
    }

    /**
     * Same merge as buildCampaignInfos, using the VIP extractors. The whole group becomes one
     * entity: its header comes from the first discount, its amounts are summed and all its
     * discount numbers are listed.
     */
    private static List<DiscountInfoEntity> buildVipInfos(Order order, long vipCampId,
            List<OrderDiscount> discounts) {
        if (CollectionUtils2.isEmpty(discounts)) {
            return Collections.emptyList();
        } else {
            DiscountInfoEntity.Builder builder = newBuilderFrom(discounts.get(0));
            builder.setTotalDiscountAmount(
                    Stream.of(discounts)
                     .mapToLong(VipAmountExtractor.getInstance())
                     .sum());
            builder.setDiscountNos(
                    Stream.of(discounts)
                     .map(VipDiscountNoExtractor.getInstance())
                    .toList());
            builder.setDiscounts(discounts);
            return Collections.singletonList(builder.build());
        }
    }

    private static List<DiscountInfoEntity> buildCouponInfos(Order order, long displayId,
            List<OrderDiscount> discounts) {
        if (CollectionUtils2.isEmpty(discounts)) {
            return Collections.emptyList();
        } else {
            // One entity per coupon discount; each entity carries only its own discount.
            List<DiscountInfoEntity> entities = new ArrayList<>();
            for (OrderDiscount orderDiscount : discounts) {
                DiscountInfoEntity.Builder builder = newBuilderFrom(orderDiscount);
                // Replaces the campaign id that newBuilderFrom set with the group key, so every
                // coupon in this group carries the same id.
                builder.setId(displayId);
                builder.setDiscounts(Collections.singletonList(orderDiscount));
                entities.add(builder.build());
            }
            return entities;
        }
    }

    private static List<DiscountInfoEntity> buildCustomInfos(Order order, long customType,
            List<OrderDiscount> customDiscounts) {
        if (CollectionUtils2.isEmpty(customDiscounts)) {
            return Collections.emptyList();
        } else {
            // The group key holds the CustomType code, narrowed to int before lookup.
            CustomType type = CustomType.valueOf((int) customType);
            if (order.isUnionOrder()) {//联台时，跟菜相关的优惠进行归并
                // Only the per-goods discount and present types are merged. Other custom types on
                // a union order fall through to one entity per discount.
                if (type == CustomType.GOODS_CUSTOM || type == CustomType.GOODS_PRESENT) {
                    return buildUnionGoodsCustomInfos(order, customType, customDiscounts);
                }
            }

            List<DiscountInfoEntity> entities = new ArrayList<>();
            for (OrderDiscount orderDiscount : customDiscounts) {
                DiscountInfoEntity.Builder builder = newBuilderFrom(orderDiscount);
                // The cast assumes that every custom discount's detail is an AbstractCustomDetail.
                // The goods numbers it lists as not discounted are resolved to goods of this
                // order.
                List<IGoods> excludeGoods = OrderGoodsUtils.findGoods(order,
                        ((AbstractCustomDetail) orderDiscount.getCampaignDetail()).getNotDiscountGoodsList());
                builder.setExcludeGoods(excludeGoods);
                builder.setDiscounts(Collections.singletonList(orderDiscount));
                entities.add(builder.build());
            }
            return entities;
        }
    }

    /**
     * 将联台订单, 菜品优惠, 赠菜归并
     */
    private static List<DiscountInfoEntity> buildUnionGoodsCustomInfos(Order order, long customType,
            List<OrderDiscount> customDiscounts) {
        // Buckets discounts by the union uuid of the goods they apply to, so discounts on goods
        // that share a union uuid end up in one entity. A bucket is created only when a discount
        // is added to it, so no bucket is empty.
        Map<String, List<OrderDiscount>> map = new HashMap<>();
        for (OrderDiscount discount : customDiscounts) {
            AbstractDiscountDetail customDetail = discount.getCampaignDetail();
            // A discount is dropped from the result when its detail is not a GoodsCustomDetail or
            // when its goods number is not found in the order.
            if (customDetail instanceof GoodsCustomDetail) {
                IGoods goods = order.getGoods(((GoodsCustomDetail) customDetail).getGoodsNo());
                if (goods != null) {
                    String unionUuid = ""; // 取union皮的uuid
                    // Goods without a union uuid are keyed by their own uuid and so form a bucket
                    // of their own.
                    if (StringUtils2.isEmpty(goods.getUnionUuid())) {
                        unionUuid = goods.getUUID();
                    } else {
                        unionUuid = goods.getUnionUuid();
                    }
                    List<OrderDiscount> subList = map.get(unionUuid);
                    if (subList == null) {
                        subList = new ArrayList<>();
                        map.put(unionUuid, subList);
                    }
                    subList.add(discount);
                }
            }
        }
        // HashMap iteration order is unspecified, so this list has no fixed order; when it is
        // reached from buildOrderDiscountInfo, it is sorted there by createTime.
        return Stream.of(map)
                .map(UnionGroupInfoMapper.create(order))
                .toList();
    }

    /**
     * Seeds a builder from one discount: the total equals that discount's amount, and the
     * discount-number list holds only its own number. The merging builders overwrite both, and the
     * coupon builder overwrites the id.
     */
    static DiscountInfoEntity.Builder newBuilderFrom(OrderDiscount orderDiscount) {
        DiscountInfoEntity.Builder builder = new DiscountInfoEntity.Builder();
        builder.setId(orderDiscount.getCampaignId());
        builder.setSubDiscountType(orderDiscount.getSubModeValue());
        builder.setDes(orderDiscount.getDiscountTitle());
        builder.setDiscountMode(orderDiscount.getDiscountMode());
        builder.setTotalDiscountAmount(orderDiscount.getDiscountAmount());
        builder.setDiscountNos(Collections.singletonList(orderDiscount.getDisCountNo()));
        builder.setStatus(orderDiscount.getStatus());
        builder.setCreateTime(orderDiscount.getCreatedTime());
        return builder;
    }

    /**
     * 获取菜的可用优惠
     */
    public static GoodsCustomDiscountInfo getGoodsCustomDiscountInfo(OrderDiscount orderDiscount) {
        GoodsCustomDiscountInfo customDiscountInfo = new GoodsCustomDiscountInfo();
        // No discount on the goods means that all three goods-level custom types can still be
        // applied.
        if (orderDiscount == null) {
            customDiscountInfo.setDiscountCanJoin(true);
            customDiscountInfo.setReduceCanJoin(true);
            customDiscountInfo.setPresentCanJoin(true);
            return customDiscountInfo;
        }

        // A discount that is not CUSTOM returns the info with no flags set by this method.
        if (orderDiscount.getDiscountMode() == DiscountMode.CUSTOM) {
            CustomType customType = CustomType.valueOf(orderDiscount.getSubModeValue());
            // Only the type already applied is marked as joined and blocked; the other flags keep
            // the info's defaults.
            switch (customType) {
                case GOODS_PRESENT:
                    customDiscountInfo.setPresentCanJoin(false);
                    customDiscountInfo.setPresentJoined(true);
                    break;
                case GOODS_CUSTOM:
                    customDiscountInfo.setDiscountCanJoin(false);
                    customDiscountInfo.setDiscountJoined(true);
                    break;
                case GOODS_REDUCE:
                    customDiscountInfo.setReduceCanJoin(false);
                    customDiscountInfo.setReduceJoined(true);
                default:
                    break;
            }
        }
        return customDiscountInfo;

    }

    /**
     * Resolves the campaign behind a goods item's selected discount. The goods must exist, the
     * order must have discounts, and the goods must carry a discount number that selects a
     * discount with campaign detail. CAMPAIGN looks the campaign up by discount number and VIP by
     * order and campaign rule; any other mode or missing link returns null.
     */
    public static ICampaign findCampaign(Order order,String goodsNo) {
        IGoods goods = order.getGoods(goodsNo);
        if(goods == null || CollectionUtils2.isEmpty(order.getDiscounts())){
            return null;
        }
        String discountNo = goods.getDiscountNo();
        if(StringUtils2.isEmpty(discountNo)){
            return null;
        }
        OrderDiscount orderDiscount = order.getSelectedDiscount(discountNo);
        if(orderDiscount == null || !(orderDiscount.getCampaignDetail() instanceof AbstractCampaignDetail)){
            return null;
        }
        if(orderDiscount.getDiscountMode() == DiscountMode.CAMPAIGN){
            return DealOperations.getCampaignService().getCampaign(discountNo);
        }
        if(orderDiscount.getDiscountMode() == DiscountMode.VIP){
            AbstractCampaignDetail detail = (AbstractCampaignDetail) orderDiscount.getCampaignDetail();
            return DealOperations.getCampaignService().getVipCampaign(order,detail.getCampaignRule());
        }
        return null;
    }

    /**
     * 是否一级配置开关-优惠类型展示开关
     */
    public static boolean isPrimaryConfigEnabled() {
        // Any config level may be absent; a null at any link means the switch is off.
        BusinessConfig2 data = DataServiceFacade.getConfigService().getBusinessConfig();
        if (data != null) {
            BusinessConfig3 config = data.getConfig();
            if (config != null) {
                CartDiscountsTypeConfig typeConfig = config.getCartDiscountsTypeConfig();
                if (typeConfig != null) {
                    return typeConfig.isShpCartShowDiscountsType();
                }
            }
        }
        return false;
    }

    /**
     * 是否二级配置开关-点菜页利益点小图标展示
     */
    public static boolean isSecondaryConfigEnabled() {
        // Same null-safe walk as isPrimaryConfigEnabled, ending at the cart promotion config
        // instead.
        BusinessConfig2 data = DataServiceFacade.getConfigService().getBusinessConfig();
        if (data != null) {
            BusinessConfig3 config = data.getConfig();
            if (config != null) {
                CartPromotionConfig promotionConfig = config.getCartPromotionConfig();
                if (promotionConfig != null) {
                    return promotionConfig.isShpCartShowPromotion();
                }
            }
        }
        return false;
    }

    /**
     * Plain goods read infoMap by their own uuid. Union goods combine the entries of all their
     * sub-goods uuids into at most one product entry and one sales entry. Null goods or an empty
     * map log an error and return an empty list.
     */
    public static List<GoodsDiscountInfo> getGoodsDiscountInfos(IGoods iGoods, Map<String, List<GoodsDiscountInfo>> infoMap) {

        List<GoodsDiscountInfo> result;

        if (iGoods == null || CollectionUtils2.isEmpty(infoMap)) {
            Logger2.e(TAG, "{method = getGoodsDiscountInfo} 入参无效");
            return Collections.emptyList();
        }


        if (iGoods instanceof UnionGoods) {
            //联台商品，要把下面从商品根据类型查询出来

            result = new ArrayList<>();

            GoodsDiscountInfo sales = null; //最多一个
            GoodsDiscountInfo products = null;//最多一个
            int productCount = 0; //商品种类统计，可能有多个
            for (String uuid : iGoods.getUnionsUUidList()) {
                List<GoodsDiscountInfo> childDisCountInfoList = infoMap.get(uuid);
                if (CollectionUtils2.isEmpty(childDisCountInfoList)) {
                    continue;
                }

                for (GoodsDiscountInfo child : childDisCountInfoList) {
                    // For type 1, only the first entry found is kept. For type 2, conditionCount
                    // is summed over all sub-goods, and the first entry serves as the template for
                    // the combined entry.
                    if (child.getInfoType() == 1) {
                        if (sales == null) sales = new GoodsDiscountInfo(child);
                    } else if (child.getInfoType() == 2) {
                        productCount += child.getConditionCount();
                        if (products == null) products = new GoodsDiscountInfo(child);
                    }
                }
            }

            // Example: sub-goods with conditionCount 1 and 2 give productCount 3 and the
            // description 促x3, while a total of 1 gives just 促. A total of 0 drops the product
            // entry.
            if (products != null && productCount != 0) {
                final StringBuilder productDesc = new StringBuilder();
                productDesc.append("促");
                if (productCount > 1) { //多于1个才需要拼计数
                    productDesc.append("x");
                    productDesc.append(productCount);
                }
                products.setDes(productDesc.toString());

                //两类都填上的话，平销放在最后
                result.add(products);
            }
            // The product entry comes before the sales entry. Either one may be missing, so the
            // result can be empty.
            if (sales != null) result.add(sales);


        } else {
            //非联台商品，根据uuid，per se
            final String key = iGoods.getUUID();
            // This is null when infoMap has no entry for the uuid; the method does not turn it
            // into an empty list.
            result = infoMap.get(key);
        }
        return result;
    }
}
