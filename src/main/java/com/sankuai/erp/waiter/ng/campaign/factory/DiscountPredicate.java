/*
 * Matcher that treats an OrderDiscount in a collection as the same as the one given at
 * construction when both carry the same discount number. GoodsAdditionFactory passes it to
 * CollectionUtils2.anyMatch to test whether a related discount is still on the order.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;

/**
 * desc: 优惠谓词，用于判断优惠列表中是否存在指定优惠
 */
public final class DiscountPredicate implements CollectionUtils2.Matcher2 {
  public static ChangeQuickRedirect changeQuickRedirect;

  private final OrderDiscount discount;

  public DiscountPredicate(OrderDiscount orderDiscount) {
    discount = orderDiscount;
  }

  @Override
  public boolean compare(Object object) {
    if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "e61a9bfc0abc7754e40f92951dd70f55", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "e61a9bfc0abc7754e40f92951dd70f55", new Class[]{Object.class}, Boolean.TYPE);
    }
    // Each element must be an OrderDiscount, or the cast throws ClassCastException.
    return GoodsAdditionFactory.isSameDiscount2(discount, (OrderDiscount) object);
  }
}
