/*
 * Forwards clicks on a second view to a separate MemberDetailActivity handler, passing the clicked
 * view.
 */
package com.sankuai.erp.waiter.ng.member.activity.detail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SecondaryClickForwarder implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    private final MemberDetailActivity activity;

    public SecondaryClickForwarder(MemberDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
	// When PatchProxy takes the call, the activity handler is skipped for this click.
	if (PatchProxy.isSupport(new Object[]{view}, this, redirect, false, "e02e63cd1e68326da0e8acfaefc154b0", 4611686018427387904L, new Class[]{View.class}, void.class)) {
		PatchProxy.accessDispatch(new Object[]{view}, this, redirect, false, "e02e63cd1e68326da0e8acfaefc154b0", new Class[]{View.class}, void.class);
		return;
	}
        // The handler differs from PrimaryClickForwarder's, so each forwarder must be set on its
        // intended view.
        this.activity._lambda$onCreate$569$MemberDetailActivity(view);
    }
}
