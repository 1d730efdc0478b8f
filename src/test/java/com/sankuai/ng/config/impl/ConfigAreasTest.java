/*
 * Checks three config areas reached through IConfigService: self pickup, CRM asset switches and
 * commission. Each test pushes data into the backing singleton (SelfPickupConfigManager,
 * CrmAssetConfigProvider or CommissionCache) and then reads through the service. The service views
 * are expected to reflect later updates. Because these singletons outlive a test, each test sets
 * its own state first.
 */
package com.sankuai.ng.config.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.ng.config.impl.assetCharge.CrmAssetConfigProvider;
import com.sankuai.ng.config.impl.commission.CommissionCache;
import com.sankuai.ng.config.impl.selfpickup.SelfPickupConfigManager;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.commission.CommissionConfig;
import com.sankuai.ng.config.sdk.commission.CommissionData;
import com.sankuai.ng.config.sdk.commission.CommissionStaff;
import com.sankuai.ng.config.sdk.crmAsset.CrmAssetSetting;
import com.sankuai.ng.config.sdk.crmAsset.CrmAssetSettings;
import com.sankuai.ng.config.sdk.selfpickup.SelfPickupConfig;
import com.sankuai.ng.config.sdk.selfpickup.SelfPickupModel;
import com.sankuai.ng.config.sdk.selfpickup.SelfPickupType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配置服务交出的各配置区：同步进来的自提、会员资产、提成配置按各自的规则读出
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigAreasTest {

    /**
     * Looked up after ContextUtils.init, once per test.
     */
    private IConfigService configService;

    @Before
    public void setUp() {
        ContextUtils.init(RuntimeEnvironment.getApplication());
        configService = ServiceLocator.getService(IConfigService.class);
    }

    @Test
    public void selfPickupSwitchIsOnOnlyForTrueInAnyCase() {
        // Fetched before the updates and reused, so the later checks depend on it reading the
        // manager's current model on each call.
        SelfPickupConfig selfPickup = configService.getSelfPickup();
        // With a null model the switch value reads as "" and the feature is off.
        SelfPickupConfigManager.getInstance().update(null);
        assertEquals("", selfPickup.getSettingValue(SelfPickupType.SWITCH));
        assertFalse(selfPickup.isEnabled());

        Map<Integer, String> settings = new HashMap<>();
        // "TRUE" in capitals is expected to count as on.
        settings.put(SelfPickupType.SWITCH.getType(), "TRUE");
        SelfPickupModel model = new SelfPickupModel();
        model.setSettings(settings);
        SelfPickupConfigManager.getInstance().update(model);
        assertTrue(selfPickup.isSwitchOn());

        // The map is changed after update without another update call, and "1" is expected to read
        // as off. So the change is seen, and only a true value counts as on.
        settings.put(SelfPickupType.SWITCH.getType(), "1");
        assertFalse(selfPickup.isEnabled());
    }

    @Test
    public void crmAssetSwitchReadsTheMatchingTypeElseTheDefault() {
        // With no settings loaded, the second argument, the default, is returned.
        CrmAssetConfigProvider.getInstance().update(null);
        assertTrue(configService.getCrmAssetConfig().isSwitchOnByType2("charge", true));

        CrmAssetSettings settings = new CrmAssetSettings();
        // switchStatus 0 means off and 1 means on; a type not in the list, such as points, falls
        // back to the default.
        settings.setAssetSettings(Arrays.asList(setting("charge", 0), setting("search", 1)));
        CrmAssetConfigProvider.getInstance().update(settings);
        // getCrmAsset and getCrmAssetConfig are expected to read the same provider data.
        assertFalse(configService.getCrmAsset().isSwitchOnByType2("charge", true));
        assertTrue(configService.getCrmAsset().isSwitchOnByType2("search", false));
        assertFalse(configService.getCrmAsset().isSwitchOnByType2("points", false));
    }

    @Test
    public void commissionStaffKeepTheirOrderAndAnEmptyConfigClearsThem() {
        CommissionData data = new CommissionData();
        data.setStaffs(Arrays.asList(staff(9L, "小王"), staff(3L, "小李")));
        CommissionCache.getInstance().update(data);

        CommissionConfig commission = configService.getCommissionConfig();
        // The service hands out the cache singleton itself, so later updates show through this
        // reference.
        assertSame(CommissionCache.getInstance(), commission);
        // Copied into a list so it can be indexed; the order given, 9 then 3, is kept.
        List<CommissionStaff> staffs = new ArrayList<>(commission.getStaffs());
        assertEquals(9L, staffs.get(0).getId());
        assertEquals("小李", commission.getCommission(3L).getStaffName());
        // No rules were set, so getRules is expected to be empty rather than null.
        assertTrue(commission.getRules().isEmpty());

        // Updating with an empty staff list also clears lookups by id, so getCommission(3) becomes
        // null.
        data.setStaffs(Collections.<CommissionStaff>emptyList());
        CommissionCache.getInstance().update(data);
        assertTrue(commission.getStaffs().isEmpty());
        assertNull(commission.getCommission(3L));
    }

    private static CrmAssetSetting setting(String type, int switchStatus) {
        CrmAssetSetting setting = new CrmAssetSetting();
        setting.setType(type);
        setting.setSwitchStatus(switchStatus);
        return setting;
    }

    private static CommissionStaff staff(long id, String name) {
        CommissionStaff staff = new CommissionStaff();
        staff.setId(id);
        staff.setName(name);
        return staff;
    }
}
