/*
 * Stateless singleton reader that fetches the box-charge config value from DataServiceFacade's
 * business configuration on every read. ConfigUtil.isBoxChargeByOrder supplies the default.
 */
package com.sankuai.ng.business.shoppingcart.utils;

import com.sankuai.ng.commonutils.ReaderCallback;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;

final class BoxChargeTypeSupplier implements ReaderCallback.Reader {
    private static final BoxChargeTypeSupplier INSTANCE = new BoxChargeTypeSupplier();

    private BoxChargeTypeSupplier() {
    }

    public static ReaderCallback.Reader getInstance() {
        return INSTANCE;
    }

    @Override
    public Object read() {
        // The value comes back as an Object; ConfigUtil.isBoxChargeByOrder treats it as a
        // BoxChargeType.
        return DataServiceFacade.getInstance().getBusinessConfig().getBoxChargeConfig().getValue();
    }
}
