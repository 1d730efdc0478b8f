/*
 * Stateless singleton reader that fetches the configFlag value from the business configuration in
 * DataServiceFacade each time read is called. ConfigUtil.isConfigFlagOn passes it to
 * ReaderCallback.readOrDefault along with a default.
 */
package com.sankuai.ng.business.shoppingcart.utils;

import com.sankuai.ng.commonutils.ReaderCallback;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;

final class ConfigFlagSupplier implements ReaderCallback.Reader {
    private static final ConfigFlagSupplier INSTANCE = new ConfigFlagSupplier();

    private ConfigFlagSupplier() {
    }

    public static ReaderCallback.Reader getInstance() {
        return INSTANCE;
    }

    @Override
    public Object read() {
        // This chain makes no null checks of its own.
        return DataServiceFacade.getInstance().getBusinessConfig().getConfigFlag().getValue();
    }
}
