/*
 * Collects a dish or an order, plus flags, through chained setters; calculate or build passes them
 * to a new OrderPriceCalculator and returns its result. dishToCalculate decides whether the
 * calculator sees the caller's dishBean as is, or the bean that cloneCompleted returns with
 * discounts, children or box children removed. The amount getters price dishBean exactly as set,
 * without the order or any of the flags.
 */
package com.sankuai.erp.waiter.ng.calculate;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;

import java.util.ArrayList;

/**
 * 订单计算器（OrderCalculator）构造出的菜品/订单，再按开关交给 OrderPriceCalculator 算价。
 * 有订单时算整单，否则算菜品；菜品的总价/原价同 OrderPriceCalculator 的 getDishTotal/getDishOriginalTotal。
 * 会员价与满减基数 OrderPriceCalculator 每次都算，enableMemberPrice/setReductionEnabled 打开的就是它们。
 */
public class CalculateResult2 {
    private OrderDishBean dishBean;
    private Order order;
    private boolean replace;
    /**
     * Defaults to true and is passed to the calculator's setNotifyCart.
     */
    private boolean notify = true;
    /**
     * This flag and the two below default to true; while all three stay true, the dish goes to the
     * calculator untouched.
     */
    private boolean calculateChildren = true;
    private boolean calculateBox = true;
    private boolean campaign = true;

    public CalculateResult2 setDishBean(OrderDishBean dishBean) {
        this.dishBean = dishBean;
        return this;
    }

    public CalculateResult2 setOrder(Order order) {
        this.order = order;
        return this;
    }

    public CalculateResult2 setReplace(boolean replace) {
        this.replace = replace;
        return this;
    }

    public CalculateResult2 setNotify(boolean notify) {
        this.notify = notify;
        return this;
    }

    /**
     * 算菜品时不带子菜（加料、套餐内菜品、餐盒）
     */
    public CalculateResult2 setClearChildren(boolean clearChildren) {
        // The inverse of setCalculateChildren; whichever of the two is called last wins.
        this.calculateChildren = !clearChildren;
        return this;
    }

    public CalculateResult2 setCalculateChildren(boolean calculateChildren) {
        this.calculateChildren = calculateChildren;
        return this;
    }

    public CalculateResult2 setCalculateBox(boolean calculateBox) {
        this.calculateBox = calculateBox;
        return this;
    }

    /**
     * 关闭时菜品不带已用的活动折扣
     */
    public CalculateResult2 enableCampaign(boolean campaign) {
        this.campaign = campaign;
        return this;
    }

    /**
     * The argument is ignored; the call only returns this for chaining, and the same holds for
     * setReductionEnabled.
     */
    public CalculateResult2 enableMemberPrice(boolean memberPrice) {
        return this;
    }

    public CalculateResult2 setReductionEnabled(boolean reduction) {
        return this;
    }

    /**
     * The same as calculate; each call runs a new calculation.
     */
    public OrderCalculateResult build() {
        return calculate();
    }

    /**
     * @return 非空
     */
    public OrderCalculateResult calculate() {
        // A new calculator is created on every call, so repeated calls recompute instead of
        // reusing an earlier result.
        return new OrderPriceCalculator().setOrder(order).setDish(dishToCalculate())
                .setReplace(replace).setNotifyCart(notify).calculate();
    }

    private OrderDishBean dishToCalculate() {
        // No clone is made when there is no dish or no flag asks for a change. Example: campaign
        // off alone gives a clone with applyDiscounts set to null and its children kept.
        if (dishBean == null || dishBean.dish == null || (calculateChildren && calculateBox && campaign)) {
            return dishBean;
        }
        OrderDishBean bean = dishBean.cloneCompleted();
        if (!campaign) {
            bean.applyDiscounts = null;
        }
        if (!calculateChildren) {
            // Dropping all children also drops the boxes, so calculateBox is not checked on this
            // branch.
            bean.children = null;
        } else if (!calculateBox && bean.children != null) {
            // The list is copied before removals, so the list that the clone may share with the
            // original is left unchanged.
            bean.children = new ArrayList<>(bean.children);
            // Walks backwards, so remove(i) does not shift the indexes still to be visited.
            for (int i = bean.children.size() - 1; i >= 0; i--) {
                OrderDishBean child = bean.children.get(i);
                // Boxes are recognized by a dish type equal to GoodsTypeEnum.BOX's type; children
                // without a dish are kept.
                if (child.dish != null && child.dish.type == GoodsTypeEnum.BOX.getType()) {
                    bean.children.remove(i);
                }
            }
        }
        return bean;
    }

    /**
     * 活动后的菜品总价（含子菜）
     */
    public long getFinalAmount() {
        // Prices dishBean as given; the children, box and campaign flags and the order do not
        // apply here.
        return new OrderPriceCalculator().setDish(dishBean).getDishTotal();
    }

    public long getTotalPrice() {
        return getFinalAmount();
    }

    public long getAmount() {
        return getFinalAmount();
    }

    /**
     * 菜品原价总价（含子菜）
     */
    public long getOriginAmount() {
        return new OrderPriceCalculator().setDish(dishBean).getDishOriginalTotal();
    }

    public long getOriginPrice() {
        return getOriginAmount();
    }

    /**
     * 算价时要滤掉的折扣：STORAGE 状态的折扣
     */
    public static boolean matchDiscount(OrderDiscount discount) {
        // Delegates to OrderPriceCalculator, so this check and the calculator's pricing use the
        // same rule.
        return OrderPriceCalculator.isStorageDiscount(discount);
    }
}
