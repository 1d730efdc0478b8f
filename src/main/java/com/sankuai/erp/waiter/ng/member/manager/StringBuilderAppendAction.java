/*
 * Serves as the OnSubscribe of an Observable: each subscription calls
 * MemberPayRepository.showCancelFailDialog on the stored repository, passing the stored
 * StringBuilder and the new subscriber.
 */
package com.sankuai.erp.waiter.ng.member.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * OnSubscribe passing the StringBuilder and the subscriber to MemberPayRepository.
 */
public final class StringBuilderAppendAction implements rx.Observable.OnSubscribe {

    private final MemberPayRepository manager;
    /**
     * Held by reference, so text appended by others before a subscription is what
     * showCancelFailDialog receives.
     */
    private final StringBuilder builder;


    public StringBuilderAppendAction(MemberPayRepository manager, StringBuilder builder) {
        super();
        this.manager = manager;
        this.builder = builder;
    }

    @Override
    public void call(Object subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "0e6bd0a0c5108c1b2de2909531132e66", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "0e6bd0a0c5108c1b2de2909531132e66", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Input that is not an rx.Subscriber fails the cast before the dialog method runs.
            this.manager.showCancelFailDialog(this.builder, (rx.Subscriber) subscriber);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
