/*
 * Forwards any view click to RefundsAddDishDialog.onViewClicked, so one handler in the dialog can
 * serve every view this listener is set on.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefundsAddDishClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final RefundsAddDishDialog target;

    public RefundsAddDishClickListener(RefundsAddDishDialog target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // An installed patch for this method takes over the click, and the dialog method is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "fa4692b93c5330f4e2090b4e4c83a953", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "fa4692b93c5330f4e2090b4e4c83a953", new Class[]{View.class}, Void.TYPE);
            return;
        }
        target.onViewClicked(view);
    }
}
