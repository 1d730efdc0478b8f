/*
 * 平板点餐页：从桌台进入（Intent 带 tableTO，如 PageUtil.jumpToMenu）时打开点餐页，左侧分类、右侧菜品、底部购物车条都在。
 */
package com.sankuai.ng.business.goods.pad;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.deal.data.sdk.DealDataContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoodsMenuActivityTest {

    @Before
    public void started() {
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
    }

    @After
    public void tearDown() {
        DealDataContext.getInstance().updateOrder(null);
    }

    @Test
    public void aTableOpensTheMenu() {
        TableTO table = new TableTO();
        table.setId(12L);
        table.setName("A1");
        table.setCustomCount(3);
        table.setOrderId("order-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsMenuActivity.class);
        intent.putExtra("tableTO", table);
        GoodsMenuActivity activity = Robolectric.buildActivity(GoodsMenuActivity.class, intent).setup().get();
        assertNotNull(activity.findViewById(R.id.dish_left_menu));
        assertNotNull(activity.findViewById(R.id.content));
        assertNotNull(activity.findViewById(R.id.go_check));
    }
}
