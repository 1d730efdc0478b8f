/*
 * Feeds a PadModel into the PadConfigManager singleton and checks that getModel returns that same
 * object. It also checks that matchesPadIds tests its first id against the type-1 pad ids and its
 * second id against the type-2 ids, and is true when either one hits. A later update with null
 * leaves nothing to match.
 */
package com.sankuai.ng.config.impl.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.ng.config.sdk.pad.CategoryDisplayMode;
import com.sankuai.ng.config.sdk.pad.PadModel;
import com.sankuai.ng.config.sdk.pad.PadTypeConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/**
 * 平板配置：生效后屏幕读到的模型，以及本机平板 id 是否在配置的两类平板列表中
 */
@RunWith(RobolectricTestRunner.class)
public class PadConfigManagerTest {

    @Before
    public void setUp() {
        ContextUtils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void appliedPadConfigIsReadAndMatchesStoredIdsByType() {
        PadModel model = new PadModel();
        // Type code 2 is expected to resolve to PICTORIAL_MODE, as the assertion below checks.
        model.setMode(CategoryDisplayMode.getType(2));
        model.setPadTypeConfigs(Arrays.asList(new PadTypeConfig(1, Arrays.asList(11L, 12L)),
                new PadTypeConfig(2, Collections.singletonList(21L))));

        PadConfigManager manager = PadConfigManager.getInstance();
        manager.update(model);

        assertSame(model, manager.getModel());
        assertEquals(CategoryDisplayMode.PICTORIAL_MODE, manager.getModel().getMode());
        assertTrue(manager.matchesPadIds(12L, 0L));
        assertTrue(manager.matchesPadIds(0L, 21L));
        // 类型 1 的 id 不能当作类型 2 的 id
        assertFalse(manager.matchesPadIds(0L, 11L));
        // Zero is in neither list, so there is no match.
        assertFalse(manager.matchesPadIds(0L, 0L));

        manager.update(null);
        // Both 12 and 21 matched before; after update(null) neither does.
        assertFalse(manager.matchesPadIds(12L, 21L));
    }
}
