/*
 * Drives TableOperationDialog with two items under an account whose only role holds the merge
 * permission but not the transfer one, then clicks both items. The startup tasks, the permission
 * config and the account id are all set before the activity and the dialog exist. The dialog is
 * shown through the activity's fragment manager, and the looper is drained so its views can be
 * looked up. The transfer item must not reach its listener and leaves a separate dialog showing
 * instead, while the merge item runs.
 */
package com.sankuai.ng.mobile.table.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.init.BaseConfigInit;
import com.sankuai.erp.waiter.init.StatisticsInit;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.config.handler.PermissionConfigHandler;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 桌台操作单：点“转台”“并台”等先校验当前账号的权限，有权限才执行该操作，没有时弹框说明缺的权限
 */
@RunWith(RobolectricTestRunner.class)
public class TableOperationDialogTest {

    // 服务员（角色 7）有并台权限，转台只有店长（角色 8）有
    private static final String LS_ANSWER = "{\"cv\":3,\"configsTO\":{\"permissionConfig\":{"
            + "\"roles\":[{\"id\":7,\"name\":\"服务员\"},{\"id\":8,\"name\":\"店长\"}],"
            + "\"permissions\":[{\"id\":90007,\"name\":\"转台\",\"itemIds\":[200]},{\"id\":90008,\"name\":\"并台\",\"itemIds\":[201]}],"
            + "\"items\":[{\"code\":200,\"name\":\"转台\"},{\"code\":201,\"name\":\"并台\"}],"
            + "\"itemRoles\":{\"200\":[8],\"201\":[7]},"
            + "\"accts\":[{\"bizAcctId\":31,\"roleIds\":[7]}]}}}";

    @Test
    public void anOperationRunsOnlyWithItsPermission() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // 启动任务：应用信息与统计（操作单的页面曝光上报）
        new BaseConfigInit().init();
        new StatisticsInit().init();
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(LS_ANSWER, ConfigRespThrift.class).getConfigsTO());
        // Account 31 is the only account in the config, and its only role is 7.
        ShopInfoManager.getInstance().setAccountId(31);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityUtils.setTopActivity(activity);
        // Each listener records its label here, so the list shows which operations actually ran.
        final List<String> done = new ArrayList<>();
        TableOperationDialog dialog = new TableOperationDialog();
        dialog.addItem("转台", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done.add("转台");
            }
        });
        dialog.addItem("并台", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done.add("并台");
            }
        });
        dialog.show(activity.getSupportFragmentManager(), TableOperationDialog.TAG);
        // Commits the show transaction and drains the main looper so the dialog's view tree exists
        // before findViewById.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        // The items sit in the first child of content_layout in addItem order: index 0 is 转台 and
        // index 1 is 并台.
        LinearLayout items = (LinearLayout) ((LinearLayout) dialog.getDialog().findViewById(R.id.content_layout)).getChildAt(0);

        items.getChildAt(0).performClick();
        assertTrue(done.isEmpty());
        // The newest dialog is a different one, the missing-permission prompt, and it is showing.
        assertTrue(ShadowDialog.getLatestDialog() != dialog.getDialog() && ShadowDialog.getLatestDialog().isShowing());

        items.getChildAt(1).performClick();
        // Only the permitted item reached its listener.
        assertEquals(Arrays.asList("并台"), done);
    }
}
