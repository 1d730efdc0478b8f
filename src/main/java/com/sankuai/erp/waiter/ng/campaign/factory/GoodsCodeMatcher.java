/*
 * Tests OrderGoods items against a goods code set at construction, passing each check to
 * CampaignDiscountHandler.isSameGoodsNo.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

/**
 * 商品编号匹配
 *
 */
public final class GoodsCodeMatcher implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String code;

    public GoodsCodeMatcher(String code) {
        this.code = code;
    }

    @Override
    public boolean compare(Object item) {
        // When isSupport is true, the value from accessDispatch is returned and the goods check
        // never runs.
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "210a381f11119cbb745ba902eb12ff6b",
                4611686018427387904L, new Class[]{Object.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false,
                    "210a381f11119cbb745ba902eb12ff6b", new Class[]{Object.class}, boolean.class);
        }
        // The code goes first and the cast goods second; a wrong item type throws
        // ClassCastException, while null passes the cast.
        return CampaignDiscountHandler.isSameGoodsNo(code, (OrderGoods) item);
    }
}
