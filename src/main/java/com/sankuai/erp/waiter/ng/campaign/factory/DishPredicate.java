/*
 * Matcher that reports whether an OrderGoods element is the same dish as the OrderDishBean given
 * at construction, leaving the test itself to CampaignDiscountHandler.isSameDish. It plugs into
 * CollectionUtils2 helpers that take a Matcher2.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

/**
 * desc: 菜品谓词，用于判断菜品列表中是否存在指定菜品
 */
public final class DishPredicate implements CollectionUtils2.Matcher2 {
  public static ChangeQuickRedirect changeQuickRedirect;

  private final OrderDishBean dish;

  public DishPredicate(OrderDishBean dish) {
    this.dish = dish;
  }

  @Override
  public boolean compare(Object object) {
    if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "f85b5bc7d4012aeb8436661bb0e324fe", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "f85b5bc7d4012aeb8436661bb0e324fe", new Class[]{Object.class}, Boolean.TYPE);
    }
    // Every element checked must be an OrderGoods, otherwise the cast throws ClassCastException.
    return CampaignDiscountHandler.isSameDish(dish, (OrderGoods) object);
  }
}
