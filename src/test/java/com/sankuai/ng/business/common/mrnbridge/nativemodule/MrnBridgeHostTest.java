/*
 * Exercises the native bridge that RN pages call. An RN host built from MrnPackage passes request
 * maps to the invokeSync or invoke methods of MEPNativeMrnBridge. setUp installs the app context
 * and a local-time clock, runs the deferred start-up that registers bridge methods, and builds the
 * host. Each test builds requests with request(...), sends them with callSync or callAsync, and
 * checks the code, msg, data and echoed fields. The tests cover toast, time, environment, log and
 * loading-dialog calls, RxEvent routing between registered bundles, and the 404 and 400 failure
 * answers.
 */
package com.sankuai.ng.business.common.mrnbridge.nativemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.standin.ReactInstance;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.time.TimeProvider;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * RN 页面调原生桥：RN 宿主替身从 MrnPackage 取到 MEPNativeMrnBridge，按请求表调用
 * 应用启动时（MrnModuleInit）登记在 ApiRegistry 里的桥方法；同步方法直接返回响应表，异步方法的响应经 Promise 交回。
 */
@RunWith(RobolectricTestRunner.class)
public class MrnBridgeHostTest {

    /**
     * Name of the native module that every request in this class is sent to.
     */
    private static final String MODULE = "MEPNativeMrnBridge";

