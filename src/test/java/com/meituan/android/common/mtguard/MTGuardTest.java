/*
 * Both tests work on static state of MTGuard and MTGLog. The first lets init fail for real under
 * Robolectric, where the native library cannot be loaded. The second sets the private static
 * fields appContext and initialized by reflection to reach the ready path without calling init.
 * tearDown clears the log listener, the crash reporter and the initialized flag after each test,
 * so a test does not see the other's listeners or a guard left marked ready.
 */
package com.meituan.android.common.mtguard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.meituan.android.common.utils.mtguard.MTGLog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * 防护 SDK：没有原生库时初始化后不就绪，加载失败交给登记的日志监听者和崩溃日志上报者，
 * 签名退回原始地址，加密不给结果；就绪时旧版加密接口加密，旧版解密接口解密。
 */
@RunWith(RobolectricTestRunner.class)
public class MTGuardTest {

    @After
    public void tearDown() {
        MTGLog.Logger.setListener(null);
        MTGLog.MTGuardLog.setReporter(null);
        ReflectionHelpers.setStaticField(MTGuard.class, "initialized", false);
    }

    @Test
    public void guardWithoutNativeLibraryStaysOffAndReportsWhy() {
        final List<Throwable> logged = new ArrayList<>();
        final List<Throwable> reported = new ArrayList<>();
        MTGLog.Logger.setListener(new MTGLog.LogListener() {
            @Override
            public void onLog(Throwable th) {
                logged.add(th);
            }
        });
        MTGLog.MTGuardLog.setReporter(new MTGLog.IMTGuardCrashLogReporter() {
            @Override
            public void report(Throwable t) {
                reported.add(t);
            }
        });

        MTGuard.init(RuntimeEnvironment.getApplication(), "appKey", "mtg_pic.png", "mtg_sec.xbt");

        assertFalse(MTGuard.isReady());
        // Only the first logged throwable is checked: it must be the UnsatisfiedLinkError from
        // loading the native library. The next line requires the reporter to have received as many
        // throwables as the listener.
        assertTrue(logged.get(0) instanceof UnsatisfiedLinkError);
        assertEquals(logged.size(), reported.size());
        String url = "http://127.0.0.1:8080/api/v1/orders?id=1";
        assertEquals(url, MTGuard.buildUrlSafe("GET", url, "", null, null, null));
        // Even with a 16-byte key and AES, encrypt yields null while the guard is not ready.
        assertNull(MTGuard.encrypt("data".getBytes(), "0123456789abcdef".getBytes(), "AES"));
        assertNull(MTGuard.getDfp(MTGuard.defaultProvider));
    }

    @Test
    public void legacyEncryptEncryptsAndLegacyDecryptReadsItBack() {
        ReflectionHelpers.setStaticField(MTGuard.class, "appContext", RuntimeEnvironment.getApplication());
        // Setting both private static fields marks the guard as ready without init, which under
        // Robolectric would fail to load the native library, as the first test shows.
        ReflectionHelpers.setStaticField(MTGuard.class, "initialized", true);
        byte[] key = "0123456789abcdef".getBytes();
        MTGuard guard = new MTGuard();

        byte[] sealed = guard.encryptLegacy(null, "data".getBytes(), key, "AES");

        // The legacy result must equal a direct encrypt call byte for byte, which holds only if
        // encrypt gives the same bytes for the same data, key and algorithm.
        assertArrayEquals(MTGuard.encrypt("data".getBytes(), key, "AES"), sealed);
        // Decrypting the legacy output with the same key and algorithm must give back the original
        // bytes of "data".
        assertArrayEquals("data".getBytes(), guard.decryptLegacy(null, sealed, key, "AES"));
    }
}
