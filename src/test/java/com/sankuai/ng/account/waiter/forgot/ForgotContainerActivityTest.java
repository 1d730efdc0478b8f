/*
 * Runs the forgot-password flow end to end against an RmsCloudServer started with port 0 before
 * the tests and stopped after them. Setup binds two accounts to one phone, and only one of them
 * lists source 17, so verification should narrow to a single account and move to the reset step.
 * The first test drives the presenter, then the reset form, and checks both the server's account
 * record and the activity's result. The second test feeds in an empty phone, a wrong code and an
 * empty password, and checks the toast and hint for each. Asynchronous replies are waited out by
 * await, which idles the main looper.
 */
package com.sankuai.ng.account.waiter.forgot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.cloud.RmsCloudServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

/**
 * 找回密码页：打开时停在短信验证一步，手机号预填；发验证码、校验验证码与重置密码都发给登录中心的替身（127.0.0.1 上的云端替身）；
 * 校验后只留本应用（业务来源 17）的帐号，唯一一个时进入重置一步，重置成功后把手机号作为结果交还；
 * 手机号、新密码空着或验证码不对时提示代码自己的话
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotContainerActivityTest {

    /**
     * One server is shared by both tests. Its accounts are added once in startCloud.
     */
    private static final RmsCloudServer CLOUD = new RmsCloudServer();
    /**
     * Kept as a field because the test later reads password from this same object to see the reset
     * the server applied.
     */
    private static final RmsCloudServer.Account WAITER = new RmsCloudServer.Account();

    @BeforeClass
    public static void startCloud() throws Exception {
        WAITER.login = "waiter01";
        WAITER.password = "old-pw";
        WAITER.phone = "13800000001";
        WAITER.smsCode = "2468";
        WAITER.accountId = 601;
        // Listing 17 alongside 7 is what keeps this account after verification filters the
        // matches.
        WAITER.bgSources = Arrays.asList("7", "17");
        // 同一手机号绑定的另一业务（来源 7，收银）的帐号：找回时被滤掉
        RmsCloudServer.Account pos = new RmsCloudServer.Account();
        pos.login = "pos01";
        pos.phone = "13800000001";
        pos.smsCode = "2468";
        pos.accountId = 602;
        pos.bgSources = Collections.singletonList("7");
        // addAccount returns the server, so the two registrations chain.
        CLOUD.addAccount(WAITER).addAccount(pos);
        CLOUD.start(0);
    }

    @AfterClass
    public static void stopCloud() throws Exception {
        CLOUD.stop();
    }

    @Test
    public void aVerifiedCodeLeadsToTheResetAndTheNewPasswordReachesTheSignInService() throws Exception {
        ForgotContainerActivity activity = open("13800000001");
        ForgotVerifySmsFragment verify = (ForgotVerifySmsFragment) activity.getCurrentFragment();
        // The phone passed to open in the intent extra is expected to be prefilled in the phone
        // field.
        assertEquals("13800000001", ((EditText) activity.findViewById(R.id.phone_number_ict)).getText().toString());

        VerifySmsContract.Presenter presenter = (VerifySmsContract.Presenter) verify.getPresenter();
        // Sending the code is expected to disable the countdown button and switch its text to a
        // count ending in "s".
        presenter.sendSmsCode("13800000001");
        View countdown = activity.findViewById(R.id.count_down_bt);
        await(() -> !countdown.isEnabled());
        assertTrue(((TextView) countdown).getText().toString().endsWith("s"));

        presenter.verifySmsCode("13800000001", "2468");
        // Code 2468 matches both accounts. Only WAITER has source 17, so the activity should swap
        // straight to the reset fragment.
        await(() -> activity.getCurrentFragment() instanceof ForgotResetPasswordFragment);

        View reset = activity.getCurrentFragment().getView();
        ((EditText) reset.findViewById(R.id.password_ppit)).setText("newpass88");
        reset.findViewById(R.id.commit_btn).performClick();
        // The dialog only appears once the reset call has returned, so by then the server has
        // written the new password into WAITER.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("newpass88", WAITER.password);
        // Confirming the success dialog finishes the activity with RESULT_OK and the phone under
        // MOBILE.
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_common_dialog_confirm).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("13800000001", shadowOf(activity).getResultIntent().getStringExtra(ForgotContainerActivity.MOBILE));
    }

    @Test
    public void anEmptyPhoneAWrongCodeAndAnEmptyPasswordShowTheCodesOwnMessages() throws Exception {
        ForgotContainerActivity activity = open("");
        // With an empty phone the click is rejected locally, so the toast is checked at once
        // without await.
        activity.findViewById(R.id.count_down_bt).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        ForgotVerifySmsFragment verify = (ForgotVerifySmsFragment) activity.getCurrentFragment();
        ((VerifySmsContract.Presenter) verify.getPresenter()).verifySmsCode("13800000001", "0000");
        await(() -> "验证码校验失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.getCurrentFragment() instanceof ForgotVerifySmsFragment);

        // Jumps to the reset step directly with an empty map, skipping verification. The looper is
        // then idled so the fragment switch commits.
        activity.toForgotResetPassword(new HashMap<String, String>());
        shadowOf(Looper.getMainLooper()).idle();
        ForgotResetPasswordFragment reset = (ForgotResetPasswordFragment) activity.getCurrentFragment();
        // The password field is left empty, so submitting is expected to show the length and
        // letters-and-digits rule toast and reveal the tip icon.
        reset.getView().findViewById(R.id.commit_btn).performClick();
        assertEquals("密码需为8-20位，且同时包含字母和数字", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, reset.getView().findViewById(R.id.reset_password_tip_iv).getVisibility());
    }

    /**
     * Builds the activity with MOBILE set to phone and idles the main looper so the first fragment
     * is in place before returning.
     */
    private static ForgotContainerActivity open(String phone) {
        Intent intent = new Intent().putExtra(ForgotContainerActivity.MOBILE, phone);
        ActivityController<ForgotContainerActivity> controller = Robolectric.buildActivity(ForgotContainerActivity.class, intent);
        // The theme is set before setup() so it is in effect when onCreate inflates the layout.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        ForgotContainerActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Lets await take a lambda.
     */
    private interface Condition {
        boolean holds();
    }

    /**
     * Polls up to 400 times at 25 ms, about 10 seconds. Each pass idles the main looper so
     * callbacks posted from network threads run. If the condition still fails after the last pass,
     * the final assert fails the test.
     */
    private static void await(Condition condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.holds(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.holds());
    }
}
