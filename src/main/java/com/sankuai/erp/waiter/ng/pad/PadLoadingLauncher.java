/*
 * Opens the pad loading page through PadIntents and passes the launch type along as an extra. When
 * the caller is an Activity and the type is not the initial launch, the page is started for a
 * result with request code 2, so the caller's onActivityResult can receive the outcome. In every
 * other case it is started plainly.
 */
package com.sankuai.erp.waiter.ng.pad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PadLoadingLauncher {
    public static ChangeQuickRedirect changeRedirect;

    public PadLoadingLauncher() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "d0fa0efc05ef1a4d46467bf7690ed4b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "d0fa0efc05ef1a4d46467bf7690ed4b3", new Class[0], Void.TYPE);
        }
    }

    public static void launchLoading(Context context, String launchType) {
        if (PatchProxy.isSupport(new Object[]{context, launchType}, null, changeRedirect, true, "1163f5b377d30d9c8b2f484df69aae43", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, launchType}, null, changeRedirect, true, "1163f5b377d30d9c8b2f484df69aae43", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        Intent intent = PadIntents.buildIntentFromPath("/pad/loading");
        // Only an Activity context can receive a result and start an activity inside its own task.
        boolean isOuterCall = (context instanceof Activity);
        if (!isOuterCall) {
            // A non-Activity context, such as the application, needs FLAG_ACTIVITY_NEW_TASK, or
            // startActivity throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("intent_launch_type", launchType);
        // Example: "launch_type_initial" from an Activity takes the plain startActivity branch,
        // and any other type from an Activity uses request code 2. From a non-Activity context,
        // every type starts plainly.
        if (!TextUtils.equals("launch_type_initial", launchType) && isOuterCall) {
            ActivityCompat.startActivityForResult((Activity) context, intent, 2, null);
        } else {
            context.startActivity(intent);
        }
    }

}
