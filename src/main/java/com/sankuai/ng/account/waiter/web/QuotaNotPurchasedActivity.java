/*
 * Web page variant whose back action logs out with type 5 through the service locator instead of
 * closing the page, but only when it was started with isBackToLoginPage set. Both show overloads
 * check the URL and context the same way, and the two-argument one leaves the flag false.
 */
package com.sankuai.ng.account.waiter.web;

import android.content.Context;
import android.content.Intent;

import com.sankuai.erp.hid.util.StringUtils2;
import com.sankuai.ng.account.common.interfaces.IAccountLogoutModule;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;

public class QuotaNotPurchasedActivity extends NormalH5Activity {
    private static final String TAG = "NormalH5Activity";

    @Override
    public void onBackPressed() {
        // The flag is read in NormalH5Activity.initView. If it is set but no logout module is
        // registered, pressing back does nothing at all.
        if(isBackToLoginPage){
            IAccountLogoutModule iAccountLogoutModule = ServiceLocator.getService(IAccountLogoutModule.class);
            if (iAccountLogoutModule != null) {
                iAccountLogoutModule.logoutWithType(5);
            }
        }else{
            super.onBackPressed();
        }
    }

    public static void show(String url, Context context) {
        if (StringUtils2.isEmpty(url) || context == null) {
            Logger2.warn(TAG, "跳转入参错误");
            return;
        }
        Intent i = new Intent(context, QuotaNotPurchasedActivity.class);
        i.putExtra(INTENT_URL, url);
        context.startActivity(i);
    }
    public static void show(String url, Context context,boolean isBackToLoginPage) {
        if (StringUtils2.isEmpty(url) || context == null) {
            Logger2.warn(TAG, "跳转入参错误");
            return;
        }
        Intent i = new Intent(context, QuotaNotPurchasedActivity.class);
        i.putExtra(INTENT_URL, url);
        i.putExtra(IS_BACK_LOGIN_PAGE,isBackToLoginPage);
        context.startActivity(i);
    }
}
