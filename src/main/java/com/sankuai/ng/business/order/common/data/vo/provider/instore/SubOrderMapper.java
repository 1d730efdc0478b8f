/*
 * Adapts OrderListVOProvider.buildSubOrderVO into a stream mapping function. It captures the
 * provider, the parent row and the order detail once, so each SubOrder maps to a child row linked
 * to that same parent. Because the function is raw, each value is cast to SubOrder.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.vo.common.OrderListVO;
import com.sankuai.ng.deal.data.sdk.bean.order.SubOrder;

final class SubOrderMapper implements Function {

  private final OrderListVOProvider provider;

  private final OrderListVO listVO;
  private final OrderInStoreDetail detail;

  private SubOrderMapper(OrderListVOProvider provider, OrderListVO listVO, OrderInStoreDetail detail) {
    this.provider = provider;
    this.listVO = listVO;
    this.detail = detail;
  }

  public static Function create(OrderListVOProvider provider, OrderListVO listVO, OrderInStoreDetail detail) {
    return new SubOrderMapper(provider, listVO, detail);
  }

  @Override
  public Object apply(Object value) {
    return provider.buildSubOrderVO((SubOrder) value, listVO, detail);
  }
}
