/*
 * Default validation hooks that show a string-resource toast after account or phone validation
 * succeeds or fails, plus a helper that tags an Intent with a behavior code. The hooks ignore the
 * user and throwable they receive.
 */
package com.meituan.epassport.plugins.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.utils.ResourceUtils;
import com.meituan.epassport.utils.ToastUtils;
import com.sankuai.erp.rms.waiter.pad.R;

public class ValidateCallback {

    public void onAccountValidated(FragmentActivity activity, User user) {
        ToastUtils.show(activity, ResourceUtils.getString(R.string.epassport_account_validate_success));
    }

    public void onAccountValidateFailed(FragmentActivity activity, Throwable throwable) {
        ToastUtils.show(activity, ResourceUtils.getString(R.string.epassport_account_validate_failed));
    }

    public void onPhoneValidated(FragmentActivity activity, User user) {
        ToastUtils.show(activity, ResourceUtils.getString(R.string.epassport_phone_validate_success));
    }

    public void onPhoneValidateFailed(FragmentActivity activity, Throwable throwable) {
        ToastUtils.show(activity, ResourceUtils.getString(R.string.epassport_phone_validate_failure));
    }

    /**
     * puts the behavior code into the intent extras under the key "Behavior".
     *
     * @param originIntent
     * @param behaviorCode
     */
    public void putBehaviorExtra(Intent originIntent, int behaviorCode) {
        // A fresh Bundle holding only the "Behavior" int is merged into the intent's existing
        // extras by putExtras. Other extras stay, but an earlier "Behavior" value is replaced:
        // calling with 3 and then with 5 leaves Behavior set to 5.
        Bundle bundle = new Bundle();
        bundle.putInt("Behavior", behaviorCode);
        originIntent.putExtras(bundle);
    }
}
