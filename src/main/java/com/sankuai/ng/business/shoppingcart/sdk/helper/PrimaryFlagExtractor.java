/*
 * Maps the print order config to its print-make-order flag. isPrimaryFlagSet uses it and defaults
 * to false when no config exists.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Function;
import com.sankuai.ng.config.sdk.business.PrintOrderConfig;

final class PrimaryFlagExtractor implements Function<PrintOrderConfig, Boolean> {
    private static final PrimaryFlagExtractor INSTANCE = new PrimaryFlagExtractor();

    private PrimaryFlagExtractor() {

    }

    public static Function<PrintOrderConfig, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean apply(PrintOrderConfig cfg) {
        return cfg.isPrintMakeOrder();
    }
}
