/*
 * Sniffer facade: init keeps the application context, puts the engine in place of the no-op
 * recorder once (a second init changes nothing), and a null context or callback leaves it
 * uninitialised. With no exclude config a business event, even one with an empty name, is reported.
 */
package com.meituan.android.common.sniffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Config makes the platform Application class the app, so the tests run without any app-specific
 * Application code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SnifferFacadeTest {

    /**
     * The callback returns fixed values. init rejects a null callback, so one is needed even
     * though no test checks what it returns.
     */
    private static final SnifferCallback CALLBACK = new SnifferCallback() {
        @Override
        public String getUuid() {
            return "uuid-1";
        }

        @Override
        public String getCityId() {
            return "1";
        }
    };

    @Test
    public void initPutsTheEngineInPlaceOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // Each of these two calls lacks either the context or the callback, so neither initialises
        // the facade and the delegate stays the no-op recorder.
        SnifferFacade.init(null, CALLBACK);
        SnifferFacade.init(app, null);
        assertFalse(SnifferFacade.isInitialized());
        assertTrue(SnifferDelegate.delegate instanceof NoOpSniffer);

        SnifferFacade.init(app, CALLBACK);
        assertTrue(SnifferFacade.isInitialized());
        assertSame(app, SnifferFacade.getAppContext());
        // The engine is kept so that the second init can be checked to leave the very same
        // instance in place.
        SnifferApi engine = SnifferDelegate.delegate;
        assertTrue(engine instanceof SnifferEngine);

        SnifferFacade.init(app, CALLBACK);
        assertSame(engine, SnifferDelegate.delegate);

        SnifferFacade.logBusiness("type", "business", "name");
        // Idling the main looper runs anything logBusiness queued, so the isIdle check below sees
        // only what logBusinessEvent adds.
        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
        mainLooper.idle();
        SnifferFacade.logBusinessEvent("type", "business", "name", "index", "{}");
        // A pending task on the main looper is how the test sees that logBusinessEvent took the
        // event for reporting.
        assertFalse(mainLooper.isIdle());
        mainLooper.idle();
        // After draining the looper again, the same check is repeated with the business argument
        // empty, and it must also find queued work.
        SnifferFacade.logBusinessEvent("type", "", "name", "index", "{}");
        assertFalse(mainLooper.isIdle());
    }

    @Test
    public void logSimpleAndLogWithTypeKeepTheirArgumentsInPlace() {
        final List<String> calls = new ArrayList<>();
        // The delegate is a static field, so the original is saved here and restored in finally;
        // otherwise the stub would stay in place for later tests.
        SnifferApi previous = SnifferDelegate.delegate;
        // Only recordFull writes to the list, so the expected output also proves that both facade
        // methods call recordFull and none of the shorter record methods.
        SnifferDelegate.delegate = new SnifferApi() {
            public void record(String business, String name, String index) {
            }

            public void recordSilently(String business, String name, String index) {
            }

            public void recordWithKey(String business, String name, String tag, String key) {
            }

            public void recordFull(String business, String name, String tag, String key, String extra) {
                calls.add(business + "|" + name + "|" + tag + "|" + key + "|" + extra);
            }
        };
        try {
            SnifferFacade.logSimple("biz", "name");
            SnifferFacade.logWithType("biz", "name", "index");
        } finally {
            SnifferDelegate.delegate = previous;
        }
        // Trace: logSimple("biz", "name") must reach recordFull as business "default", name "biz",
        // tag "name", key null, extra null. The facade fills in "default" first and shifts the
        // caller's arguments one place right. logWithType puts "index" in the key slot.
        assertEquals("[default|biz|name|null|null, default|biz|name|index|null]", calls.toString());
    }
}
