/*
 * RxJava consumer created with the time the restore started. On the success value it calls
 * SpecialsLimitHelper.logRestoreCost, which logs the milliseconds elapsed since that start time.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import io.reactivex.functions.Consumer;

final class CostLogConsumer implements Consumer {
    private final long startTime;

    private CostLogConsumer(long startTime) {
        this.startTime = startTime;
    }

    public static Consumer create(long startTime) {
        return new CostLogConsumer(startTime);
    }

    @Override
    public void accept(Object obj) throws Exception {
        SpecialsLimitHelper.logRestoreCost(this.startTime, (Boolean) obj);
    }
}
