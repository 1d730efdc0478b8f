/*
 * Installs multidex support before any other application code runs, then offers two fixed sets of
 * activity class names. attachBaseContext picks either the support library's MultiDex or
 * BoostMultiDex from the API level and the device manufacturer, and both act on the base context
 * passed in. Each of the two @Keep methods builds and returns a new HashSet of fully qualified
 * activity names, and the second set holds every name in the first plus many more. The static
 * manufacturer list is the only state shared between calls.
 */
package com.sankuai.meituan.hydra;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Keep;
import android.support.multidex.MultiDex;

import com.bytedance.boost_multidex.BoostMultiDex;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * attachBaseContext is the earliest callback an Application receives, so code here that runs
 * before the install below must only touch classes that are already loadable from the primary dex
 * file.
 */
public class MTHydraApplication extends Application {

    /**
     * Checked with List.contains, which compares against Build.MANUFACTURER by exact,
     * case-sensitive equality, so a device reporting "alps" in lower case would not match and
     * would take the MultiDex path. Arrays.asList gives a fixed-size list, so entries can only be
     * changed here in the source.
     */
    private static final List<String> legacyMultiDexManufacturers = Arrays.asList("ALPS");

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Old API levels and listed manufacturers fall back to BoostMultiDex
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && !legacyMultiDexManufacturers.contains(Build.MANUFACTURER)) {
            // Reached for API 20 and above when the manufacturer is not listed, for example API 23
            // from any manufacturer other than ALPS. API 19 on any device, or API 23 on a device
            // reporting exactly "ALPS", goes to the else branch. From API 21 the platform runtime
            // loads all dex files of the APK itself, so the support library's install has little
            // left to patch.
            MultiDex.install(base);
        } else {
            // This is the only branch that uses BoostMultiDex, and it gets the same base context.
            // Moving a device from one branch to the other therefore needs only a change to the
            // condition or to legacyMultiDexManufacturers.
            BoostMultiDex.install(base);
        }
    }


    @Keep
    protected Set<String> getMultiDexBypassActivityClassNameSet() {
        Set<String> targetActivities = new HashSet<>();
        // Entries must be exact binary class names, so a nested class would need the dollar-sign
        // form. Adding a name twice has no effect because the set keeps one copy.
        targetActivities.add("com.meituan.android.mrn.container.MRNBaseActivity");
        targetActivities.add("com.meituan.android.yoda.activity.YodaConfirmActivity");
        targetActivities.add("com.meituan.android.yoda.activity.YodaKNBActivity");
        targetActivities.add("com.meituan.epassport.base.login.EPassportLoginActivity");
        targetActivities.add("com.meituan.epassport.base.loginandsignup.EPassportLoginOrSignUpActivity");
        targetActivities.add("com.meituan.epassport.base.signup.EPassportSignUpActivity");
        targetActivities.add("com.meituan.epassport.manage.addaccount.EPassportAddAccountActivity");
        targetActivities.add("com.meituan.epassport.manage.bindphone.EPassportBindPhoneActivity");
        targetActivities.add("com.meituan.epassport.manage.customer.CustomerManagerActivity");
        targetActivities.add("com.meituan.epassport.manage.forgot.view.EPassportFindPasswordActivity");
        targetActivities.add("com.meituan.epassport.manage.loginbind.EPassportLoginBindPhoneActivity");
        targetActivities.add("com.meituan.epassport.manage.modifyaccount.EPassportModifyAccountActivity");
        targetActivities.add("com.meituan.epassport.manage.modifyname.EPassportModifyNameActivity");
        targetActivities.add("com.meituan.epassport.manage.modifypassword.EPassportModifyPasswordActivity");
        targetActivities.add("com.meituan.epassport.manage.modifypassword.forgot.EPassportModifyForgotPasswordActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.AuthActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.AuthListActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.AuthorizationActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.AuthorizationBackgroundActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.CommonWebViewActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.CountryCodeActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.DeviceManagementActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.DeviceTrustSuccessActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.IAMWarningActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.JTLoginActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.RenewalSsoActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.ResetPasswordActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.SmsCaptchaCodeActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.VerifyAccountAndPhoneActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.WebViewActivity");
        targetActivities.add("com.sankuai.erp.waiter.NgSplashActivity");
        targetActivities.add("com.sankuai.ng.account.waiter.connect.ConnectLocalServerActivity");
        targetActivities.add("com.sankuai.ng.account.waiter.forceoff.ForceOffDialog");
        targetActivities.add("com.sankuai.ng.account.waiter.web.NormalH5Activity");
        targetActivities.add("com.sankuai.ng.account.waiter.web.QuotaNotPurchasedActivity");
        targetActivities.add("com.sankuai.ng.business.common.mrn.container.proxy.UriProxyActivity");
        targetActivities.add("com.yanzhenjie.permission.PermissionActivity");
        // The listing order above carries no meaning, because a HashSet has no defined iteration
        // order.
        return targetActivities;
    }

    /**
     * Same contract as the method above, but it returns a larger set of 85 names. This set holds
     * all 37 entries of getMultiDexBypassActivityClassNameSet, plus app screens such as the pad
     * and mobile checkout, table, goods and settings activities. An activity meant for both sets
     * has to be added in both methods, or that superset relation breaks.
     */
    @Keep
    protected Set<String> getMultiDexBypassActivityClassNameSet4ART() {
        Set<String> targetActivities = new HashSet<>();
        // These entries are not grouped by package as in the first list, so checking whether a
        // name is already present means searching the whole method.
        targetActivities.add("com.sankuai.ng.checkout.mobile.pay.group.GroupCodeInputActivity");
        targetActivities.add("com.sankuai.ng.business.common.devtools.DeveloperActivity");
        targetActivities.add("com.meituan.robust.dev.RobustDevConfigActivity");
        targetActivities.add("com.meituan.epassport.manage.modifypassword.EPassportModifyPasswordActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.AuthGetActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.DeviceManagementActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.VerifyAccountAndPhoneActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.AuthorizationBackgroundActivity");
        targetActivities.add("com.sankuai.ng.account.waiter.pad.login.LoginActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.CountryCodeActivity");
        targetActivities.add("com.sankuai.ng.account.waiter.web.QuotaNotPurchasedActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.CommonWebViewActivity");
        targetActivities.add("com.sankuai.ng.account.waiter.DebugActivity");
        targetActivities.add("com.sankuai.ng.account.waiter.web.NormalH5Activity");
        targetActivities.add("com.sankuai.ng.business.common.devtools.DevToolsActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.RenewalSsoActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.RenewalSsoBackgroundActivity");
        targetActivities.add("com.sankuai.ng.checkout.mobile.pay.group.GroupConsumeActivity");
        targetActivities.add("com.meituan.epassport.manage.addaccount.EPassportAddAccountActivity");
        targetActivities.add("com.sankuai.ng.account.waiter.pad.ip.IPActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.WebViewActivity");
        targetActivities.add("com.meituan.android.yoda.activity.YodaKNBActivity");
        targetActivities.add("com.sankuai.ng.business.goods.pad.welcome.PadWelcomeActivity");
        targetActivities.add("com.sankuai.ng.business.pad.member.ui.MemberContainerActivity");
        targetActivities.add("com.meituan.epassport.manage.forgot.view.EPassportFindPasswordActivity");
        targetActivities.add("com.yanzhenjie.permission.PermissionActivity");
        targetActivities.add("com.dianping.base.push.pushservice.HWPushDetailActivity");
        targetActivities.add("com.sankuai.ng.component.home.pad.activity.MainActivity");
        targetActivities.add("com.sankuai.ng.checkout.mobile.pay.scan.view.BScanCActivity");
        targetActivities.add("com.sankuai.ng.mobile.table.scanopen.TableScanActivity");
        targetActivities.add("com.meituan.android.yoda.activity.YodaConfirmActivity");
        targetActivities.add("com.sankuai.ng.account.waiter.connect.ConnectLocalServerActivity");
        targetActivities.add("com.meituan.epassport.manage.customer.CustomerManagerActivity");
        targetActivities.add("com.meituan.android.uitool.biz.mark.PxeMarkActivity");
        targetActivities.add("com.sankuai.ng.checkout.mobile.pay.group.GroupSuggestActivity");
        targetActivities.add("com.sankuai.ng.business.goods.pad.GoodsMenuActivity");
        targetActivities.add("com.sankuai.titans.widget.media.MediaActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.AuthListActivity");
        targetActivities.add("com.sankuai.ng.checkout.pad.PadOrderPaySuccessActivity");
        targetActivities.add("com.sankuai.ng.checkout.mobile.pay.group.GroupCodeScanActivity");
        targetActivities.add("com.sankuai.ng.waiter.ordertaking.message.CallWaiterMsgActivity");
        targetActivities.add("com.meituan.epassport.manage.modifyaccount.EPassportModifyAccountActivity");
        targetActivities.add("com.sankuai.ng.waiter.ordertaking.OdcActivity");
        targetActivities.add("com.sankuai.ng.account.waiter.forgot.ForgotContainerActivity");
        targetActivities.add("com.meituan.android.mrn.container.MRNBaseActivity");
        targetActivities.add("com.meituan.android.yoda.activity.YodaRouterTransparentActivity");
        targetActivities.add("com.meituan.epassport.manage.loginbind.EPassportLoginBindPhoneActivity");
        targetActivities.add("com.sankuai.ng.business.setting.pad.printer.PrinterSettingsActivity");
        targetActivities.add("com.sankuai.ng.checkout.pad.CheckoutActivity");
        targetActivities.add("com.meituan.robust.dev.PatchListActivity");
        targetActivities.add("com.sankuai.ng.business.env.android.EnvListActivity");
        targetActivities.add("com.sankuai.ng.business.setting.ui.mobile.base.SettingBaseMobileActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.ResetPasswordActivity");
        targetActivities.add("com.sankuai.ng.waiter.ordertaking.OdcOrderActivity");
        targetActivities.add("com.sankuai.ng.business.pad.AboutActivity");
        targetActivities.add("com.sankuai.ng.business.goods.pad.search.GoodsSearchActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.AuthorizationActivity");
        targetActivities.add("com.sankuai.ng.mobile.table.managetable.TableManagerActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.JTLoginActivity");
        targetActivities.add("com.meituan.android.uitool.FoodUEToolsActivity");
        targetActivities.add("com.sankuai.ng.account.waiter.forceoff.ForceOffDialog");
        targetActivities.add("com.meituan.epassport.manage.bindphone.EPassportBindPhoneActivity");
        targetActivities.add("com.meituan.epassport.base.loginandsignup.EPassportLoginOrSignUpActivity");
        targetActivities.add("com.meituan.epassport.base.login.EPassportLoginActivity");
        targetActivities.add("com.sankuai.ng.business.common.mrn.container.proxy.UriProxyActivity");
        targetActivities.add("com.sankuai.ng.business.callnumber.setting.CfnMainSettingActivity");
        targetActivities.add("com.meituan.epassport.base.signup.EPassportSignUpActivity");
        targetActivities.add("com.sankuai.ng.checkout.mobile.pay.scan.view.CScanBActivity");
        targetActivities.add("com.sankuai.ng.business.goods.mobile.activity.ordermode.GoodsOrderModeActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.DeviceTrustSuccessActivity");
        targetActivities.add("com.sankuai.ng.account.waiter.web.AgreementActivity");
        targetActivities.add("com.sankuai.ng.business.callnumber.call.CfnCallActivity");
        targetActivities.add("com.sankuai.ng.business.setting.ui.mobile.printer.BasePrinterSettingsActivity");
        targetActivities.add("com.meituan.epassport.manage.modifyname.EPassportModifyNameActivity");
        // This set also names developer and diagnostic screens that the first set lacks, such as
        // DeveloperActivity, DevToolsActivity, DebugActivity, RobustDevConfigActivity,
        // PatchListActivity and this ErrInfoActivity.
        targetActivities.add("com.sankuai.meituan.arbiter.hook.ErrInfoActivity");
        targetActivities.add("com.sankuai.ng.business.shoppingcart.pad.confirm.OrderConfirmActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.AuthActivity");
        targetActivities.add("com.sankuai.ng.business.common.mrn.container.MrnBundleContainerActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.SmsCaptchaCodeActivity");
        targetActivities.add("com.meituan.ssologin.view.activity.IAMWarningActivity");
        targetActivities.add("com.meituan.epassport.manage.modifypassword.forgot.EPassportModifyForgotPasswordActivity");
        targetActivities.add("com.sankuai.ng.common.mvp.BaseMvpStateActivity");
        targetActivities.add("com.sankuai.ng.pad.table.PadTableManagementActivity");
        targetActivities.add("com.sankuai.ng.business.pad.member.ui.MemberScanActivity");
        targetActivities.add("com.sankuai.erp.waiter.NgSplashActivity");
        // Nothing stores the set, so two calls return equal but separate objects.
        return targetActivities;
    }
}
