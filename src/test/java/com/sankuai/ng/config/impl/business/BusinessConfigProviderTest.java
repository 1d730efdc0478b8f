/*
 * Tests how BusinessConfigProvider reads records against schemes after an update with a
 * BusinessConfig3. getOptions maps a record's comma-separated values to a scheme field's options,
 * loadModeRecords2 picks a mode value, and the third-party applet config is built from a record's
 * fields. load replaces the whole config on the singleton, so each test starts from what it loads.
 */
package com.sankuai.ng.config.impl.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.BusinessRecord;
import com.sankuai.ng.config.sdk.business.BusinessScheme;
import com.sankuai.ng.config.sdk.business.NotifyKitchenType;
import com.sankuai.ng.config.sdk.business.OptionItem;
import com.sankuai.ng.config.sdk.business.RecordField;
import com.sankuai.ng.config.sdk.business.SchemeField;
import com.sankuai.ng.config.sdk.business.ThirdPartyAppletConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 经营配置的记录与方案：选中项按记录取值的顺序从方案选项里取，没有记录时用方案默认值；模式记录取第一个值，
 * 缺省 modeA；三方小程序接单配置只认 "1" 为开启；新配置到来时旧记录不再留存
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessConfigProviderTest {

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Record values match an option's first argument ("a", "b", "c"), and getKey returns the
     * second ("opA" and so on).
     */
    private static final List<OptionItem> OPTIONS = Arrays.asList(
            new OptionItem("a", "opA", "A", null), new OptionItem("b", "opB", "B", null), new OptionItem("c", "opC", "C", null));

    /**
     * Every record gets id 11, which the applet test reads back as the applet config id.
     */
    private static BusinessRecord record(String objectKey, RecordField... fields) {
        return new BusinessRecord.Builder().setRecordId(11L).setObjectKey(objectKey).setFields(Arrays.asList(fields)).build();
    }

    /**
     * Replaces the provider's config; null lists are accepted and leave no records or schemes.
     */
    private static void load(List<BusinessRecord> records, List<BusinessScheme> schemes) {
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder()
                .setConfigRecords(records).setConfigSchemes(schemes).build());
    }

    @Test
    public void optionsFollowTheRecordOrderOrFallBackToTheSchemeDefault() {
        // Both fields default to "a"; the second argument of each field is not asserted on here.
        BusinessScheme buttons = new BusinessScheme("buttons", Arrays.asList(
                new SchemeField("generalOption", 12, "a", OPTIONS), new SchemeField("moreOption", 3, "a", OPTIONS)));
        BusinessScheme other = new BusinessScheme("other", Collections.singletonList(new SchemeField("generalOption", 12, "c", OPTIONS)));
        load(Collections.singletonList(record("buttons", new RecordField("generalOption", "b,a,b"), new RecordField("moreOption", "b"))),
                Arrays.asList(buttons, other));
        BusinessConfigProvider provider = BusinessConfigProvider.getInstance();

        List<String> picked = new ArrayList<>();
        // With true, the result follows generalOption's value "b,a,b" in order and keeps the
        // repeat: opB, opA, opB.
        for (OptionItem item : provider.getOptions("buttons", true)) {
            picked.add(item.getKey());
        }
        assertEquals(Arrays.asList("opB", "opA", "opB"), picked);
        // "other" has no record, so its scheme default "c" gives opC.
        assertEquals("opC", provider.getOptions("other", true).get(0).getKey());
        // With false the result here is empty, even though moreOption has a record; an unknown
        // object key also gives an empty list.
        assertTrue(provider.getOptions("buttons", false).isEmpty());
        assertTrue(provider.getOptions("missing", true).isEmpty());
    }

    @Test
    public void modeRecordTakesTheFirstValueAndDefaultsToModeA() {
        load(Collections.singletonList(record("cart", new RecordField("mode", "modeB,modeC"))), null);
        BusinessConfigProvider provider = BusinessConfigProvider.getInstance();

        // The first of "modeB,modeC" is taken; an object key with no record gives modeA.
        assertEquals("modeB", provider.loadModeRecords2("cart"));
        assertEquals("modeA", provider.loadModeRecords2("table"));

        // "," yields no non-empty first value, so the result falls back to modeA.
        load(Collections.singletonList(record("cart", new RecordField("mode", ","))), null);
        assertEquals("modeA", provider.loadModeRecords2("cart"));
    }

    @Test
    public void appletFlagsAreOnOnlyForOneAndANewConfigDropsOldRecords() {
        // Only "1" counts as on, so autoCreateOrder "true" reads as off. An empty
        // notifyKitchenTime becomes 0, and notifyKitchenType "1" maps to BEFORE_MEAL_TIME.
        load(Collections.singletonList(record("thirdPartyAppletReceiveOrder",
                new RecordField("autoReceiveOrder", "1"), new RecordField("autoCreateOrder", "true"),
                new RecordField("notifyKitchenTime", ""), new RecordField("notifyKitchenType", "1"))), null);

        ThirdPartyAppletConfig applet = BusinessConfigProvider.getInstance().getThirdPartyAppletConfig();
        assertEquals(11L, applet.getId());
        assertTrue(applet.isAutoReceiveOrder());
        assertFalse(applet.isAutoCreateOrder());
        assertEquals(0, applet.getNotifyKitchenTime());
        assertEquals(NotifyKitchenType.BEFORE_MEAL_TIME, applet.getNotifyKitchenType());

        // Loading with no records removes both the old record and the applet config derived from
        // it.
        load(null, null);
        assertNull(BusinessConfigProvider.getInstance().getRecord("thirdPartyAppletReceiveOrder"));
        assertNull(BusinessConfigProvider.getInstance().getThirdPartyAppletConfig());
    }
}
