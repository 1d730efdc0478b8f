/*
 * Static helpers for member features that read flags from a card's rights, scan an order's
 * discounts and payments for member-related entries, and turn coupon discounts on an order into
 * CertifyCouponVO objects. Card checks all treat a null DTO or null rights as "no" (logging for
 * most), except isVipPriceDiscountTogether2, which treats them as "yes". Order checks match on
 * DiscountMode.VIP combined with either a sub-mode value or the campaign detail type. Config
 * switches and the app mode are fetched through ServiceLocator on demand; only the IAppModeService
 * used by getAppName is cached in a static field.
 */
package com.sankuai.ng.business.mobile.member.base.utils;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.common.service.IAppModeService;
import com.sankuai.ng.business.mobile.member.base.constant.enums.CardInfoStatusEnum;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.crmAsset.CrmAssetConfig;
import com.sankuai.ng.config.sdk.crmAsset.CrmAssetSettingType;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.vo.CertifyCouponVO;
import com.sankuai.ng.member.vo.DiscountCertifyCouponVO;
import com.sankuai.ng.member.vo.MultiGoodsCouponRuleVO;
import com.sankuai.ng.permission.PermissionStatus;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;

import java.util.ArrayList;
import java.util.List;

public final class MemberCheckUtils {
    public static final String UNSUPPORTED_TIP = "平板点餐暂不支持使用该会员促销，如需使用请前往其他端操作";

    private static final String TAG = "MemberCheckUtils";

    /**
     * Filled lazily by getAppName; if the lookup fails it stays null and is retried on the next
     * call.
     */
    private static IAppModeService appModeService;

    private MemberCheckUtils() {

    }

    /**
     * Returns an empty string when the app mode service cannot be found; otherwise one of two
     * fixed labels, chosen by isTabletMode.
     */
    public static String getAppName() {
        String result;
        if (appModeService == null) {
            appModeService = ServiceLocator.getService(IAppModeService.class);
        }
        if (appModeService == null) {
            Logger2.error(TAG, "[method = getAppName]加载IAppModeService失败！");
            result = "";
        } else {
            result = appModeService.isPadMode() ? "平板点餐" : "点餐助手";
        }
        return result;
    }

    /**
     * 状态是否为支持的状态值
     */
    public static boolean isSupportedStatus(int payStatus) {
        // Exactly the values 2, 3 and 5 are accepted; every other value gives false.
        return payStatus == 2 || payStatus == 3 || payStatus == 5;
    }

    /**
     * 是否折扣卡
     *
     * @param completeCardInfoDTO 卡信息
     * @return boolean
     */
    public static boolean isDiscountCardType(CompleteCardInfoDTO completeCardInfoDTO) {
        boolean result = true;
        if (null == completeCardInfoDTO || completeCardInfoDTO.getRight() == null) {
            Logger2.error(TAG, "null == completeCardInfoDTO || completeCardInfoDTO.getRight() == null");
            return false;
        }
        // True only when the rights' discountType equals 1.
        if (1 != completeCardInfoDTO.getRight().getDiscountType()) {
            result = false;
        }
        return result;
    }

    /**
     * 是否营销折扣卡
     */
    public static boolean isCampaignDiscountCard(CompleteCardInfoDTO completeCardInfoDTO) {
        if (null == completeCardInfoDTO || completeCardInfoDTO.getRight() == null) {
            Logger2.error(TAG, "null == completeCardInfoDTO || completeCardInfoDTO.getRight() == null");
            return false;
        }
        boolean result = false;
        // Both conditions are needed: a card with discountType 3 but an empty or null campaign
        // rule list still counts as false.
        if (completeCardInfoDTO.getRight().getDiscountType() == 3
                && !CollectionUtils2.isEmpty(completeCardInfoDTO.getRight().getCampaignRules())) {
            result = true;
        }
        return result;
    }

    /**
     * 是否会员价卡
     */
    public static boolean isVipPriceCard(CompleteCardInfoDTO completeCardInfoDTO) {
        boolean result = true;
        if (null == completeCardInfoDTO || completeCardInfoDTO.getRight() == null) {
            Logger2.error(TAG, "null == completeCardInfoDTO || completeCardInfoDTO.getRight() == null");
            return false;
        }
        // True only when the rights' vipPrice flag equals 1.
        if (1 != completeCardInfoDTO.getRight().getVipPrice()) {
            result = false;
        }
        return result;
    }


