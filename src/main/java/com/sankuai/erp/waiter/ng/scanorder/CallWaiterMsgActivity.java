/*
 * Turns a call-waiter message, passed to this activity as a JSON string extra, into the
 * call-waiter dialog for its table. onCreate parses the message, works out how long ago it was
 * sent, and schedules a DelayedNotifyTask on the main thread one second later. It then finishes at
 * once, so the activity shows no screen of its own. When the task runs it calls notifyCallWaiter,
 * which hands the table name and the formatted elapsed time to PushMessageHandler.
 */
package com.sankuai.erp.waiter.ng.scanorder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.LogUtils;
import com.sankuai.ng.waiter.ordertaking.bean.CallWaiterMessageBean;
import com.sankuai.erp.waiter.ng.tech.net.ws.PushMessageHandler;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.ng.commonutils.GsonUtils;
import com.meituan.android.time.ServerTimeUtils;

public class CallWaiterMsgActivity extends AppCompatActivity {
    /**
     * Read by every PatchProxy guard in this class. When a guard reports support, the dispatched
     * call replaces the normal body. Nothing in this class assigns the field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CallWaiterMsgActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "775c59dde73d64d17494981420e4418a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "775c59dde73d64d17494981420e4418a", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // The patched path returns before super.onCreate and finish, so the dispatched code takes
        // over both.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "3026bb0657fcdbcc75cb214dad017e52", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "3026bb0657fcdbcc75cb214dad017e52", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        String stringExtra = getIntent().getStringExtra("data");
        // A missing or empty extra skips parsing, but the activity still finishes below.
        if (!TextUtils.isEmpty(stringExtra)) {
            try {
                CallWaiterMessageBean callWaiterMessageBean = GsonUtils.fromJson(stringExtra, CallWaiterMessageBean.class);
                if (callWaiterMessageBean != null) {
                    // The elapsed time is measured against the server clock when the message is
                    // parsed, not when the task runs. For example, notifyTime 60000 and server
                    // time 240000 give 180000 ms, and the one-second wait is not added to it.
                    AppHelper.runOnMainThreadDelayed(new DelayedNotifyTask(callWaiterMessageBean, ServerTimeUtils.currentTimeMillis() - callWaiterMessageBean.getNotifyTime()), 1000L);
                }
            } catch (JsonSyntaxException e) {
                // Only JSON syntax errors are caught and logged. Any other exception from parsing
                // leaves onCreate before finish.
                LogUtils.logException(e);
            }
        }
        // Reached on every unpatched path, whether or not a task was scheduled.
        finish();
    }

    /**
     * Runs from DelayedNotifyTask.run on the main thread. The message must be non-null, because
     * its table name is read directly.
     */
    public static final void notifyCallWaiter(CallWaiterMessageBean callWaiterMessageBean, long elapsedMillis) {
        if (PatchProxy.isSupport(new Object[]{callWaiterMessageBean, new Long(elapsedMillis)}, null, changeQuickRedirect, true, "4e038b89be2550713158f19bfe9970e1", 4611686018427387904L, new Class[]{CallWaiterMessageBean.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callWaiterMessageBean, new Long(elapsedMillis)}, null, changeQuickRedirect, true, "4e038b89be2550713158f19bfe9970e1", new Class[]{CallWaiterMessageBean.class, Long.TYPE}, Void.TYPE);
        } else {
            // The fully qualified name is needed because that class has the same simple name as
            // this one.
            PushMessageHandler.showCallWaiterDialog(callWaiterMessageBean.getTableName(), com.sankuai.ng.waiter.ordertaking.message.CallWaiterMsgActivity.formatCallWaiterMinutes(elapsedMillis));
        }
    }
}
