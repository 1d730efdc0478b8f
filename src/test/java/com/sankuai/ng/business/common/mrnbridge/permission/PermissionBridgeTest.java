/*
 * Checks the permission bridge methods that RN pages reach through MEPNativeMrnBridge. setUp loads
 * a permission configuration shaped like a local service answer, logs in as account 31, registers
 * the bridge methods once through BridgeInitializer, and builds an RN host. check() uses the
 * synchronous checkPermission call, and ask() uses asynchronous callback calls and reads the
 * resolved answer. The tests cover a held and a missing permission, the no-permission dialog and
 * its text, and a permission marked NEED_BUY that answers needAboveSaasControl without showing a
 * dialog.
 */
package com.sankuai.ng.business.common.mrnbridge.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.standin.ReactInstance;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.mrnbridge.BridgeInitializer;
import com.sankuai.ng.business.common.mrnbridge.api.ApiRegistry;
import com.sankuai.ng.business.common.mrnbridge.nativemodule.MrnPackage;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.time.TimeProvider;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.handler.PermissionConfigHandler;
import com.sankuai.ng.config.impl.role.RolePermissionManager;
import com.sankuai.ng.config.sdk.role.PermissionCodeConfig;
import com.sankuai.ng.config.sdk.role.PermissionCodeStatus;
import com.sankuai.ng.config.sdk.role.PermissionModel;
import com.sankuai.ng.config.sdk.role.PermissionStatusItem;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * RN 页面的权限桥：由 BridgeInitializer 登记后，RN 页面经 MEPNativeMrnBridge 查询当前帐号的权限（按本地服务
 * 下发的权限配置），申请没有的权限时弹出无权限提示并答未获得；门店权限码超出所购版本时不申请
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionBridgeTest {

    /**
     * Account 31 has role 7 and account 32 has role 8. Permission 606 uses item 100, held by roles
     * 7 and 8; permission 605 uses item 101, held only by role 8. So account 31 holds 606 but not
     * 605.
     */
    private static final String LS_ANSWER = "{\"cv\":3,\"configsTO\":{\"permissionConfig\":{"
            + "\"roles\":[{\"id\":7,\"name\":\"服务员\"},{\"id\":8,\"name\":\"店长\"}],"
            + "\"permissions\":[{\"id\":606,\"name\":\"赠菜\",\"itemIds\":[100]},{\"id\":605,\"name\":\"撤单\",\"itemIds\":[101]}],"
            + "\"items\":[{\"code\":100,\"name\":\"赠菜\"},{\"code\":101,\"name\":\"撤单\"}],"
            + "\"itemRoles\":{\"100\":[7,8],\"101\":[8]},"
            + "\"accts\":[{\"bizAcctId\":31,\"roleIds\":[7]},{\"bizAcctId\":32,\"roleIds\":[8]}]}}}";

    private ReactInstance host;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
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
        // Main-thread work runs on the RxJava trampoline scheduler, with the test thread counted
        // as main, so dialogs and answers happen inside the call rather than on a later looper
        // turn.
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), Thread.currentThread().getId());
        // A set-up activity is made the top activity so the no-permission dialog has a page to
        // show on.
        ActivityUtils.setTopActivity(Robolectric.buildActivity(Activity.class).setup().get());
        // The configsTO part of the answer is parsed with GsonUtils and applied as the permission
        // configuration.
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(LS_ANSWER, ConfigRespThrift.class).getConfigsTO());
        ShopInfoManager.getInstance().setAccountId(31);
        // The guard keeps repeated setUp calls from registering the bridge methods twice in one
        // process.
        if (ApiRegistry.INSTANCE.find("checkPermission") == null) {
            BridgeInitializer.INSTANCE.init();
        }
        host = new ReactInstance(new ReactApplicationContext(RuntimeEnvironment.getApplication()), new MrnPackage());
    }

    private static JavaOnlyMap request(String type, String name, String params) {
        JavaOnlyMap map = new JavaOnlyMap();
        map.putString("scope", "mrn");
        map.putString("type", type);
        map.putString("name", name);
        map.putString("callbackId", "cb-" + name);
        JavaOnlyMap args = new JavaOnlyMap();
        args.putString("params", params);
        map.putMap("args", args);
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
     * Asserts that the call itself succeeded with 200 and returns the data JSON string, which
     * holds hasPermission.
     */
    private String check(int permissionId) {
        JavaOnlyMap answer = (JavaOnlyMap) host.callSync("MEPNativeMrnBridge", "invokeSync",
                request("return", "checkPermission", "{\"permissionId\":" + permissionId + "}"));
        assertEquals(200, answer.getInt("code"));
        return answer.getString("data");
    }

    /**
     * Reads the answer as soon as call returns; with the trampoline main scheduler the promise is
     * expected to have resolved by then.
     */
    private JavaOnlyMap ask(String name, String params) {
        final AtomicReference<Object> answer = new AtomicReference<>();
        host.call("MEPNativeMrnBridge", "invoke", request("callback", name, params), new Promise() {
            @Override
            public void resolve(Object value) {
                answer.set(value);
            }
        });
        return (JavaOnlyMap) answer.get();
    }

    @Test
    public void anRnPageLearnsWhichPermissionsTheClerksRolesHold() {
        assertTrue(check(606), check(606).contains("\"hasPermission\":true"));
        // Account 31 holds 606 through role 7 and lacks 605, which only role 8 has.
        assertTrue(check(605), check(605).contains("\"hasPermission\":false"));
    }

    @Test
    public void askingForAMissingPermissionShowsTheNoPermissionNoticeAndAnswersNotGranted() {
        JavaOnlyMap answer = ask("requestPermission", "{\"permissionId\":605}");
        assertEquals(200, answer.getInt("code"));
        String data = answer.getString("data");
        // resultCode -1 together with hasPermission false is the not-granted answer.
        assertTrue(data, data.contains("\"resultCode\":-1") && data.contains("\"hasPermission\":false"));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.widget_common_dialog_message);
        // The name in the message comes from the configuration, where both permission 605 and its
        // item 101 are named 撤单.
        assertEquals("当前账号没有 撤单 的权限，若需此操作，请联系权限更高的账号在POS上操作。", message.getText().toString());
    }

    @Test
    public void aPermissionBeyondThePurchasedEditionIsNotAskedFor() {
        // The loaded model is changed in place and loaded again with 606 marked NEED_BUY, beyond
        // the purchased edition.
        PermissionModel model = RolePermissionManager.getInstance().getRoleConfig();
        PermissionCodeConfig codes = new PermissionCodeConfig();
        codes.setStatusList(Collections.singletonList(new PermissionStatusItem(606, PermissionCodeStatus.NEED_BUY)));
        model.setPermissionCodeConfig(codes);
        RolePermissionManager.getInstance().loadConfig(model);

        JavaOnlyMap answer = ask("requestPermissionWithSaasControl", "{\"permissionId\":606}");
        String data = answer.getString("data");
        assertTrue(data, data.contains("\"hasPermission\":false") && data.contains("\"needAboveSaasControl\":true"));
        // Even though account 31 holds 606 by role, it is answered as not held, and no dialog is
        // shown.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
