/*
 * Loads a role-based permission config from a JSON reply before each test, sets the logged-in
 * account and asks a checker about permission ids. A permission is granted when any role of the
 * account is listed for an item that the permission maps to. A refusal from the one-argument
 * checkPermission shows a dialog naming the permission.
 */
package com.sankuai.ng.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.mrnbridge.permission.PermissionIdentity;
import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.config.handler.PermissionConfigHandler;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * 权限校验：按本地服务下发的权限配置（账号 -> 角色，权限 -> 权限项 -> 角色）判断当前账号能否操作，
 * 没有权限时弹框说出缺的是哪项权限
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionCheckTest {

    /**
     * Account 31 holds role 7 and account 32 holds role 8. Permission 606 maps to item 100, held
     * by roles 7 and 8; permission 605 maps to item 101, held by role 8 alone.
     */
    private static final String LS_ANSWER = "{\"cv\":3,\"configsTO\":{\"permissionConfig\":{"
            + "\"roles\":[{\"id\":7,\"name\":\"服务员\"},{\"id\":8,\"name\":\"店长\"}],"
            + "\"permissions\":[{\"id\":606,\"name\":\"赠菜\",\"itemIds\":[100]},{\"id\":605,\"name\":\"撤单\",\"itemIds\":[101]}],"
            + "\"items\":[{\"code\":100,\"name\":\"赠菜\"},{\"code\":101,\"name\":\"撤单\"}],"
            + "\"itemRoles\":{\"100\":[7,8],\"101\":[8]},"
            + "\"accts\":[{\"bizAcctId\":31,\"roleIds\":[7]},{\"bizAcctId\":32,\"roleIds\":[8]}]}}}";

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Robolectric's setup() takes the Activity through create, start and resume before it is
        // registered as the top activity.
        ActivityUtils.setTopActivity(Robolectric.buildActivity(Activity.class).setup().get());
        ConfigRespThrift answer = GsonUtils.fromJson(LS_ANSWER, ConfigRespThrift.class);
        new PermissionConfigHandler().applyConfig(answer.getConfigsTO());
    }

    @Test
    public void aRoleOfTheAccountThatHoldsThePermissionGrantsIt() {
        ShopInfoManager.getInstance().setAccountId(31);

        // 606 leads to item 100 and roles 7 and 8, which include account 31's role 7, so the check
        // passes and no dialog appears.
        assertTrue(PermissionChecker2.getInstance().checkPermission(new PermissionIdentity(606)));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPermissionOfAnotherRoleOnlyIsDeniedWithItsName() {
        ShopInfoManager.getInstance().setAccountId(31);

        // 605 leads to item 101 and role 8 only, so account 31 is refused and the dialog message
        // carries the permission's name from the config.
        assertFalse(PermissionChecker2.getInstance().checkPermission(new PermissionIdentity(605)));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.widget_common_dialog_message);
        assertEquals("当前账号没有 撤单 的权限，若需此操作，请联系权限更高的账号在POS上操作。", message.getText().toString());
    }

    @Test
    public void theStatusOfACheckIsNoPermissionForAMissingRoleAndTheCodeStatusOtherwise() {
        ShopInfoManager.getInstance().setAccountId(31);

        // The fully qualified class is a separate checker from the imported one; its static check
        // returns a status object instead of a boolean and leaves no dialog.
        assertEquals(PermissionStatus.NO_PERMISSION, com.sankuai.ng.permission.PermissionChecker2.check(new PermissionIdentity(605)).getStatus().getStatus());
        // 门店权限码的状态未下发：按有效期内
        assertEquals(2, com.sankuai.ng.permission.PermissionChecker2.check(new PermissionIdentity(606)).getStatus().getStatus());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anAccountWithNoRoleInTheConfigIsDenied() {
        ShopInfoManager.getInstance().setAccountId(33);

        // 33 appears in no accts entry, so it has no role at all; with false as the second
        // argument, the refusal leaves no dialog.
        assertFalse(PermissionChecker2.getInstance().checkPermission(new PermissionIdentity(606), false));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
