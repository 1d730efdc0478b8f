/*
 * Keeps one process-wide working copy of the current deal order next to an unchanged baseline
 * copy, so member-benefit screens can edit the working order and then ask what changed. init()
 * takes both copies from DealOperations' current order through an OrderTO round trip and adds one
 * to a shared reference count. clear() removes one, and only the last clear() drops the orders and
 * card info. Coupon selection and split-goods checks always compare the working order (order) with
 * the baseline (originOrder).
 */
package com.sankuai.ng.business.mobile.member.pay.bean;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.mobile.member.base.utils.MemberCheckUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.vo.CertifyCouponVO;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.List;
import java.util.Map;

public class MemberBenefitCacheCenter {
    /**
     * Working order that callers may change or replace through setOrder.
     */
    private Order order;
    /**
     * Baseline order taken in init() and never reassigned except by clear(), so the comparison
     * methods below always measure against the order as it was on entry.
     */
    private Order originOrder;
    private CompleteCardInfoDTO completeCardInfo;

    /**
     * Counts init() calls not yet matched by clear(), so nested users of the singleton share one
     * cached state. For example, two init() calls then one clear() leave the count at 1 and keep
     * the orders.
     */
    private static int sReferenceCount = 0;

    private static final MemberBenefitCacheCenter INSTANCE = new MemberBenefitCacheCenter();

    public static MemberBenefitCacheCenter ins() {
        return INSTANCE;
    }

    /**
     * Both copies come from the same OrderTO, converted twice, so order and originOrder start with
     * equal content. Calling init() again replaces both copies with the current deal order, while
     * the count still grows.
     */
    public void init() {
        sReferenceCount++;
        //深拷贝
        OrderTO orderTO = OrderConverter.getInstance().to(DealOperations.getInstance().getOrder());
        order = OrderConverter.getInstance().from(orderTO);
        originOrder = OrderConverter.getInstance().from(orderTO);
    }

    /**
     * 深拷贝order
     */
    public Order deepCopyOrder() {
        return deepCopyOrder(order);
    }

    /**
     * Copies any order by converting it to an OrderTO and back, the same route init() uses.
     */
    public Order deepCopyOrder(Order o) {
        OrderTO orderTO = OrderConverter.getInstance().to(o);
        return OrderConverter.getInstance().from(orderTO);
    }

    public CompleteCardInfoDTO getCompleteCardInfo() {
        return completeCardInfo;
    }

    public void setCompleteCardInfo(CompleteCardInfoDTO completeCardInfo) {
        this.completeCardInfo = completeCardInfo;
    }

    /**
     * Coupons present in the working order but absent from the baseline, found by list difference
     * and relying on CertifyCouponVO equality. If the baseline holds A and B and the working order
     * holds B and C, the result is [C].
     */
    public List<CertifyCouponVO> getSelectCoupons() {
        List<CertifyCouponVO> newCoupons = MemberCheckUtils.convertCertifyCoupons(this.order, false);
        List<CertifyCouponVO> oldCoupons = MemberCheckUtils.convertCertifyCoupons(this.originOrder, false);
        newCoupons.removeAll(oldCoupons);
        return newCoupons;
    }

    /**
     * Mirror of getSelectCoupons. With the same example (baseline A, B; working B, C) the result
     * is [A], the coupons dropped since init().
     */
    public List<CertifyCouponVO> getUnSelectCoupons() {
        List<CertifyCouponVO> newCoupons = MemberCheckUtils.convertCertifyCoupons(this.order, false);
        List<CertifyCouponVO> oldCoupons = MemberCheckUtils.convertCertifyCoupons(this.originOrder, false);
        oldCoupons.removeAll(newCoupons);
        return oldCoupons;
    }

    /**
     * Detects a goods line whose count shrank relative to the baseline, tested per goods-map key.
     * Returns false when either order is missing or the baseline has no goods.
     */
    public boolean hasOrderSplitGoods() {
        if (order == null || originOrder == null || CollectionUtils2.isEmpty(originOrder.getGoodsMap())) {
            return false;
        }
        return Stream.ofNullable(order.getGoodsMap()).filter(new Predicate<Map.Entry<String, IGoods>>() {
            @Override
            public boolean test(Map.Entry<String, IGoods> stringIGoodsEntry) {
                // A key found only in the working order yields null here and is not counted. For
                // example, baseline g1 count 3 and working g1 count 2 makes the predicate true.
                IGoods og = originOrder.getGoodsMap().get(stringIGoodsEntry.getKey());
                return og != null && og.getCount() > stringIGoodsEntry.getValue().getCount();
            }
        }).findFirst().isPresent();
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order o) {
        order = o;
    }

    /**
     * Clears fields only once the count falls to zero or below. Unmatched extra calls keep
     * lowering the count.
     */
    public void clear() {
        sReferenceCount--;
        if (sReferenceCount <= 0) {
            completeCardInfo = null;
            order = null;
            originOrder = null;
        }
    }
}
