/*
 * These tests drive the app's launch path under Robolectric. The launcher intent must resolve to
 * NgSplashActivity. Whether the splash hands off to login depends on two inputs: the granted
 * permissions and the free blocks on the data directory. Each test sets those inputs, starts the
 * splash through the shared launch helper, and then reads the latest dialog, the started
 * activities and whether the splash is finishing. The first test also checks the state the
 * application has already reached before any activity runs.
 */
package com.sankuai.erp.waiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.sankuai.ng.account.waiter.pad.login.LoginActivity;
import com.sankuai.ng.common.push.PushManager;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.kmp.common.net.NgNetInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.util.concurrent.TimeUnit;

/**
 * 应用启动（闪屏的权限、存储、系统版本检查）：清单里的 WaiterApplication 创建时跑主进程的 primary 启动任务，
 * 启动入口是闪屏；闪屏检查都过了才跑 secondary 任务（其中 KMP 网络层接上调度器），再交给登录模块打开登录页（LoginActivity）。
 * 存储不足、权限被拒（还能再申请）时闪屏弹出代码自己的提示，点确定后关闭，不进登录
 */
@RunWith(RobolectricTestRunner.class)
public class WaiterStartTest {

    /**
     * These are the three runtime permissions the splash works with. The refusal test relies on
     * this order: index 1 is READ_PHONE_STATE, and its result array uses the same positions.
     */
    private static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE", "android.permission.CAMERA"};

    @Test
    public void theLauncherIsTheSplashAndPassingItsChecksRunsTheDeferredStartTasks() {
        // Robolectric creates the manifest application before the test body runs, so the primary
        // startup work has already happened here.
        assertTrue(RuntimeEnvironment.getApplication() instanceof WaiterApplication);
        assertTrue(ServiceLocator.isInitialized());
        assertTrue(PushManager.getInstance().isInitialized());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertEquals(NgSplashActivity.class.getName(), launcher.activityInfo.name);
        // Clear the UI scheduler first, so that the non-null check after launch proves the
        // deferred tasks set it during this launch and not during earlier startup.
        NgNetInit.INSTANCE.setUiScheduler(null);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // 50000 of 100000 blocks are available, and together with the granted permissions the test
        // expects every splash check to pass.
        launch(50000);

        // No dialog at all means neither the storage warning nor a permission warning was raised.
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(NgNetInit.INSTANCE.getUiScheduler());
        // 没有上次登录（未绑定门店），登录模块打开登录页
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void aFullDiskEndsTheStartWithTheStorageWarning() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Zero available blocks makes the storage check fail even though all permissions are
        // granted.
        NgSplashActivity splash = launch(0);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("设备可用存储空间不足，请清理后重新打开应用",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle the main looper so any work posted by the button click runs before the finishing
        // state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        // An empty start queue proves the flow stopped at the warning and the login page never
        // opened.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void refusedPermissionsThatCanStillBeAskedEndTheStartWithTheirWarning() {
        // Nothing is granted here, so the splash asks for permissions, which Robolectric records
        // as a started activity carrying the platform REQUEST_PERMISSIONS action.
        NgSplashActivity splash = launch(50000);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        // A rationale flag of true marks READ_PHONE_STATE as refused but still askable, which is
        // the case that shows the warning.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[1], true);
        // Calling the callback directly plays the user's answer: 0 is PERMISSION_GRANTED and -1 is
        // PERMISSION_DENIED, so only the second permission is refused.
        splash.onRequestPermissionsResult(NgSplashActivity.WRITE_EXTERNAL_STORAGE_REQUEST_CODE, PERMISSIONS,
                new int[]{0, -1, 0});

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private static NgSplashActivity launch(int availableBlocks) {
        // Registers the stats as 100000 total blocks, with both free and available blocks set to
        // the argument; the splash storage check reads them from the data directory.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, availableBlocks, availableBlocks);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), NgSplashActivity.class.getName());
        // setup() takes the activity through create, start and resume, with the launcher intent as
        // if tapped from the home screen.
        NgSplashActivity splash = Robolectric.buildActivity(NgSplashActivity.class, launcher).setup().get();
        // Runs main-thread tasks that fall due within the next 500 ms, so posted or briefly
        // delayed splash work has executed before the caller inspects results.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        return splash;
    }
}
