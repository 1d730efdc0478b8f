/*
 * Tests ConfigConverter with DynamicCodeConverter. A list of DynamicCodeSettingTO converts element
 * by element in order, and a single TO converts on its own. A null value converts to null and a
 * null list to an empty list.
 */
package com.sankuai.ng.config.converter.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.sdk.business.DynamicCodeSetting;
import com.sankuai.rmsconfig.config.thrift.model.business.DynamicCodeSettingTO;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * 配置转换：同步下来的业务设置 TO 经转换器变成 SDK 设置，列表按原顺序逐个转换，空值不转换
 */
public class ConfigConverterTest {

    @Test
    public void listOfSettingsIsConvertedInOrderAndOnlyOneMeansOn() {
        // Each TO's two ints become two flags. (1,0) is expected to give dynamic code on and
        // waiter confirm off, and (2,1) the reverse, so 1 reads as on and 2 does not.
        List<DynamicCodeSetting> settings = ConfigConverter.convert(
                Arrays.asList(new DynamicCodeSettingTO(1, 0), new DynamicCodeSettingTO(2, 1)),
                new DynamicCodeConverter());

        assertEquals(2, settings.size());
        assertTrue(settings.get(0).isDynamicCode());
        assertFalse(settings.get(0).isConsumerOrderWaiterConfirm());
        assertFalse(settings.get(1).isDynamicCode());
        assertTrue(settings.get(1).isConsumerOrderWaiterConfirm());

        DynamicCodeSetting single = ConfigConverter.convert(new DynamicCodeSettingTO(1, 1), new DynamicCodeConverter());
        assertTrue(single.isDynamicCode() && single.isConsumerOrderWaiterConfirm());
        // The cast to Object selects the single-value overload instead of the list overload.
        assertNull(ConfigConverter.convert((Object) null, new DynamicCodeConverter()));
        // convertList returns an empty list, not null, for a null input.
        assertTrue(ConfigConverter.convertList(null, new DynamicCodeConverter()).isEmpty());
    }
}
