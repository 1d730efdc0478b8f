/*
 * A page that shows the order-confirm fragment in its centre container. On create, it finishes at
 * once when ConfigLoader.checkLoginState returns true. Otherwise it attaches the fragment and
 * reports a page event. The order id is read from the table info held by the shared DishCart
 * instance, and refreshing the order leads to the table screen.
 */
package com.sankuai.erp.rms.waiter.pad.order.confirm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.activity.BasePadOrderActivity;
import com.sankuai.erp.rms.waiter.pad.order.confirm.fragment.PadOrderConfirmFragment;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.config.ConfigLoader;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;

/**
 * Pad点菜埋单页面
 */
public class PadOrderConfirmActivity extends BasePadOrderActivity {
    private static final String KEY_ORDER_ID = "key_order_id";
    private PadOrderConfirmFragment orderConfirmFragment;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, PadOrderConfirmActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ConfigLoader.checkLoginState()) {
            finish();
            // Returning here skips attaching the fragment and reporting the page event on an
            // activity that is already finishing.
            return;
        }
        launchFragment();
        AnalyticsUtils.reportPageEvent(getPageInfoKey(), "c_eco_k2gpbtyo", null);
    }

    private void launchFragment() {
        orderConfirmFragment = PadOrderConfirmFragment.newInstance();
        // replace removes any fragment already in view_center. commitNow attaches the new one
        // synchronously, so it exists before onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.view_center, orderConfirmFragment).commitNow();
    }

    @Override
    public void refreshOrder() {
        jumpToTable();
    }

    @Override
    public String getOrderId() {
        final TableInfo tableInfo = DishCart.getInstance().getTableInfo();
        // Gives an empty string rather than null when the cart has no table info.
        return tableInfo != null ? tableInfo.getOrderId() : "";
    }

    @Override
    public void onOrderChanged(boolean available, int count) {
        super.onOrderChanged(available, count);
    }
}
