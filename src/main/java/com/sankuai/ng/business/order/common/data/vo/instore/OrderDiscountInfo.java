/*
 * Turns order discounts into display rows, either one per discount or one per merged group.
 * populateFrom copies a single OrderDiscount and, for coupon campaigns, also the template id and a
 * discount rate. aggregateDiscounts has DealConfigProvider split the discounts into grouped maps
 * and single-goods lists, and adds goods info to one of those lists. combineDiscountGroups then
 * merges each map group into one row and concatenates four segments, each sorted newest first.
 * Small helpers answer member-price and custom-type questions from discountMode and subModeValue.
 */
package com.sankuai.ng.business.order.common.data.vo.instore;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.util.DealConfigProvider;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDiscountInfo {
    public long createdTime;
    public DiscountMode discountMode;
    /**
     * Read against MemberDiscountType when discountMode is VIP, and against CustomType when it is
     * CUSTOM.
     */
    public int subModeValue;
    public long discountAmount;
    public String discountTitle;
    public String reason;
    public String couponTemplateId;
    public String discountRate;

    public OrderDiscountInfo populateFrom(OrderDiscount orderDiscount) {
        this.discountTitle = orderDiscount.getDiscountTitle();
        // orderDiscount and its getDetail() must both be non-null, since nothing here guards them.
        this.discountMode = DiscountMode.valueOf(orderDiscount.getDetail().getDiscountMode());
        this.subModeValue = orderDiscount.getSubModeValue();
        this.discountAmount = orderDiscount.getDiscountAmount();
        this.reason = orderDiscount.getReason();
        this.createdTime = orderDiscount.getCreatedTime();
        // The coupon fields are left untouched unless the campaign detail is a CouponDetail, so on
        // a fresh instance they stay null.
        this.populateCouponInfo(orderDiscount);
        return this;
    }

    private void populateCouponInfo(OrderDiscount orderDiscount) {
        if (orderDiscount.getCampaignDetail() != null && orderDiscount.getCampaignDetail() instanceof CouponDetail) {
            CouponDetail couponDetail = (CouponDetail) orderDiscount.getCampaignDetail();
            if (couponDetail.getCouponInfo() != null) {
                this.couponTemplateId = String.valueOf(couponDetail.getCouponInfo().getTemplateId());
                if (couponDetail.getCouponInfo().getDiscountCouponRule() != null) {
                    // The rule's discount value is divided by ten, with 0.0 passed to parseDouble
                    // as the fallback. For example, 85 becomes "8.5".
                    double rate = NumberUtils.parseDouble(String.valueOf(couponDetail.getCouponInfo().getDiscountCouponRule().discount), 0.0) / 10.0;
                    this.discountRate = String.valueOf(rate);
                }
            }
        }
    }

    public String getCouponTemplateId() {
        return this.couponTemplateId;
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    public boolean isMemberPriceDiscount() {
        return this.discountMode == DiscountMode.VIP && this.subModeValue == MemberDiscountType.MEMBER_PRICE.getValue();
    }

    public String getCustomTypeTitle() {
        // Discounts that are not CUSTOM get the empty string instead of a title.
        return this.discountMode == DiscountMode.CUSTOM ? CustomType.valueOf(this.subModeValue).getTitle() : "";
    }

    public static List<OrderDiscountInfo> aggregateDiscounts(List<OrderDiscount> orderDiscounts, List<IGoods> goodsList) {
        // Null or empty input returns Collections.emptyList(), which callers cannot add to.
        if (CollectionUtils2.isEmpty(orderDiscounts)) {
            return Collections.emptyList();
        }
        HashMap<Long, List<OrderDiscount>> isPieceOrderDiscountMap = new HashMap<>();
        HashMap<Long, List<OrderDiscount>> notPieceOrderDiscountMap = new HashMap<>();
        List<OrderDiscount> isPieceSingGoodDiscoutList = new ArrayList();
        List<OrderDiscount> notPieceSingGoodDiscoutList = new ArrayList();
        // The two maps and two lists start empty and are handed to groupDiscounts to fill, so they
        // must be created before this call.
        DealConfigProvider.groupDiscounts(orderDiscounts, isPieceOrderDiscountMap, notPieceOrderDiscountMap,
                isPieceSingGoodDiscoutList, notPieceSingGoodDiscoutList);
        // Only the not-piece single-goods list is paired with goodsList; the piece single-goods
        // list goes on as grouped.
        List<OrderDiscount> notPieceSingGoodDiscoutWithInfoList = DealConfigProvider.attachGoodsInfo(
                notPieceSingGoodDiscoutList, goodsList);
        return combineDiscountGroups(isPieceOrderDiscountMap, notPieceOrderDiscountMap,
                isPieceSingGoodDiscoutList, notPieceSingGoodDiscoutWithInfoList);
    }

    private static List<OrderDiscountInfo> combineDiscountGroups(Map<Long, List<OrderDiscount>> isPieceOrderDiscountMap,
                                                          Map<Long, List<OrderDiscount>> notPieceOrderDiscountMap,
                                                          List<OrderDiscount> isPieceSingGoodDiscoutList,
                                                          List<OrderDiscount> notPieceSingGoodDiscoutList) {
        // 1. 先转为OrderDiscountInfo
        // 2. 按照创建时间降序排列
        Stream<OrderDiscountInfo> goodsGroupOrigin = Stream.of(isPieceOrderDiscountMap)
                .map((Map.Entry<Long, List<OrderDiscount>> entry) -> {
                    // Each map entry becomes one merged row. HashMap iteration order does not
                    // matter, because the rows are sorted by createdTime right after.
                    List<OrderDiscount> discounts = entry.getValue();
                    return mergeDiscountGroup(discounts);
                })
                .filter((OrderDiscountInfo orderDiscountInfo) -> orderDiscountInfo != null)// 过滤掉null值
                .sorted((OrderDiscountInfo left, OrderDiscountInfo right) -> (int) (right.getCreatedTime() - left.getCreatedTime()));

        Stream<OrderDiscountInfo> pieceGoodsGroupOrigin = Stream.of(notPieceOrderDiscountMap)
                .map((Map.Entry<Long, List<OrderDiscount>> entry) -> {
                    List<OrderDiscount> discounts = entry.getValue();
                    return mergeDiscountGroup(discounts);
                })
                .filter((OrderDiscountInfo orderDiscountInfo) -> orderDiscountInfo != null)// 过滤掉null值
                .sorted((OrderDiscountInfo left, OrderDiscountInfo right) -> (int) (right.getCreatedTime() - left.getCreatedTime()));
        // 1. 先转为OrderDiscountInfo
        // 2. 按照创建时间降序排列
        // 组合
        return Stream.concat(goodsGroupOrigin,
                Stream.concat(pieceGoodsGroupOrigin,
                        Stream.concat(
                                Stream.of(isPieceSingGoodDiscoutList).map((OrderDiscount orderDiscount) -> new OrderDiscountInfo().populateFrom(orderDiscount))
                                        .sorted((OrderDiscountInfo left, OrderDiscountInfo right) -> (int) (right.getCreatedTime() - left.getCreatedTime())),
                                Stream.of(notPieceSingGoodDiscoutList).map((OrderDiscount orderDiscount) -> new OrderDiscountInfo().populateFrom(orderDiscount))
                                        .sorted((OrderDiscountInfo left, OrderDiscountInfo right) -> (int) (right.getCreatedTime() - left.getCreatedTime()))
                        )
                )
        ).collect(Collectors.<OrderDiscountInfo>toList());
    }

    private static OrderDiscountInfo mergeDiscountGroup(List<OrderDiscount> discounts) {
        if (CollectionUtils2.isEmpty(discounts)) {
            return null;
        }
        // The first discount supplies the title, mode, reason and createdTime for the whole group,
        // so it must be non-null, and the group's row sorts by its time.
        OrderDiscountInfo orderDiscountInfo = new OrderDiscountInfo().populateFrom(discounts.get(0));
        // Only the amount is summed across the group, and null entries are skipped. For example,
        // 300 and 200 give 500.
        orderDiscountInfo.discountAmount = Stream.of(discounts).filter((OrderDiscount orderDiscount) ->
                orderDiscount != null).mapToLong((OrderDiscount orderDiscount) ->
                orderDiscount.getDiscountAmount()).sum();
        return orderDiscountInfo;
    }

}
