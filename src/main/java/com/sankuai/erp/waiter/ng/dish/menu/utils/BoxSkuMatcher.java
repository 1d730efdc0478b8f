/*
 * Matches the SKUs of a goods SPU against one fixed order dish. compare is true when the
 * candidate's id equals the dish's skuId and the SKU has a positive boxId. getBoxInfo passes it to
 * findFirst over goodsSkuList to choose the SKU whose box settings apply.
 */
package com.sankuai.erp.waiter.ng.dish.menu.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;

public final class BoxSkuMatcher implements CollectionUtils2.Matcher2 {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * This is the dish that every candidate SKU is compared with. Its dish field must be non-null
     * whenever compare runs.
     */
    private final OrderDishBean bean;

    public BoxSkuMatcher(OrderDishBean bean) {
        this.bean = bean;
    }

    @Override
    public boolean compare(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, patchRedirect, false, "ef284d385c4e72777ceeaa013f85d81e", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{object}, this, patchRedirect, false, "ef284d385c4e72777ceeaa013f85d81e", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // Each element must be a PosGoodsSkuV1TO, or the cast throws.
        return DishBoxUtils.isBoxSkuForDish(bean, (PosGoodsSkuV1TO) object);
    }
}
