/*
 * Sizes and places a checkout dialog by screen type. When isLargeScreen holds, the dialog is a
 * fixed-width box centered on screen. Otherwise it spans the full display width and sits at the
 * bottom. Subclasses supply the tag that show passes to the FragmentManager.
 */
package com.sankuai.ng.checkout.mobile.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.AppTypeUtils;
import com.sankuai.ng.common.log.Logger2;

public abstract class BaseFullScreenDialogFragment extends BaseCheckoutDialogFragment {

	@Override
	protected int getDialogWidth() {
		return isLargeScreen() ?
				getResources().getDimensionPixelOffset(R.dimen.dp_400) :
				getResources().getDisplayMetrics().widthPixels;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		try {
			// The dialog or its window may not exist yet, so gravity is set only when both do. Any
			// failure is logged and not thrown, so the view still opens.
			if (getDialog() != null && getDialog().getWindow() != null) {
				if (isLargeScreen()) {
					getDialog().getWindow().getAttributes().gravity = Gravity.CENTER;

				} else {
					getDialog().getWindow().getAttributes().gravity = Gravity.BOTTOM;
				}

			}
		} catch (Exception e) {
			Logger2.printThrowable(e);
		}
	}

	@Override
	public void show(FragmentManager fm) {
		show(fm, getDialogTag());
	}

	public abstract String getDialogTag();

	// app type 2 shows the dialog centered with a fixed width
	public boolean isLargeScreen() {
		return AppTypeUtils.getAppType() == 2;
	}
}
