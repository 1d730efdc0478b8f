/*
 * A stream consumer that fixes one ShoppingCartPresenter and one goods item at construction. For
 * each GoodsHandler in the stream it calls ShoppingCartPresenter.access$16500 with all three, so
 * every handler receives the same goods.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import com.annimon.stream.function.Consumer;
import com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.handler.GoodsHandler;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

class GoodsWaiterConsumer implements Consumer {
   private final ShoppingCartPresenter presenter;
   private final IGoods goods;

   public GoodsWaiterConsumer(ShoppingCartPresenter presenter, IGoods goods) {
      this.presenter = presenter;
      this.goods = goods;
   }

   @Override
   public void accept(Object handler) {
      ShoppingCartPresenter.access$16500(this.presenter, this.goods, (GoodsHandler)handler);
   }
}
