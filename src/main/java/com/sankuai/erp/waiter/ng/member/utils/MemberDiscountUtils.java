/*
 * Reads and edits an Order's pays and discounts lists to detect member payments and discounts,
 * strip VIP discounts, and build refund items for stored-value pays and coupons. getValidPays is
 * the shared payment filter: it keeps normal-type pays in PAID status whose tradeNo is not held by
 * a cancelled or refunding refund-type pay, and hasMemberPayOrCoupon and getCrmStorePayBackItems
 * build on it. Discount checks match on mode (VIP or COUPON) and, for VIP, also on type. The
 * remove methods change order.discounts in place through its own iterator, and coupon refund items
 * are made one per discount by CouponConverter.
 */
package com.sankuai.erp.waiter.ng.member.utils;

import android.text.TextUtils;

import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CertifyCouponVO;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.vo.DiscountCertifyCouponVO;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.JsonUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.CouponBackItem;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 类 {@link MemberDiscountUtils } 是 会员性质的优惠和支付的工具类
 */
public class MemberDiscountUtils {

    /**
     * 普通支付
     */
    private static final int PAY_TYPE_NORMAL = 1;
    /**
     * 退款
     */
    private static final int PAY_TYPE_REFUND = 3;

    /**
     * 检查订单是否拥有会员性质的支付或优惠
     *
     * @param order 订单信息
     * @return 拥有会员性质的支付或优惠返回true，否则false
     */
    public static boolean hasMemberPayOrCoupon(Order order) {
        // This guard must come first, because getValidPays reads order.pays without a null check.
        if (order == null) {
            return false;
        }
        // 1. 判断是有效的会员支付
        for (final OrderPay pay : getValidPays(order)) {
            // On top of the type and PAID filtering inside getValidPays, a pay counts here only if
            // its status is literally 1.
            if (pay.type != PAY_TYPE_NORMAL || pay.status != 1) {
                continue;
            }
            // A stored-value or points payment counts as a member payment, and the first one found
            // returns true without looking at discounts.
            if (pay.payType == PayTypeEnum.CRM_STORE_PAY.getTypeId()
                    || pay.payType == PayTypeEnum.CRM_POINT_PAY.getTypeId()) {
                return true;
            }
        }
        // 2. 判断是否存在优惠券
        List<OrderDiscount> discounts = order.discounts;
        // Reaching here means no member payment was found, so an order without discounts has
        // nothing member-related.
        if (CollectionUtils2.isEmpty(discounts)) {
            return false;
        }
        for (final OrderDiscount discount : discounts) {
            // Any discount in COUPON mode qualifies; its type is not checked.
            if (discount.mode == DiscountMode.COUPON.getValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否 是会员真价卡
     *
     * @param completeCardInfoDTO 解析结果
     * @return 是 或者 否
     */
    public static boolean isVipPriceCard(CompleteCardInfoDTO completeCardInfoDTO) {
        // Only a getVipPrice() result of exactly 1 gives true; a null DTO or a null right is
        // treated as not a vip price card.
        if (completeCardInfoDTO == null || completeCardInfoDTO.right == null) {
            return false;
        }
        return completeCardInfoDTO.right.getVipPrice() == 1;
    }

    /**
     * 判断订单中是否拥有会员折扣
     *
     * @param order 所属订单
     * @return true：拥有，false：不拥有
     */
    public static boolean hasVipDiscount(Order order) {
        if (order == null) {
            return false;
        }
        List<OrderDiscount> vipDiscounts = order.discounts;
        if (CollectionUtils2.isEmpty(vipDiscounts)) {
            return false;
        }
        // Every VIP-mode discount counts, whatever its type; compare hasVipDiscountOfTypeDiscount,
        // which also requires type DISCOUNT.
        for (OrderDiscount orderDiscount : vipDiscounts) {
            if (orderDiscount.mode == DiscountMode.VIP.getValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断订单信息中是否拥有打折会员优惠
     *
     * @param order 所属订单
     * @return 拥有：true，不拥有：false
     */
    public static boolean hasVipDiscountOfTypeDiscount(Order order) {
        if (order == null) {
            return false;
        }
        List<OrderDiscount> vipDiscounts = order.discounts;
        if (CollectionUtils2.isEmpty(vipDiscounts)) {
            return false;
        }
        for (OrderDiscount orderDiscount : vipDiscounts) {
            // Both conditions must hold: a VIP discount of any other type, such as MEMBER_PRICE,
            // does not count.
            if (orderDiscount.mode == DiscountMode.VIP.getValue() && orderDiscount.type == MemberDiscountType.DISCOUNT.getValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 移除订单中所有的会员优惠
     *
     * @param order 所属订单
     */
    public static void removeVipDiscounts(Order order) {
        if (order == null) {
            return;
        }
        List<OrderDiscount> vipDiscounts = order.discounts;
        if (CollectionUtils2.isEmpty(vipDiscounts)) {
            return;
        }

        // Removing through the iterator lets the list shrink during the loop without a
        // ConcurrentModificationException. The order's own list is changed, so it must support
        // remove.
        Iterator<OrderDiscount> orderDiscountIterator = vipDiscounts.iterator();
        while (orderDiscountIterator.hasNext()) {
            final OrderDiscount orderDiscount = orderDiscountIterator.next();
            if (orderDiscount.mode == DiscountMode.VIP.getValue()) {
                orderDiscountIterator.remove();
            }
        }
    }

    /**
     * 移除订单中 打折会员优惠
     *
     * @param order 所属订单
     */
    public static void removeVipDiscountOfTypeDiscount(Order order) {
        if (order == null) {
            return;
        }
        List<OrderDiscount> vipDiscounts = order.discounts;
        if (CollectionUtils2.isEmpty(vipDiscounts)) {
            return;
        }

        // Only VIP discounts of type DISCOUNT are dropped; VIP discounts of other types stay in
        // the order.
        Iterator<OrderDiscount> orderDiscountIterator = vipDiscounts.iterator();
        while (orderDiscountIterator.hasNext()) {
            final OrderDiscount orderDiscount = orderDiscountIterator.next();
            if (orderDiscount.mode == DiscountMode.VIP.getValue() && orderDiscount.type == MemberDiscountType.DISCOUNT.getValue()) {
                orderDiscountIterator.remove();
            }
        }
    }

    /**
     * 根据订单信息判断其优惠类型是否为会员价 方式优惠
     *
     * @param order 所属订单
     * @return true：会员价方式优惠，false：非会员价方式优惠
     */
    public static boolean isMemberPriceDiscountType(Order order) {
        // The answer comes from the JSON text in the order base's extra field, not from the
        // discounts list, so it can differ from what getMemberPriceDiscounts finds.
        if (order == null || order.getBase() == null || TextUtils.isEmpty(order.getBase().getExtra())) {
            return false;
        }
        Map<String, Object> itemDiscountTypeMap = GsonUtil.json2Map(order.getBase().getExtra(), Object.class);
        Object objDiscountType = itemDiscountTypeMap.get("memberDiscountType");
        // Comparing text forms lets a stored string and a stored integer with the same value both
        // match. A missing key becomes "null" and gives false.
        return String.valueOf(MemberDiscountType.MEMBER_PRICE.getValue()).equals(objDiscountType + "");
    }

    /**
     * 移除订单中 会员价方式为会员价的折扣
     *
     * @param order 所属订单
     */
    public static void removeMemberPriceDiscounts(Order order) {
        if (order == null) {
            return;
        }
        List<OrderDiscount> discounts = order.discounts;
        if (CollectionUtils2.isEmpty(discounts)) {
            return;
        }

        // Same in-place iterator removal as removeVipDiscounts, limited to VIP discounts of type
        // MEMBER_PRICE.
        Iterator<OrderDiscount> iterator = discounts.iterator();
        while (iterator.hasNext()) {
            final OrderDiscount discount = iterator.next();
            if (discount.mode == DiscountMode.VIP.getValue() && discount.type == MemberDiscountType.MEMBER_PRICE.getValue()) {
                iterator.remove();
            }
        }
    }

    /**
     * 获取订单中会员价方式的所有会员优惠
     *
     * @param order 所属订单
     * @return 会员价方式的所有会员优惠
     */
    public static List<OrderDiscount> getMemberPriceDiscounts(Order order) {
        // Every path returns a new list that the caller may change freely, but the OrderDiscount
        // objects in it are the ones held by the order.
        if (order == null) {
            return CollectionUtils2.newArrayList();
        }

        List<OrderDiscount> discounts = order.discounts;
        if (CollectionUtils2.isEmpty(discounts)) {
            return CollectionUtils2.newArrayList();
        }
        List<OrderDiscount> memberPriceDiscounts = new ArrayList<>();
        for (final OrderDiscount discount : discounts) {
            if (discount.mode == DiscountMode.VIP.getValue() && discount.type == MemberDiscountType.MEMBER_PRICE.getValue()) {
                memberPriceDiscounts.add(discount);
            }
        }
        return memberPriceDiscounts;
    }

    /**
     * 从订单中获取储值余额支付的退款信息
     *
     * @param order 订单信息
     * @return 退款信息
     */
    public static List<VipPayBackItem> getCrmStorePayBackItems(Order order) {
        // Builds one refund item per valid, literally status-1 stored-value pay, using the same
        // filtering as hasMemberPayOrCoupon; points pays are not included.
        if (order == null) {
            return new ArrayList<>();
        }
        List<VipPayBackItem> payBackItems = new ArrayList<>();
        for (final OrderPay pay : getValidPays(order)) {
            if (pay.type != PAY_TYPE_NORMAL || pay.status != 1) {
                continue;
            }
            if (pay.payType == PayTypeEnum.CRM_STORE_PAY.getTypeId()) {
                VipPayBackItem backItem = new VipPayBackItem();
                // String.valueOf turns a null tradeNo into the text "null".
                backItem.payId = String.valueOf(pay.tradeNo);
                backItem.reason = "";
                payBackItems.add(backItem);
            }
        }
        return payBackItems;
    }

    /**
     * 获取有效的订单支付信息，
     * 有效的订单支付是指：
     * 1. 子订单状态为：OrderPayStatusEnum.PAID，
     * 2. 支付类型：普通支付，
     * 3. 该支付没有存在已取消或退款中的记录，
     * 也就是未被撤销或退款的支付信息
     *
     * @param order 订单信息（不能为空）
     * @return 订单支付信息
     */
    public static List<OrderPay> getValidPays(Order order) {
        // order must not be null, or this line throws a NullPointerException; every caller in this
        // class checks for null first.
        List<OrderPay> pays = order.pays;

        List<OrderPay> validPays = new ArrayList<>();
        if (pays == null || pays.isEmpty()) {
            return validPays;
        }

        // The excluded trade numbers are collected once per call, before the loop that checks each
        // pay.
        Set<String> invalidTradeNos = getCancelledOrRefundingTradeNos(order);

        for (final OrderPay pay : pays) {
            if (pay.type != PAY_TYPE_NORMAL) {
                continue;
            }
            if (pay.status != OrderPayStatusEnum.PAID.getStatus()) {
                continue;
            }
            // Example: a normal PAID pay with tradeNo T1 and a refund-type pay T1 in REFUNDING
            // gives no valid pay. If that refund pay is in any other status, for instance
            // finished, T1 stays valid.
            if (invalidTradeNos.contains(pay.tradeNo)) {
                continue;
            }
            validPays.add(pay);
        }
        return validPays;
    }

    /**
     * 获取已取消或者退款中的支付记录
     *
     * @param order 订单信息
     * @return 已取消或者退款中的trade no
     */
    private static Set<String> getCancelledOrRefundingTradeNos(Order order) {
        // Only refund-type pays in CANCEL or REFUNDING status add their tradeNo; pays of every
        // other type or status are ignored.
        Set<String> invalidTradeNos = new HashSet<>();
        if (order == null) {
            return invalidTradeNos;
        }
        List<OrderPay> pays = order.pays;
        if (CollectionUtils2.isEmpty(pays)) {
            return invalidTradeNos;
        }
        for (final OrderPay pay : pays) {
            if (pay.type != PAY_TYPE_REFUND) {
                continue;
            }
            if (pay.status == OrderPayStatusEnum.CANCEL.getStatus() || pay.status == OrderPayStatusEnum.REFUNDING.getStatus()) {
                invalidTradeNos.add(pay.tradeNo);
                continue;
            }
        }
        return invalidTradeNos;
    }

    /**
     * 从订单获取所有的优惠券退款信息
     *
     * @param order 订单信息
     * @return 优惠券退款信息
     */
    public static List<CouponBackItem> getCouponBackItems(Order order) {
        if (order == null) {
            return new ArrayList<>();
        }
        List<CouponBackItem> backItems = new ArrayList<>();
        // Every COUPON-mode discount becomes one back item, in list order, whether or not it was
        // certified; getCertifiedCouponBackItems narrows this.
        List<OrderDiscount> couponDiscounts = getCouponDiscounts(order);
        for (final OrderDiscount discount : couponDiscounts) {
            CouponBackItem backItem = CouponConverter.toCouponBackItem(discount);
            backItems.add(backItem);
        }
        return backItems;
    }

    /**
     * 获取订单核销的优惠券
     *
     * @param order               订单信息
     * @param paidCouponVOSInTime 已核销的优惠券信息
     * @return 优惠券退款信息
     */
    public static List<CouponBackItem> getCertifiedCouponBackItems(Order order, List<CertifyCouponVO> paidCouponVOSInTime) {
        // With no certified coupons nothing can match, so the method returns early before touching
        // the discounts.
        if (order == null || CollectionUtils2.isEmpty(paidCouponVOSInTime)) {
            return new ArrayList<>();
        }
        // 筛选出核销的优惠券
        Set<Long> certifiedCouponIds = new HashSet<>();
        for (CertifyCouponVO vo : paidCouponVOSInTime) {
            // Duplicate coupon ids collapse into one entry, and lookups in the loop below take
            // constant time.
            certifiedCouponIds.add(vo.couponId);
        }

        List<CouponBackItem> backItems = new ArrayList<>();
        List<OrderDiscount> discounts = order.discounts;
        if (CollectionUtils2.isEmpty(discounts)) {
            return backItems;
        }

        for (OrderDiscount discount : discounts) {
            if (discount.mode != DiscountMode.COUPON.getValue()) {
                continue;
            }
            // A coupon discount whose detail JSON yields null or has no couponInfo is skipped, so
            // it produces no back item.
            DiscountCertifyCouponVO certifyCouponVO = JsonUtils.fromJson(discount.detail, DiscountCertifyCouponVO.class);
            if (certifyCouponVO == null || certifyCouponVO.couponInfo == null) {
                continue;
            }
            //不在核销列表中的优惠券跳过
            if (!certifiedCouponIds.contains(certifyCouponVO.couponInfo.couponId)) {
                continue;
            }
            // Example: certified ids {101} and coupon discounts with ids 101 and 102 give one back
            // item, for 101.
            backItems.add(CouponConverter.toCouponBackItem(discount));
        }
        return backItems;
    }

    /**
     * 获取订单中的所有优惠券
     *
     * @param order 所属订单
     * @return 获取订单中的所有优惠券
     */
    public static List<OrderDiscount> getCouponDiscounts(Order order) {
        if (order == null) {
            return new ArrayList<>();
        }
        List<OrderDiscount> couponDiscounts = new ArrayList<>();
        List<OrderDiscount> orderDiscounts = order.discounts;
        if (CollectionUtils2.isEmpty(orderDiscounts)) {
            return couponDiscounts;
        }
        for (final OrderDiscount discount : orderDiscounts) {
            // Discounts are kept in their original order and are not copied.
            if (discount.mode == DiscountMode.COUPON.getValue()) {
                couponDiscounts.add(discount);
            }
        }
        return couponDiscounts;
    }

    public MemberDiscountUtils() {
    }
}
