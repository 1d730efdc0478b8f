/*
 * Adapts onQueryError to an RxJava error Consumer and carries the query start time so the
 * presenter can log elapsed time. Each received object is cast to Throwable.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group.mvp.presenter;

public final class QueryErrorConsumer implements io.reactivex.functions.Consumer {

    private final GroupCouponQueryPresenter presenter;
    private final long startTime;

    public QueryErrorConsumer(GroupCouponQueryPresenter presenter, long startTime) {
        this.presenter = presenter;
        this.startTime = startTime;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.presenter.onQueryError(this.startTime, (Throwable) obj);
    }
}
