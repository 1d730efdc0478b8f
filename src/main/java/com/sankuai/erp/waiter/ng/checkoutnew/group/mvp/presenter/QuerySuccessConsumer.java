/*
 * Adapts onQuerySuccess to an RxJava Consumer for query results and carries the query start time.
 * Each emitted object is cast to GroupCouponInfo, so any other type fails with a
 * ClassCastException.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group.mvp.presenter;

import com.sankuai.ng.sdk.groupcoupon.bean.GroupCouponInfo;

public final class QuerySuccessConsumer implements io.reactivex.functions.Consumer {

    private final GroupCouponQueryPresenter presenter;
    private final long startTime;

    public QuerySuccessConsumer(GroupCouponQueryPresenter presenter, long startTime) {
        this.presenter = presenter;
        this.startTime = startTime;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.presenter.onQuerySuccess(this.startTime, (GroupCouponInfo) obj);
    }
}