    public static boolean hasVipDiscount(Order order) {
        if (order == null) {
            return false;
        }
        // The predicate given to anyMatch accepts a discount in VIP mode whose campaign detail is an
        // AbstractCampaignDetail; the method says whether any of the order's discounts matches.
        return Stream.ofNullable(order.getDiscounts()).anyMatch(new Predicate<OrderDiscount>() {
            @Override
            public boolean test(OrderDiscount orderDiscount) {
                return isVipDiscount(orderDiscount);
            }

            public boolean isVipDiscount(OrderDiscount orderDiscount) {
                // instanceof also rejects a null campaign detail, so a VIP discount without detail
                // does not match.
                return orderDiscount.getDiscountMode() == DiscountMode.VIP && orderDiscount
                        .getCampaignDetail() instanceof AbstractCampaignDetail;
            }
        });
    }

    /**
     * 订单中是否存在会员价优惠
     */
    public static boolean hasMemberPriceDiscount(Order order) {
        // Unlike hasMemberPriceDiscountInOrder, this also returns false when the order has no
        // base, even if its discounts would match.
        if (order == null || order.getBase() == null) {
            return false;
        }
        List<OrderDiscount> orderDiscounts = order.getDiscounts();
        if (orderDiscounts != null) {
            for (OrderDiscount discount : orderDiscounts) {
                // Matches VIP mode with the MEMBER_PRICE sub-mode and returns on the first match.
                if (discount.getDiscountMode() == DiscountMode.VIP
                        && discount.getSubModeValue() == MemberDiscountType.MEMBER_PRICE.getValue()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasMemberDiscount(Order order) {
        if (order == null) {
            return false;
        }
        // Same shape as hasVipDiscount, but the predicate matches on the DISCOUNT sub-mode value
        // instead of the campaign detail type.
        return Stream.ofNullable(order.getDiscounts()).anyMatch(new Predicate<OrderDiscount>() {
            @Override
            public boolean test(OrderDiscount orderDiscount) {
                return isVipDiscount(orderDiscount);
            }

            public boolean isVipDiscount(OrderDiscount orderDiscount) {
                return orderDiscount.getDiscountMode() == DiscountMode.VIP
                        && orderDiscount.getSubModeValue() == MemberDiscountType.DISCOUNT.getValue();
            }
        });

    }

    /**
     * 订单中是否含有会员价
     */
    public static boolean hasMemberPriceDiscountInOrder(Order order) {
        if (order == null) {
            return false;
        }
        List<OrderDiscount> orderDiscounts = order.getDiscounts();
        if (CollectionUtils2.isEmpty(orderDiscounts)) {
            return false;
        }
        for (OrderDiscount discount : orderDiscounts) {
            if (discount.getDiscountMode() == DiscountMode.VIP
                    && discount.getSubModeValue() == MemberDiscountType.MEMBER_PRICE.getValue()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isVipPriceDiscountTogether2(CompleteCardInfoDTO dto) {
        if (dto == null || dto.getRight() == null) {
            // Missing card data counts as "together allowed", the reverse of the other card
            // checks, which return false here.
            return true;
        }
        return dto.getRight().isVipPriceDiscountTogether();
    }

    /**
     * 会员卡是否可用
     *
     * @param cardStatus 会员状态
     * @return boolean
     */
    public static boolean isCardStatusAvailable(int cardStatus) {
        // ACTIVE and VIRTUAL give true. For DEACTIVE, REFUNDED, LOST, OVERDUE and DEPRECATED, the
        // enum's description is shown as a toast and false is returned. Any other status gives
        // false with no toast.
        Logger2.error(TAG, "卡状态：" + cardStatus);
        if (cardStatus == CardInfoStatusEnum.ACTIVE.getStatus() || cardStatus == CardInfoStatusEnum.VIRTUAL.getStatus()) {
            return true;
        } else if (cardStatus == CardInfoStatusEnum.DEACTIVE.getStatus()) {
            ToastUtils.show(CardInfoStatusEnum.DEACTIVE.getDesc());
        } else if (cardStatus == CardInfoStatusEnum.REFUNDED.getStatus()) {
            ToastUtils.show(CardInfoStatusEnum.REFUNDED.getDesc());
        } else if (cardStatus == CardInfoStatusEnum.LOST.getStatus()) {
            ToastUtils.show(CardInfoStatusEnum.LOST.getDesc());
        } else if (cardStatus == CardInfoStatusEnum.OVERDUE.getStatus()) {
            ToastUtils.show(CardInfoStatusEnum.OVERDUE.getDesc());
        } else if (cardStatus == CardInfoStatusEnum.DEPRECATED.getStatus()) {
            ToastUtils.show(CardInfoStatusEnum.DEPRECATED.getDesc());
        }
        return false;
    }

    /**
     * 构建无法使用原因信息
     */
    public static String buildUnavailableDiscountInfo(DiscountHandleResult discountHandleResult, Order order) {
        // A null result gives null rather than an empty string; callers must handle both.
        if (discountHandleResult == null) {
            return null;
        }
        StringBuilder content = new StringBuilder();
        List<String> unavailableDiscountList = discountHandleResult.getUnavailableDiscountList();
        if (!CollectionUtils2.isEmpty(unavailableDiscountList)) {
            // For each discount number, the first order discount with the same number adds its
            // discountInfo, and the break stops the search there. Example: unavailable [A] and
            // part-unavailable [B], with order discounts A "X" and B "Y", gives "X、Y". A number
            // with no match in the order adds nothing.
            for (int i = 0; i < unavailableDiscountList.size(); i++) {
                String discountNo = unavailableDiscountList.get(i);
                for (int j = 0; j < order.getDiscounts().size(); j++) {
                    OrderDiscount discount = order.getDiscounts().get(j);
                    if (!discountNo.equals(discount.getDisCountNo())) {
                        continue;
                    }
                    if (content.length() > 0) {
                        content.append("、");
                    }
                    content.append(discount.getDiscountInfo());
                    break;
                }
            }
        }
        // Partly unavailable discounts are appended after the fully unavailable ones, with the
        // same separator, so one string lists both groups.
        List<String> partUnavailableDiscountList = discountHandleResult.getPartUnavailableDiscountList();
        if (!CollectionUtils2.isEmpty(partUnavailableDiscountList)) {
            for (int i = 0; i < partUnavailableDiscountList.size(); i++) {
                String discountNo = partUnavailableDiscountList.get(i);
                for (int j = 0; j < order.getDiscounts().size(); j++) {
                    OrderDiscount discount = order.getDiscounts().get(j);
                    if (!discountNo.equals(discount.getDisCountNo())) {
                        continue;
                    }
                    if (content.length() > 0) {
                        content.append("、");
                    }
                    content.append(discount.getDiscountInfo());
                    break;
                }
            }
        }
        return content.toString();
    }

    /**
     * Converts the deal-layer order into an OrderTO's order and delegates to the overload. A null
     * order gives a new empty list, never null.
     */
    public static List<CertifyCouponVO> convertCertifyCoupons(Order bo, boolean includePlaceInvalidCoupon) {
        List<CertifyCouponVO> result = new ArrayList<>();
        if (bo == null) {
            return result;
        }
        com.sankuai.sjst.rms.ls.order.bo.Order order = OrderConverter.getInstance().to(bo).getOrder();
        return convertCertifyCoupons(order, includePlaceInvalidCoupon);
    }

    public static List<CertifyCouponVO> convertCertifyCoupons(com.sankuai.sjst.rms.ls.order.bo.Order order,
            boolean includePlaceInvalidCoupon) {
        List<CertifyCouponVO> certifyCouponVOS = new ArrayList<>();
        if (order == null) {
            return certifyCouponVOS;
        }
        List<com.sankuai.sjst.rms.ls.order.bo.OrderDiscount> discounts = order.discounts;
        if (CollectionUtils2.isEmpty(discounts)) {
            return certifyCouponVOS;
        }
        for (com.sankuai.sjst.rms.ls.order.bo.OrderDiscount orderDiscount : discounts) {
            // Only discounts whose mode is COUPON are kept; all other modes are skipped.
            if (orderDiscount.mode
                    != com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode.COUPON.getValue()) {
                continue;
            }
            //过滤部分场景下的无效券
            if (!OrderDiscountStatusEnum.PLACE_INVALID.getStatus().equals(orderDiscount.getStatus())
                    || includePlaceInvalidCoupon) {
                // The same detail JSON is parsed twice: here as DiscountCertifyCouponVO for the
                // coupon info and amounts, and below as CouponDetail for the discount rule.
                DiscountCertifyCouponVO couponVO = JsonUtils.fromJson(orderDiscount.detail, DiscountCertifyCouponVO.class);
                //赋值老项目字段
                fillMultiGoodsCouponRule(couponVO.couponInfo);
                // Price and title come from the outer discount amount and name, which replace
                // whatever the coupon info held.
                couponVO.couponInfo.price = couponVO.discountAmount;
                couponVO.couponInfo.title = couponVO.discountName;
                //适配老项目后端全全选拆单使用
                couponVO.couponInfo.couponTemplateId = couponVO.couponInfo.templateId;
                //设置老项目折扣面值
                CouponDetail couponDetail = JsonUtils.fromJson(orderDiscount.detail, CouponDetail.class);
                if (couponDetail != null && couponDetail.getCouponInfo() != null
                        && couponDetail.getCouponInfo().getDiscountCouponRule() != null) {
                    // intValue drops the fraction, so a rule discount of 8.5 is stored as 8. When
                    // the rule is missing, the field keeps its parsed value.
                    couponVO.couponInfo.discount = couponDetail.getCouponInfo().getDiscountCouponRule().discount
                            .intValue();
                }
                //设置券信息状态
                couponVO.couponInfo.status = orderDiscount.getStatus();
                certifyCouponVOS.add(couponVO.couponInfo);
            }
        }
        return certifyCouponVOS;
    }

    /**
     * 同步异步商品兑换券字段不一致问题
     */
    private static void fillMultiGoodsCouponRule(CertifyCouponVO couponVO) {
        // Only acts when the multi-goods rule is absent and the single goods rule exists, so an
        // existing multi-goods rule is never overwritten.
        if (null == couponVO || null != couponVO.multiGoodsCouponRule || null == couponVO.goodsCouponRule) {
            return;
        }
        MultiGoodsCouponRuleVO multiGoodsCouponRuleVO = new MultiGoodsCouponRuleVO();
        multiGoodsCouponRuleVO.exchangeType = couponVO.goodsCouponRule.exchangeType;
        // The id lists are assigned by reference, so both rule objects share the same list
        // instances.
        multiGoodsCouponRuleVO.comboIdList = couponVO.goodsCouponRule.comboIdList;
        multiGoodsCouponRuleVO.itemIdList = couponVO.goodsCouponRule.itemIdList;
        // itemType is copied only when set, so otherwise the new rule keeps its own default.
        if (null != couponVO.goodsCouponRule.itemType) {
            multiGoodsCouponRuleVO.itemType = couponVO.goodsCouponRule.itemType;
        }
        couponVO.multiGoodsCouponRule = multiGoodsCouponRuleVO;
    }

    /**
     * 是否支持卡内优惠
     *
     * @deprecated
     */
    @Deprecated
    public static boolean isFullAssetDiscount(CompleteCardInfoDTO completeCardInfoDTO) {
        if (null == completeCardInfoDTO || completeCardInfoDTO.getRight() == null) {
            return false;
        }
        return completeCardInfoDTO.getRight().isFullAssetUseDiscount();
    }

    /**
     * 是否支持卡内优惠
     */
    public static boolean isAssetUseDiscountType(CompleteCardInfoDTO completeCardInfoDTO) {
        boolean result = true;
        if (null == completeCardInfoDTO || completeCardInfoDTO.getRight() == null) {
            return false;
        }
        // True only when assetUseDiscountType equals 1; any other value, including 0, gives false.
        if (completeCardInfoDTO.getRight().getAssetUseDiscountType() != 1) {
            result = false;
        }
        return result;
    }

    /**
     * 是否绑定会员卡
     */
    public static boolean hasVipCard(Order order) {
        // A vipCardId of zero or less means no card is bound.
        return order != null && order.getBase() != null && order.getBase().getVipCardId() > 0;
    }

    /**
     * 判断订单中是否含有任何会员优惠信息（会员、会员价、会优惠）
     */
    public static boolean hasAnyMemberDiscount(Order order) {
        // Checks in order and stops at the first true: VIP discount with campaign detail, DISCOUNT
        // sub-mode, then MEMBER_PRICE sub-mode.
        return hasVipDiscount(order) || hasMemberDiscount(order) || hasMemberPriceDiscountInOrder(order);
    }

    public static boolean hasNonMemberPayment(Order order) {
        if (order == null || CollectionUtils2.isEmpty(order.getPays())) {
            return false;
        }
        List<OrderPay> pays = order.getPays();
        for (int i=0; i<pays.size(); i++) {
            OrderPay pay = pays.get(i);
            // A payment counts only when it is not a CRM point or stored-value payment and its
            // status is PAID, PAYING or REFUNDING. Payments in other statuses are ignored, and the
            // first qualifying one returns true.
            if (!isCrmPayType(pay.getPayType()) && (pay.getStatus() == OrderPayStatusEnum.PAID
                    || pay.getStatus() == OrderPayStatusEnum.PAYING
                    || pay.getStatus() == OrderPayStatusEnum.REFUNDING)) {
                Logger2.info(TAG, "包含非会员支付:{}", pay);
                return true;
            }
        }
        return false;
    }

    public static boolean isCrmPayType(int payType) {
        return PayTypeEnum.CRM_POINT_PAY.getTypeId() == payType || PayTypeEnum.CRM_STORE_PAY.getTypeId() == payType;
    }

    /**
     * 资产充值开关是否开启，未取到配置时默认开启
     */
    public static boolean isAssetChargeSwitchOn() {
        // A missing service or config gives true, but a config that lacks the key gives false,
        // because of the default passed to isSwitchOnByType2.
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService != null) {
            CrmAssetConfig config = configService.getCrmAssetConfig();
            if (config != null) {
                return config.isSwitchOnByType2(CrmAssetSettingType.ASSET_CHARGE_SWITCH.getType(), false);
            }
        }
        return true;
    }

    /**
     * 手机号后四位默认搜索开关是否开启
     */
    public static boolean isMobileIndexSearchSwitchOn() {
        // Unlike isAssetChargeSwitchOn, a missing service or config here gives false; both
        // outcomes are traced.
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService != null) {
            CrmAssetConfig config = configService.getCrmAssetConfig();
            if (config != null) {
                boolean switchOn = config.isSwitchOnByType2(CrmAssetSettingType.MOBILE_INDEX_SEARCH_SWITCH.getType(), false);
                Logger2.trace(TAG, "{ method = isMobileIndexSearchSwitchOn } 手机号后四位默认搜索开关成功: " + switchOn);
                return switchOn;
            }
        }
        Logger2.trace(TAG, "{ method = isMobileIndexSearchSwitchOn } 手机号后四位默认搜索开关失败");
        return false;
    }


    public static boolean hasPermission(PermissionStatus status) {
        // True for the statuses that deny the right: 3 (expired), 1 (needs purchase) and -1 (the
        // account lacks it); null or any other status, such as 2 (valid), gives false.
        return status != null && (status.getStatus() == 3 ||
                status.getStatus() == 1 ||
                status.getStatus() == -1);
    }

    public static boolean isVipDiscount(OrderDiscount orderDiscount) {
        // Null-safe form of the predicate used in hasVipDiscount: VIP mode plus an
        // AbstractCampaignDetail.
        return orderDiscount != null && orderDiscount.getDiscountMode() == DiscountMode.VIP && orderDiscount.getCampaignDetail() instanceof AbstractCampaignDetail;
    }

    /**
     * 支持的营销活动类型：订单折扣、订单多档满减、菜品折扣、菜品买赠
     */
    public static boolean isSupportedCampaign(AbstractCampaign campaign) {
        // Only these four campaign types are accepted; a null campaign gives false.
        return campaign != null && (campaign.getCampaignType() == CampaignType.ORDER_DISCOUNT.getValue() ||
                campaign.getCampaignType() == CampaignType.ORDER_MULTI_DISCOUNT.getValue() ||
                campaign.getCampaignType() == CampaignType.GOODS_DISCOUNT.getValue() ||
                campaign.getCampaignType() == CampaignType.GOODS_BUY_SINGLE_FREE.getValue());
    }

    public static boolean isTabletMode() {
        // Looks the service up on every call and, unlike getAppName, neither caches it nor checks
        // it for null.
        return ServiceLocator.getService(IAppModeService.class).isPadMode();
    }
}
