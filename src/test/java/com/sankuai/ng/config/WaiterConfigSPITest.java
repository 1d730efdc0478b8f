/*
 * Checks the config-mismatch prompt under Robolectric. After login setup and a running activity,
 * the IConfigSPI listener is started and an ApiException with the config-not-match code goes
 * through ExceptionCenter. The main looper is then drained. The latest dialog is expected to be a
 * showing CommonDialog with the refetch message, and a click on its confirm button is expected to
 * open a ConfigSyncDialog.
 */
package com.sankuai.ng.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.init.ForeBackgroundInitializer;
import com.sankuai.erp.waiter.init.common.ActivityStackManager;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErpCommonErrorCode;
import com.sankuai.ng.common.network.exception.ExceptionCenter;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.config.interfaces.IConfigSPI;
import com.sankuai.ng.config.widget.ConfigSyncDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * 配置与主收银不一致（接口返回 5005）：登录后开始监听的配置处理在前台页面上弹出不可取消的"重新获取"提示，点它开始重新拉取配置
 */
@RunWith(RobolectricTestRunner.class)
public class WaiterConfigSPITest {

    @Test
    public void configMismatchPromptsRefetchOnTheTopScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        // Registered before the activity is built, so the stack manager sees that activity become
        // the top screen.
        app.registerActivityLifecycleCallbacks(new ActivityStackManager());
        new ForeBackgroundInitializer().runInit();
        ShopInfoManager.getInstance().setLogin(true);
        // setup drives the activity to resumed, so the prompt has a foreground host.
        Robolectric.buildActivity(Activity.class).setup();

        // Listening has to start before the exception is raised; otherwise nothing reacts to it.
        ServiceLocator.getService(IConfigSPI.class).startListening();
        ExceptionCenter.handleException(ApiException.builder().errorCode(ErpCommonErrorCode.CODE_CONFIG_NOT_MATCH));
        // The prompt is posted to the main looper, and idling it runs that work before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof CommonDialog);
        assertTrue(prompt.isShowing());
        assertEquals("主收银配置已更新，请重新获取配置",
                ((TextView) prompt.findViewById(R.id.widget_common_dialog_message)).getText().toString());

        prompt.findViewById(R.id.widget_common_dialog_confirm).performClick();
        // Idle again so the work triggered by the click finishes before the latest dialog is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfigSyncDialog);
    }
}
