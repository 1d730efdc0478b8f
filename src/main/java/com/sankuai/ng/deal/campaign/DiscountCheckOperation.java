/*
 * 下单、退菜、改菜前预判当前订单上哪些优惠会失效（DealOperations.discount()）。
 * checkDisabledDiscounts：订单上已过了活动时间的营销、会员活动优惠；
 * checkGoodsRemove：按菜品（uuid）减去要退的份数（退完的去掉），由算价器按删菜更新订单优惠后与原订单比较；
 * checkGoodsUpdate：用改后的菜替换订单上的同一道菜，由算价器按改菜更新后比较，结果带上更新后的订单。
 * 订单上没有优惠时都没有失效的优惠。比较见 DiscountDiffHelper。
 */
package com.sankuai.ng.deal.campaign;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.deal.common.sdk.campaign.CampaignCalculateHelper;
import com.sankuai.ng.deal.common.sdk.campaign.DiscountDiffHelper;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountApplyResult;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountChangeParam;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountDisabledDetail;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.campaign.GoodsActionEnum;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public class DiscountCheckOperation {

    /**
     * The Callable runs only when the Observable is subscribed. It returns an empty list when
     * findOrder yields nothing. A discount is reported only when its campaign detail is an
     * AbstractCampaignDetail with a non-null rule that fails the time check; other discounts are
     * skipped.
     */
    public Observable<List<DiscountDisabledDetail>> checkDisabledDiscounts(final String orderId) {
        return Observable.fromCallable(new Callable<List<DiscountDisabledDetail>>() {
            @Override
            public List<DiscountDisabledDetail> call() {
                List<DiscountDisabledDetail> details = new ArrayList<>();
                Order order = findOrder(orderId);
                if (order == null) {
                    return details;
                }
                // Taken once, so every discount is checked against the same instant from
                // TimeManager.
                Date now = now();
                for (OrderDiscount discount : order.getDiscounts()) {
                    if (discount.getCampaignDetail() instanceof AbstractCampaignDetail) {
                        AbstractCampaign campaign = ((AbstractCampaignDetail) discount.getCampaignDetail()).getCampaignRule();
                        if (campaign != null && !campaign.isAvailableWhenCheckTime(now)) {
                            details.add(new DiscountDisabledDetail(discount.getDiscountTitle(), discount.getDiscountMode(),
                                    discount.getSubModeValue(), false, Collections.<String>emptyList(),
                                    Collections.<String>emptyList(), Collections.<String>emptyList()));
                        }
                    }
                }
                return details;
            }
        });
    }

    /**
     * goodsCounts is keyed by the value of OrderGoods.getNo(). Example: a goods with count 3 and
     * removeCount 1 keeps 2, while removeCount 3 or 5 drops the goods. Goods without a key stay
     * unchanged. The edits are made on the OrderTO from toTO, and order is the baseline for the
     * diff.
     */
    public Observable<List<DiscountDisabledDetail>> checkGoodsRemove(final String orderId, final Map<String, Integer> goodsCounts) {
        return Observable.fromCallable(new Callable<List<DiscountDisabledDetail>>() {
            @Override
            public List<DiscountDisabledDetail> call() {
                Order order = findOrder(orderId);
                if (order == null) {
                    return Collections.emptyList();
                }
                OrderTO orderTO = OrderConverter.getInstance().toTO(order);
                // An explicit iterator is needed so goods can be removed while looping without a
                // ConcurrentModificationException.
                Iterator<OrderGoods> iterator = orderTO.getOrder().getGoods().iterator();
                while (iterator.hasNext()) {
                    OrderGoods goods = iterator.next();
                    Integer removeCount = goodsCounts.get(goods.getNo());
                    if (removeCount == null) {
                        continue;
                    }
                    if (goods.getCount() <= removeCount) {
                        iterator.remove();
                    } else {
                        goods.setCount(goods.getCount() - removeCount);
                    }
                }
                // Discounts must be recalculated for the DELETE action before the diff, otherwise
                // the comparison would see the old discounts on the reduced goods.
                CampaignCalculateHelper.updateDiscounts(order, orderTO, GoodsActionEnum.DELETE);
                return DiscountDiffHelper.getDisabledDetails(order, OrderConverter.getInstance().from(orderTO));
            }
        });
    }

    /**
     * Unlike the other checks, this uses the order passed in rather than looking up
     * DealDataContext, and it does not match an order id. An order with no discounts gets a
     * default DiscountApplyResult without any recalculation.
     */
    public Observable<DiscountApplyResult> checkGoodsUpdate(final Order order, final List<IGoods> changedGoods) {
        return Observable.fromCallable(new Callable<DiscountApplyResult>() {
            @Override
            public DiscountApplyResult call() {
                if (CollectionUtils2.isEmpty(order.getDiscounts())) {
                    return new DiscountApplyResult();
                }
                // Changed goods are put into an Order rebuilt through toTO and from, so that order
                // can serve as the baseline for the diff.
                Order changedOrder = OrderConverter.getInstance().from(OrderConverter.getInstance().toTO(order));
                for (IGoods goods : changedGoods) {
                    // Putting by UUID replaces the goods with the same UUID, or adds a new entry
                    // if none exists.
                    changedOrder.getGoodsMap().put(goods.getUUID(), goods);
                }
                // Converted again because updateDiscounts operates on an OrderTO.
                OrderTO orderTO = OrderConverter.getInstance().toTO(changedOrder);
                CampaignCalculateHelper.updateDiscounts(order, orderTO, GoodsActionEnum.CHANGE);
                Order afterOrder = OrderConverter.getInstance().from(orderTO);
                // Once this point is reached, the result always reports success. Discounts lost
                // through the change come back as disabled details, next to the recalculated
                // OrderTO and Order.
                DiscountChangeParam changeParam = new DiscountChangeParam();
                changeParam.setCalOrder(orderTO);
                changeParam.setDiscountUseSuccess(true);
                changeParam.setDisabledDetails(DiscountDiffHelper.getDisabledDetails(order, afterOrder));
                return new DiscountApplyResult.Builder()
                        .setDiscountApplyResult(true)
                        .setDiscountChangeData(changeParam)
                        .setAfterLsOrder(orderTO)
                        .setAfterOrder(afterOrder)
                        .build();
            }
        });
    }

    /**
     * 当前订单（订单号相同、且带优惠）
     */
    private static Order findOrder(String orderId) {
        // Only the order currently held in DealDataContext is considered. A null id, a different
        // id or an empty discount list all give null, which callers turn into "nothing disabled".
        Order order = DealDataContext.getInstance().getOrder();
        if (order == null || orderId == null || !orderId.equals(order.getOrderId())
                || CollectionUtils2.isEmpty(order.getDiscounts())) {
            return null;
        }
        return order;
    }

    private static Date now() {
        return new Date(TimeManager.getInstance().currentTimeMillis());
    }
}
