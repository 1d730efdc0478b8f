/*
 * 点餐前的欢迎页：带桌台打开，点“开始点餐”进入这张桌台的点餐页，欢迎页关闭。
 */
package com.sankuai.ng.business.goods.pad.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.config.impl.poi.PoiManager;
import com.sankuai.ng.config.sdk.poi.PoiModel;
import com.sankuai.ng.business.goods.pad.GoodsMenuActivity;
import com.sankuai.ng.business.table.common.bean.TableTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Checks that the begin-order button hands the table on to the menu page and closes the welcome
 * page.
 */
@RunWith(RobolectricTestRunner.class)
public class PadWelcomeActivityTest {

    @Test
    public void beginOrderOpensTheTablesMenu() {
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        // Shop info is filled in before the activity is built.
        PoiManager.getInstance().update(new PoiModel("望京店", "010-1234"));
        TableTO table = new TableTO();
        table.setId(12L);
        table.setName("A1");
        table.setOrderId("order-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PadWelcomeActivity.class);
        // The table goes in under "tableTO", the same key the next intent is checked for.
        intent.putExtra("tableTO", table);
        PadWelcomeActivity activity = Robolectric.buildActivity(PadWelcomeActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_begin_order).performClick();
        // Robolectric records the started intent instead of launching it, so the intent is read
        // back from the activity's shadow.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsMenuActivity.class.getName(), next.getComponent().getClassName());
        // The table arrives as a Serializable extra, so its name is read from the deserialized
        // TableTO.
        assertEquals("A1", ((TableTO) next.getSerializableExtra("tableTO")).getName());
        // isFinishing is true once the activity has called finish().
        assertTrue(activity.isFinishing());
    }
}
