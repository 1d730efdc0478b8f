/*
 * Adapts ItemListAdapter's untyped row-click callback to CouponAdapter.onItemClick, which
 * CouponAdapter installs on itself in its constructor.
 */
package com.sankuai.erp.waiter.ng.member.activity.coupon;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.adapter.ItemListAdapter;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CertifyCouponVO;

public final class CouponItemClickForwarder implements ItemListAdapter.OnItemClickListener {
    public static ChangeQuickRedirect redirect;
    /**
     * This is the adapter that created the forwarder, so clicks return to the same instance whose
     * selection they change.
     */
    private final CouponAdapter adapter;

    public CouponItemClickForwarder(CouponAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
	// If PatchProxy takes this call, the click never reaches the adapter.
	if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(position), item}, this, redirect, false, "5e5a9683d2de4faaffd900863f89d296", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Object.class}, void.class)) {
		PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(position), item}, this, redirect, false, "5e5a9683d2de4faaffd900863f89d296", new Class[]{View.class, Integer.TYPE, Object.class}, void.class);
		return;
	}
        // The item is cast to CertifyCouponVO, so a row holding any other type would throw
        // ClassCastException here.
        this.adapter.onItemClick(view, position, (CertifyCouponVO) item);
    }
}
