/*
 * Maps the print order config to its print-guest-order flag. isSecondaryFlagSet uses it and
 * returns false when no config is available.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Function;
import com.sankuai.ng.config.sdk.business.PrintOrderConfig;

final class SecondaryFlagExtractor implements Function<PrintOrderConfig, Boolean> {
    private static final SecondaryFlagExtractor INSTANCE = new SecondaryFlagExtractor();

    private SecondaryFlagExtractor() {

    }

    public static Function<PrintOrderConfig, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean apply(PrintOrderConfig cfg) {
        return cfg.isPrintGuestOrder();
    }
}
