/*
 * Forwards clicks on one view to a MemberDetailActivity handler, passing the clicked view.
 */
package com.sankuai.erp.waiter.ng.member.activity.detail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PrimaryClickForwarder implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    private final MemberDetailActivity activity;

    public PrimaryClickForwarder(MemberDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
	// When PatchProxy takes the call, the activity handler does not run for this click.
	if (PatchProxy.isSupport(new Object[]{view}, this, redirect, false, "8d0a884d7d841e9829689efebd5a8b3c", 4611686018427387904L, new Class[]{View.class}, void.class)) {
		PatchProxy.accessDispatch(new Object[]{view}, this, redirect, false, "8d0a884d7d841e9829689efebd5a8b3c", new Class[]{View.class}, void.class);
		return;
	}
        // The activity receives the same View that was clicked, so one handler can check which
        // view fired.
        this.activity._lambda$onCreate$568$MemberDetailActivity(view);
    }
}
