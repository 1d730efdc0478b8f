/*
 * Function applied to the dialog's Boolean result. It carries the order-kind flag, the parsed
 * check result and the order from checkLimit, and forwards them with the user's choice to
 * SpecialsLimitHelper.handleDialogResult. The Single it returns either passes the choice through
 * or restores prices first.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.discount.service.model.CheckAndRecordDiscountDetailResult;
import io.reactivex.functions.Function;

final class ContinueOrderMapper implements Function {
    private final Order order;
    private final boolean modifyScanQrCode;
    private final CheckAndRecordDiscountDetailResult result;

    private ContinueOrderMapper(boolean modifyScanQrCode, CheckAndRecordDiscountDetailResult result, Order order) {
        this.modifyScanQrCode = modifyScanQrCode;
        this.result = result;
        this.order = order;
    }

    public static Function create(boolean modifyScanQrCode, CheckAndRecordDiscountDetailResult result, Order order) {
        return new ContinueOrderMapper(modifyScanQrCode, result, order);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return SpecialsLimitHelper.handleDialogResult(this.modifyScanQrCode, this.result, this.order, (Boolean) obj);
    }
}
