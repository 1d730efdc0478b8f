/*
 * Opens from a call-waiter notification, reads the JSON extra under the key data, and shows a
 * dialog naming the table and how long ago the call was made. The activity finishes itself right
 * away in onCreate. The dialog is posted one second later on the main looper and attaches to
 * whichever activity ActivityUtils reports as current at that moment.
 */
package com.sankuai.ng.waiter.ordertaking.message;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.meituan.android.time.ServerClock;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.waiter.ordertaking.bean.CallWaiterMessageBean;

public class CallWaiterMsgActivity extends AppCompatActivity {

    /**
     * Milliseconds in one minute, the unit used by formatCallWaiterMinutes.
     */
    public static final long NM = 60 * 1000;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String dataJson = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(dataJson)) {
            try {
                final CallWaiterMessageBean bean = JsonUtils.fromJson(dataJson, CallWaiterMessageBean.class);
                if (bean != null) {
                    // dTime is computed once here, before the one-second delay, and the dialog
                    // text is built from this stored value.
                    final long dTime = ServerClock.currentTimeMillis() - bean.getNotifyTime();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showCallWaiterDialog(bean.getTableName(), formatCallWaiterMinutes(dTime));
                        }
                    }, 1000);
                }
            } catch (JsonSyntaxException e) {
                Logger2.error(e);
            }

        }
        // Reached both after a successful parse and after a JSON syntax error, so this activity
        // does not stay on screen.
        finish();
    }

    public static String formatCallWaiterMinutes(long duration) {
        // Spans of at most 60000 ms, including zero or negative ones, give 刚刚; longer spans are
        // truncated to whole minutes, so 150000 ms gives 2分钟前.
        if (duration <= NM) {
            return "刚刚";
        } else {
            return String.valueOf((int) (duration / NM)) + "分钟前";
        }
    }

    public void showCallWaiterDialog(String tableName, String msg) {
        Activity activity = ActivityUtils.getCurrentActivity();
        // With no current activity, the dialog is dropped and only an error is logged.
        if (activity == null) {
            Logger2.error("CallWaiterMsgActivity", "弹窗的上下文为空，无法弹窗");
            return;
        }

        CommonDialog dialog = new CommonDialog(activity);
        dialog.setButtonMode(2);
        dialog.setHeaderText(tableName);
        dialog.setTitle(ResourceUtils.getString(R.string.nw_common_call_waiter,msg));
        dialog.setConfirmText(R.string.nw_common_i_know);
        dialog.show();
    }

}
