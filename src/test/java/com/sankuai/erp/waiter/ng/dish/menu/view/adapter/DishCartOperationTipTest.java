/*
 * 旧版点菜车弹窗的操作提示：弹窗显示时在视图上方提示一次，点提示的“知道了”后不再提示。
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.adapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sankuai.erp.base.service.utils.AppPreferences;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The shadow application records every popup window shown, so the tip can be fetched later without
 * holding a reference to it.
 */
@RunWith(RobolectricTestRunner.class)
public class DishCartOperationTipTest {

    /**
     * A minimal host dialog: a single TextView gives the tip both a dialog and a view to anchor
     * above. The class is public and static, as a fragment manager requires for re-creating
     * fragments.
     */
    public static class CartDialog extends DialogFragment {
        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setText("菜品");
            return view;
        }
    }

    @Test
    public void tipShowsAboveTheViewAndItsButtonStopsItForGood() {
        AppUtils.init(RuntimeEnvironment.application);
        // Forcing the flag to true makes the tip show whatever earlier runs stored. The last
        // assertion checks that the same key was flipped.
        AppPreferences.getPreferences().edit().putBoolean("sp_key_cart_oper_tip", true).apply();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CartDialog dialog = new CartDialog();
        // show only queues the transaction. Flushing it attaches the dialog so getView is
        // non-null, and idling the main looper runs any work the show posted.
        dialog.show(activity.getSupportFragmentManager(), "cart");
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();

        DishCartAdapter.showCartOperationTip(dialog, dialog.getView());

        // getLatestPopupWindow returns the most recently shown popup window in the application,
        // which here is the tip.
        PopupWindow tip = Shadows.shadowOf(RuntimeEnvironment.application).getLatestPopupWindow();
        assertNotNull(tip);
        assertTrue(tip.isShowing());
        // view_ok lives inside the tip's content view. One click must both dismiss the tip and
        // store the flag.
        tip.getContentView().findViewById(R.id.view_ok).performClick();
        assertFalse(tip.isShowing());
        // The default passed here is true, so this passes only if false was actually written, not
        // merely if the key were absent.
        assertFalse(AppPreferences.getPreferences().getBoolean("sp_key_cart_oper_tip", true));
    }
}
