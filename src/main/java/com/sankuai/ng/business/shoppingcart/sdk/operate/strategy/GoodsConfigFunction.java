/*
 * First step of RetreatOperate's config chain: it maps a ConfigSnapshot to its BusinessSetting. It
 * is a stateless singleton, so the one shared instance serves every call.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.config.sdk.business.ConfigSnapshot;

final class GoodsConfigFunction implements com.annimon.stream.function.q {
    private static final GoodsConfigFunction INSTANCE = new GoodsConfigFunction();

    private GoodsConfigFunction() {

    }

    public static com.annimon.stream.function.q getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object snapshot) {
        // The cast requires the input to be a ConfigSnapshot.
        return ((ConfigSnapshot) snapshot).getBusinessSetting();
    }
}
