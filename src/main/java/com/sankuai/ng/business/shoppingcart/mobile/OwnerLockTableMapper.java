/*
 * Reactive mapping step that fixes a service and a LockTableEnum at construction. For each
 * incoming Order it returns AbstractOrderCommonService.lockTableForOrder called with that service,
 * that enum value and the order. Both fields are final, so a given instance always applies the
 * same lock kind.
 */
package com.sankuai.ng.business.shoppingcart.mobile;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.table.common.LockTableEnum;

import io.reactivex.functions.Function;

class OwnerLockTableMapper implements Function {
    private final AbstractOrderCommonService service;
    private final LockTableEnum lockTableEnum;

    public OwnerLockTableMapper(AbstractOrderCommonService service, LockTableEnum lockTableEnum) {
        this.service = service;
        this.lockTableEnum = lockTableEnum;
    }

    @Override
    public Object apply(Object obj) {
        return AbstractOrderCommonService.lockTableForOrder(service, lockTableEnum, (Order) obj);
    }
}
