/*
 * Checks what AgreementActivity loads into its WebView, reading the mWebView field and
 * Robolectric's last loaded URL. Opening by page name loads a bundled asset with JavaScript off,
 * and the two agreement links on LoginActivity each open the tablet asset. Opening by address
 * loads https addresses but not file addresses. The open and tapLink helpers build the activity
 * from an intent, so each check goes through the activity's own intent handling.
 */
package com.sankuai.ng.account.waiter.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.account.waiter.pad.login.LoginActivity;
import com.sankuai.ng.common.utils.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 协议页：按页面名打开随应用带的协议文件（不开脚本），登录页的两个协议链接各打开平板的协议文件；按地址打开时只加载 http/https 地址，其它协议的地址不加载
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    @Before
    public void setUp() {
        // Done before every test so AgreementActivity finds an initialised AppContext.
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void thePrivacyPolicyPageLoadsTheBundledFileWithoutScripts() {
        // Opening by page name maps the page key to a file under the app's asset folder.
        AgreementActivity page = open(AgreementActivity.INTENT_PAGE, AgreementActivity.PAGE_PRIVACY_POLICY);
        assertEquals("file:///android_asset/page_privacy_policy.html", shadowOf(page.mWebView).getLastLoadedUrl());
        // JavaScript stays off for the bundled page.
        assertFalse(page.mWebView.getSettings().getJavaScriptEnabled());
    }

    /** 登录页的《隐私政策》《法律声明》打开平板的协议页，加载随应用带的协议文件 */
    @Test
    public void theLoginScreensLinksLoadTheBundledPadPages() throws Exception {
        // Runs the app's deferred startup before LoginActivity is created; LoginActivity is also
        // given an AppCompat theme before setup().
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class);
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        LoginActivity login = controller.setup().get();

        // Each link gives the tablet ("_ipad") asset; the asset is then read to check that its
        // title matches the link.
        assertEquals("file:///android_asset/page_privacy_policy_ipad.html", tapLink(login, R.id.view_agreement_privacy_policy));
        assertTrue(bundled("page_privacy_policy_ipad.html").contains("<title>隐私政策</title>"));
        assertEquals("file:///android_asset/page_legal_notices_ipad.html", tapLink(login, R.id.view_agreement_legal_notices));
        assertTrue(bundled("page_legal_notices_ipad.html").contains("<title>法律声明</title>"));
    }

    private static String tapLink(LoginActivity login, int id) {
        // Taps the link, checks the started intent targets AgreementActivity, then builds a real
        // AgreementActivity from that intent and returns what its WebView loaded.
        shadowOf((View) login.findViewById(id)).checkedPerformClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());
        return shadowOf(Robolectric.buildActivity(AgreementActivity.class, intent).setup().get().mWebView).getLastLoadedUrl();
    }

    /** 应用资源包里的文件 */
    private static String bundled(String name) throws Exception {
        // Reads from the app's assets; a missing name makes open throw, which fails the test.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Copies 1 KB at a time until read returns -1 at end of stream, then decodes all bytes
            // as UTF-8 at once so a multi-byte character split across chunks is still read
            // correctly.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void onlyWebAddressesAreOpened() {
        assertEquals("https://127.0.0.1/agreement",
                shadowOf(open(AgreementActivity.INTENT_URL, "https://127.0.0.1/agreement").mWebView).getLastLoadedUrl());
        // A file: address leaves the last loaded URL null, meaning the WebView loaded nothing.
        assertNull(shadowOf(open(AgreementActivity.INTENT_URL, "file:///sdcard/agreement.html").mWebView).getLastLoadedUrl());
    }

    private static AgreementActivity open(String extra, String value) {
        // The extra key chooses how the page is opened: INTENT_PAGE with a page name or INTENT_URL
        // with an address.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class).putExtra(extra, value);
        return Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
    }
}
