package com.sankuai.ng.account.waiter.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sankuai.ng.common.utils.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 协议页：按页面名打开随应用带的协议文件（不开脚本）；按地址打开时只加载 http/https 地址，其它协议的地址不加载
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void thePrivacyPolicyPageLoadsTheBundledFileWithoutScripts() {
        AgreementActivity page = open(AgreementActivity.INTENT_PAGE, AgreementActivity.PAGE_PRIVACY_POLICY);
        assertEquals("file:///android_asset/page_privacy_policy.html", shadowOf(page.mWebView).getLastLoadedUrl());
        assertFalse(page.mWebView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void onlyWebAddressesAreOpened() {
        assertEquals("https://127.0.0.1/agreement",
                shadowOf(open(AgreementActivity.INTENT_URL, "https://127.0.0.1/agreement").mWebView).getLastLoadedUrl());
        assertNull(shadowOf(open(AgreementActivity.INTENT_URL, "file:///sdcard/agreement.html").mWebView).getLastLoadedUrl());
    }

    private static AgreementActivity open(String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class).putExtra(extra, value);
        return Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
    }
}
