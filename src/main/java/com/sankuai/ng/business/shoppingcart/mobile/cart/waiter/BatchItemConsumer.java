/*
 * A stateless stream consumer that casts each element to BatchSelectGoodsItem and passes it to the
 * static CartOpsPresenter.access$15500; INSTANCE can serve every stream.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import com.annimon.stream.function.Consumer;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;

class BatchItemConsumer implements Consumer {
   public static final BatchItemConsumer INSTANCE = new BatchItemConsumer();

   public BatchItemConsumer() {}

   @Override
   public void accept(Object item) {
      CartOpsPresenter.access$15500((BatchSelectGoodsItem)item);
   }
}
