/*
 * Builds the more-actions menu for one goods by resolving a fixed list of rules for the current
 * context and passing the results, with the order, to OptionProvider. The shopping cart and order
 * detail contexts each have their own rule set. Both resolve every rule through a function object
 * bound to the same order, goods and state.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.annimon.stream.function.Predicate;
import com.annimon.stream.p;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.List;

public class MoreActionBuilder {

    public List<MoreActionItem> buildActions(Order order, IGoods goods, State state) {

        OptionProvider provider = OptionProvider.getInstance();

        // Each rule's resolve returns one action or null. The results go through the chain and
        // then, with the order, to OptionProvider.applyOptions, whose list is returned.
        if (State.Context.SHOPPING_CART == state.getContext()) {
            return provider.applyOptions(p.a(new GoodsOptionRule[]{

                    // 套餐阶段
                    new PackStageActionRule(),

                    // 规格
                    new EditOption(),

                    // 备注
                    new CommentOption(),

                    // 临时菜
                    new TempGoodsActionRule(),

                    new LaterFoodOption(), // 稍后上菜

                    new MultiStageOption(), // 多份阶段

                    // 赠送
                    new PresentActionRule(),

                    // 菜品折扣
                    new DiscountOption(),

                    // 删除菜品
                    new DeleteGoodsOption(),

                    new StageGoodsOption(), // 查看阶段

                    new WeightOption(), // 重量

                    new TimePriceOption(), // 时价

                    new ExchangeDiscountOption() // 换购折扣
            }).b(new CartOptionFunction(order, goods, state))

                    .a(az.a.a()).i(), order);
        } else if (State.Context.ORDER_DETAIL == state.getContext()) {
            // Order detail uses its own rules, such as urge, strike and transfer, and resolves
            // them through DetailOptionFunction.
            return provider.applyOptions(p.a(new GoodsOptionRule[]{

                    new PendingServeOption(), // 催菜

                    new DiscountCheckOption(),

                    new SideGoodsOption(),

                    new CancelActionRule(),

                    // 点过的加叫菜
                    new ServingOption(),

                    // 赠送
                    new PresentActionRule(),

                    // 菜品折扣
                    new DiscountOption(),

                    // 套餐阶段
                    new PackStageActionRule(),

                    new TimePriceOption(), // 时价

                    new WeightOption(), // 重量

                    new StageGoodsOption() // 查看阶段
            }).b(new DetailOptionFunction(order, goods, state))
                    .a(az.a.a()).i(), order);
        }


        // Any other context gets null, not an empty list, so callers must check for null.
        return null;
    }

    /**
     * resolveCart and resolveDetail both return the rule's own result unchanged, so the two
     * contexts differ only in which rules they list.
     */
    static MoreActionItem resolveCart(Order order, IGoods goods, State state, GoodsOptionRule rule) {
        return rule.resolve(order, goods, state);
    }

    static MoreActionItem resolveDetail(Order order, IGoods goods, State state, GoodsOptionRule rule) {
        return rule.resolve(order, goods, state);
    }
}
