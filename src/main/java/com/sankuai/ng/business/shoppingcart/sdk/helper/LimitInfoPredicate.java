/*
 * Wraps OrderLimitationHelper.isSingleOrderLimit as a stream-library predicate over LimitInfo
 * elements.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.sankuai.rms.promotioncenter.calculatorv2.limit.bo.LimitInfo;

final class LimitInfoPredicate implements com.annimon.stream.function.az
{
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final LimitInfoPredicate INSTANCE = new LimitInfoPredicate();

    private LimitInfoPredicate()
    {
    }

    public static com.annimon.stream.function.az getInstance()
    {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value)
    {
        return OrderLimitationHelper.isSingleOrderLimit((LimitInfo) value);
    }
}
