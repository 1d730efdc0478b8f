/*
 * A stateless stream consumer that casts each element to BatchSelectGoodsItem and hands it to the
 * static CartOpsPresenter.selectServingItem; the shared INSTANCE can be reused.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import com.annimon.stream.function.Consumer;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;

class BatchItemDeleter implements Consumer {
   public static final BatchItemDeleter INSTANCE = new BatchItemDeleter();

   public BatchItemDeleter() {}

   @Override
   public void accept(Object item) {
      CartOpsPresenter.selectServingItem((BatchSelectGoodsItem)item);
   }
}
