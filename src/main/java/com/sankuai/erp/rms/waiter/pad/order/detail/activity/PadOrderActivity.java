/*
 * Opens the order detail screen for one table: launch puts the TableInfo into the intent, onCreate
 * reads it back and hosts a PadOrderDetailFragment in view_center. The screen closes at once when
 * checkLoginState returns true or no table info arrives. Afterwards refreshOrder forwards to the
 * fragment, and getOrderId answers from the table info.
 */
package com.sankuai.erp.rms.waiter.pad.order.detail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.activity.BasePadOrderActivity;
import com.sankuai.erp.rms.waiter.pad.order.detail.fragment.PadOrderDetailFragment;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.config.ConfigLoader;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;

/**
 * 订单详情主页面
 *
 */
public class PadOrderActivity extends BasePadOrderActivity {
    /**
     * 日志标签.
     */
    private static final String TAG = "PadOrderActivity";

    private static final String MSG_NOTIFY_WAITER = "";

    /**
     * 订单详情展示页面的主要内容fragment
     */
    private PadOrderDetailFragment orderDetailFragment;

    private TableInfo tableInfo;

    /**
     * 跳转订单详情页面.
     */
    public static void launch(Context activity, TableInfo tableInfo) {
        // The table info travels as a Parcelable extra under the same key onCreate reads back.
        Intent intent = new Intent(activity, PadOrderActivity.class);
        intent.putExtra("TRANS_TABLE_OPEN_TO_DETAIL", tableInfo);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When checkLoginState returns true, the activity finishes before reading extras or adding
        // the fragment.
        if (ConfigLoader.checkLoginState()) {
            finish();
            return;
        }

        tableInfo = getIntent().getParcelableExtra("TRANS_TABLE_OPEN_TO_DETAIL");

        LoganLogger.info(TAG, "tableInfo: " + (tableInfo != null ? tableInfo.toString() : "null"));

        // Without table info there is no order to show, so the screen closes instead of hosting an
        // empty fragment.
        if (tableInfo == null) {
            finish();
            return;
        }

        this.launchOrderPage();

        //上报页面信息
        AnalyticsUtils.reportPageEvent(this.getPageInfoKey(), "", null);
    }

    private void launchOrderPage() {
        orderDetailFragment = PadOrderDetailFragment.newInstance(tableInfo);
        // commitNow runs the transaction synchronously, so the fragment is attached before the
        // page event is reported.
        getSupportFragmentManager().beginTransaction().replace(R.id.view_center, orderDetailFragment).commitNow();
    }

    /**
     * Back presses are consumed without calling super, so the back key never closes this screen.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    public void refreshOrder() {
        // Does nothing until launchOrderPage has created the fragment.
        if (orderDetailFragment != null) {
            orderDetailFragment.refresh();
        }
    }

    @Override
    public String getOrderId() {
        // Null when no table info was delivered.
        if (tableInfo == null) {
            return null;
        }

        return tableInfo.getOrderId();
    }

    @Override
    public void onOrderChanged(boolean isuploadFail, int resId) {
        super.onOrderChanged(isuploadFail, resId);
    }

    @Override
    protected String getWarningContentById(boolean uploadFailWarning, int resId) {
        String content = ResourceUtils.getString(resId);
        if (!uploadFailWarning && !TextUtils.isEmpty(content) && content.contains(MSG_NOTIFY_WAITER)) {
            return content.replace(MSG_NOTIFY_WAITER, "");
        }
        return content;
    }
}
