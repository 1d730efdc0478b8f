/*
 * Base for builders that take a dish bean and optional edits through chained setters, then produce
 * a CalculateResult2 from build. fromDish picks the subclass from the type of the bean's extra and
 * stores the bean; callers then chain setters and call build. The modified flag records whether
 * any edit setter ran, so subclasses can return the bean unchanged otherwise.
 */
package com.sankuai.erp.waiter.ng.calculate;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.Order;

/**
 * @Description: 订单计算器
 */
public abstract class OrderCalculator {
    protected Order order;
    /**
     * The dish to insert among the combo's children, separate from dishBean, the entry being
     * rebuilt.
     */
    protected OrderDishBean dish;
    /**
     * Requested unit count; zero or below keeps the existing count unless that count is not
     * positive.
     */
    protected int quantity;
    protected boolean replace;
    protected boolean clearAttrs;
    protected boolean clearChildren;
    protected OrderDishBean dishBean;
    /**
     * Negative means no override; SpuCalculator applies only values above -1.
     */
    protected long priceOverride = -1;
    protected boolean modified;

    public OrderCalculator() {

    }

    public OrderCalculator setDish(OrderDishBean dish) {
        modified = true;
        this.dish = dish;
        return this;
    }

    public OrderCalculator setOrder(Order order) {
        this.order = order;
        return this;
    }

    public OrderCalculator setQuantity(int quantity) {
        modified = true;
        this.quantity = quantity;
        return this;
    }

    /**
     * Does not set modified, so replace alone leaves build returning the bean unchanged.
     */
    public OrderCalculator setReplace(boolean replace) {
        this.replace = replace;
        return this;
    }

    public OrderCalculator setClearAttrs(boolean clearAttrs) {
        modified = true;
        this.clearAttrs = clearAttrs;
        return this;
    }

    public OrderCalculator setClearChildren(boolean clearChildren) {
        modified = true;
        this.clearChildren = clearChildren;
        return this;
    }

    public abstract CalculateResult2 build();

    /**
     * Yields a PlainCalculator with no dish bean, so its result carries a null bean and the order.
     */
    public static OrderCalculator fromOrder(Order order) {
        return new PlainCalculator().setOrder(order);
    }

    public static OrderCalculator fromDish(OrderDishBean dish) {
        OrderCalculator calculator;
        // Checked in this order; any other extra, including null, falls back to PlainCalculator.
        if (PosGoodsSpuV1TO.class.isInstance(dish.extra)) {
            calculator = new SpuCalculator();
        } else if (PosComboV1TO.class.isInstance(dish.extra)) {
            calculator = new ComboCalculator();
        } else {
            calculator = new PlainCalculator();
        }
        calculator.dishBean = dish;
        return calculator;
    }

}
