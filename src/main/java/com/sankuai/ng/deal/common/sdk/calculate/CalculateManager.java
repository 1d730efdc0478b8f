/*
 * 本机算订单：按需先更新订单上的整单满减活动，再按需由订单算价器（sjst CalculateManager）按现在的时间算出订单各项金额，
 * 带回算好的 OrderTO；calculate(Order) 算一张点餐订单（不更新优惠），算好的订单头（各项金额）写回这张订单，
 * 菜品原价合计与优惠后的菜品合计为订单金额与应收各减去服务费（fillGoodsTotals，本地服务给的订单存为当前订单时也用它）。
 */
package com.sankuai.ng.deal.common.sdk.calculate;

import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.deal.data.sdk.bean.order.CalculateResult;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateParam;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;

import java.util.Date;

public final class CalculateManager {

    /**
     * Created eagerly and holds no fields, so concurrent callers share no state in this class.
     */
    private static final CalculateManager INSTANCE = new CalculateManager();

    private CalculateManager() {
    }

    public static CalculateManager getInstance() {
        return INSTANCE;
    }

    /**
     * The full-discount update runs before pricing so that the amounts reflect the refreshed
     * campaign. Both calculators work on orderTO.getOrder(), and the result wraps that same
     * orderTO. With both flags false, orderTO is only wrapped.
     */
    public CalculateResult calculate(OrderTO orderTO, boolean updateFullDiscount, boolean calculateAmount) {
        if (updateFullDiscount) {
            DiscountCalculator.getInstance().updateOrderFullDiscount(orderTO.getOrder());
        }
        if (calculateAmount) {
            OrderCalculateParam param = new OrderCalculateParam();
            param.setOrder(orderTO.getOrder());
            // The check time comes from TimeManager rather than the system clock, so time-limited
            // pricing follows the managed time.
            param.setCheckTime(new Date(TimeManager.getInstance().currentTimeMillis()));
            com.sankuai.sjst.rms.order.calculator.CalculateManager.calculate(param);
        }
        return new CalculateResult(orderTO);
    }

    /**
     * Converts the order to a TO and prices it without touching discounts. Only the base is
     * written back; every other part of the order stays as it was.
     */
    public CalculateResult calculate(Order order) {
        CalculateResult result = calculate(OrderConverter.getInstance().toTO(order), false, true);
        OrderBase base = (OrderBase) OrderConverter.orderBaseConverter().from(result.getCalOrder().getOrder().getBase());
        // Must run after the conversion and before setBase, so the header stored on the order
        // already carries the derived goods totals.
        fillGoodsTotals(base);
        order.setBase(base);
        return result;
    }

    /** 订单头上的菜品原价合计与优惠后的菜品合计：订单金额与应收各减去服务费 */
    public static void fillGoodsTotals(OrderBase base) {
        base.setGoodsAmount(base.getAmount() - base.getServiceFee());
        base.setGoodsActualTotalPrice(base.getReceivable() - base.getServiceFee());
    }
}