    private ReactInstance host;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // 应用启动时由时间同步建好的时钟；这里用本机时间
        TimeManager.createInstance(new TimeProvider() {
            @Override
            public void initialize() {
            }

            @Override
            public void shutdown() {
            }

            @Override
            public long currentTimeMillis() {
                return System.currentTimeMillis();
            }
        });
        // 桥方法由应用的启动任务登记（MrnModuleInit）
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        // A fresh host per test, built after start-up so the registered bridge methods are already
        // in ApiRegistry.
        host = new ReactInstance(new ReactApplicationContext(RuntimeEnvironment.getApplication()), new MrnPackage());
    }

    /**
     * Builds a request map in the shape the bridge reads. type selects how the call is answered
     * (return, callback, event or cancel here), and callbackId is "cb-" plus the name. args.params
     * is added only when params is not null. innerArgs carries taskId task-1, which comes back
     * under innerData.
     */
    private static JavaOnlyMap request(String type, String name, String params) {
        JavaOnlyMap map = new JavaOnlyMap();
        map.putString("scope", "default");
        map.putString("type", type);
        map.putString("name", name);
        map.putString("callbackId", "cb-" + name);
        if (params != null) {
            JavaOnlyMap args = new JavaOnlyMap();
            args.putString("params", params);
            map.putMap("args", args);
        }
        JavaOnlyMap innerArgs = new JavaOnlyMap();
        innerArgs.putString("taskId", "task-1");
        innerArgs.putString("bundleName", "rms-waiter");
        map.putMap("innerArgs", innerArgs);
        JavaOnlyMap metrics = new JavaOnlyMap();
        metrics.putString("feStartTime", "1");
        map.putMap("metrics", metrics);
        return map;
    }

    /**
     * Sends an asynchronous invoke and returns whatever the Promise resolved with. The value is
     * read as soon as call returns, so a promise resolved later would show up here as null.
     */
    private JavaOnlyMap callAsync(JavaOnlyMap request) {
        final AtomicReference<Object> answer = new AtomicReference<>();
        host.call(MODULE, "invoke", request, new Promise() {
            @Override
            public void resolve(Object value) {
                answer.set(value);
            }
        });
        return (JavaOnlyMap) answer.get();
    }

    @Test
    public void registeredBridgeMethodsAnswerTheRnHost() {
        JavaOnlyMap toast = (JavaOnlyMap) host.callSync(MODULE, "invokeSync", request("return", "showToast", "已下单"));
        // The toast is posted to the main looper, so the looper is idled before ShadowToast is
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(200, toast.getInt("code"));
        assertEquals("成功", toast.getString("msg"));
        assertEquals("已下单", ShadowToast.getTextOfLatestToast());
        assertEquals("task-1", ((JavaOnlyMap) toast.getMap("innerData")).getString("taskId"));

        JavaOnlyMap time = (JavaOnlyMap) host.callSync(MODULE, "invokeSync", request("return", "getCurrentTime", null));
        long now = System.currentTimeMillis();
        // The clock uses local time, so data should be within a minute of now; the wide bound
        // allows for slow runs.
        assertTrue(Math.abs(Long.parseLong(time.getString("data")) - now) < 60_000L);

        JavaOnlyMap env = (JavaOnlyMap) host.callSync(MODULE, "invokeSync", request("return", "getAppEnvConfig", null));
        // data is a JSON string, and this test expects appCode 0 in it.
        assertTrue(env.getString("data"), env.getString("data").contains("\"appCode\":0"));

        JavaOnlyMap log = callAsync(request("callback", "log", "{\"type\":\"info\",\"tag\":\"page\",\"message\":\"opened\"}"));
        assertEquals(200, log.getInt("code"));
        // The callback id cb-log is echoed back in the answer.
        assertEquals("cb-log", log.getString("callbackId"));
    }

    @Test
    public void aLogRequestWithAFieldTheAppDoesNotKnowIsStillWritten() {
        // 新版 RN 页面多带一个字段：按应用共用的 Json 配置解析，多余字段略过
        JavaOnlyMap log = callAsync(request("callback", "log",
                "{\"type\":\"info\",\"tag\":\"page\",\"message\":\"opened\",\"page\":\"order\"}"));
        assertEquals(200, log.getInt("code"));
        assertEquals("cb-log", log.getString("callbackId"));
    }

    @Test
    public void loadingBridgesShowOneDialogOnTheCurrentPageAndCloseIt() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // A set-up activity is made the top activity so the loading dialog has a current page to
        // attach to.
        ActivityUtils.setTopActivity(page);

        host.callSync(MODULE, "invokeSync", request("return", "showLoading", "正在加载菜品"));
        ShadowLooper.idleMainLooper();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("正在加载菜品", ((TextView) loading.findViewById(R.id.loading_message)).getText().toString());

        // 同一页面已有显示中的加载框：不再开第二个
        host.callSync(MODULE, "invokeSync", request("return", "showLoading", "again"));
        ShadowLooper.idleMainLooper();
        // Reference equality shows that the second showLoading reused the same dialog and did not
        // create a new one.
        assertTrue(ShadowDialog.getLatestDialog() == loading);

        JavaOnlyMap dismissed = (JavaOnlyMap) host.callSync(MODULE, "invokeSync", request("return", "dismissLoading", null));
        ShadowLooper.idleMainLooper();
        assertEquals(200, dismissed.getInt("code"));
        // dismissLoading closes the dialog that was opened above.
        assertFalse(loading.isShowing());
    }

    /**
     * Adds a listener to the page context and returns a live list that receives the data of every
     * event emitted afterwards.
     */
    private static List<JavaOnlyMap> eventsOf(ReactApplicationContext page) {
        final List<JavaOnlyMap> events = new ArrayList<>();
        page.addDeviceEventListener(new ReactApplicationContext.DeviceEventListener() {
            @Override
            public void onEvent(String eventName, Object data) {
                events.add((JavaOnlyMap) data);
            }
        });
        return events;
    }

    @Test
    public void rxEventMessagesReachTheBundleThatRegistered() {
        ReactApplicationContext orderPage = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        ReactApplicationContext cartPage = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        List<JavaOnlyMap> toOrderPage = eventsOf(orderPage);
        List<JavaOnlyMap> toCartPage = eventsOf(cartPage);
        // The bundle names order and cart map to the two contexts, and RxEvent routes by these
        // names in its from and to fields.
        MrnRequestDispatcher.INSTANCE.registerContext("order", orderPage);
        MrnRequestDispatcher.INSTANCE.registerContext("cart", cartPage);

        // order 页登记监听 cart 页的 cartChanged：登记通知发给 cart 页
        JavaOnlyMap registered = callAsync(request("event", "action:RxEvent",
                "{\"name\":\"cartChanged\",\"from\":\"order\",\"to\":\"cart\",\"action\":\"register\"}"));
        assertEquals(200, registered.getInt("code"));
        assertEquals(1, toCartPage.size());
        assertTrue(((JavaOnlyMap) toCartPage.get(0).getMap("args")).getString("params").contains("\"action\":\"register\""));

        // cart 页发消息：转给登记的 order 页，不回到发送方
        callAsync(request("event", "action:RxEvent",
                "{\"name\":\"cartChanged\",\"from\":\"cart\",\"action\":\"message\",\"data\":\"3\"}"));
        assertEquals(1, toOrderPage.size());
        assertEquals("cart", ((JavaOnlyMap) toOrderPage.get(0).getMap("innerArgs")).getString("from"));
        assertTrue(((JavaOnlyMap) toOrderPage.get(0).getMap("args")).getString("params").contains("\"data\":\"3\""));
        // The cart page still has only the register notice, so the message went to the registered
        // order page and not back to the sender.
        assertEquals(1, toCartPage.size());
    }

    @Test
    public void failuresAnswerWithTheirCodes() {
        JavaOnlyMap missing = (JavaOnlyMap) host.callSync(MODULE, "invokeSync", request("return", "noSuchMethod", null));
        // noSuchMethod is not registered, so the bridge answers 404 with this message.
        assertEquals(404, missing.getInt("code"));
        assertEquals("API不存在", missing.getString("msg"));

        // 参数解析失败：400，处理方法不会被调用
        JavaOnlyMap badLog = callAsync(request("callback", "log", "{not json"));
        // "{not json" cannot be parsed, so the answer is 400.
        assertEquals(400, badLog.getInt("code"));

        // 只有异步方法可取消
        JavaOnlyMap cancel = callAsync(request("cancel", "showToast", null));
        assertEquals(400, cancel.getInt("code"));

        // 事件总线的请求缺参数
        JavaOnlyMap event = callAsync(request("event", "action:RxEvent", null));
        assertEquals(400, event.getInt("code"));
    }
}
