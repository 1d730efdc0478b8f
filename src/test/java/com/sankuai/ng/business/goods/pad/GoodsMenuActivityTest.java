/*
 * 平板点餐页（从桌台进入并列出菜单见 GoodsMenuOrderingTest）：点页头的搜索框经路由 /goods/search 打开搜索页，
 * 搜索页有搜索框、菜品列表和购物车条。
 */
package com.sankuai.ng.business.goods.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.business.goods.pad.search.GoodsSearchActivity;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.deal.data.sdk.DealDataContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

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

    private static GoodsMenuActivity openMenu() {
        TableTO table = new TableTO();
        table.setId(12L);
        table.setName("A1");
        table.setCustomCount(3);
        table.setOrderId("order-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsMenuActivity.class);
        intent.putExtra("tableTO", table);
        return Robolectric.buildActivity(GoodsMenuActivity.class, intent).setup().get();
    }

    @Test
    public void theSearchBoxOpensTheSearchScreen() {
        GoodsMenuActivity menu = openMenu();
        ActivityUtils.setTopActivity(menu);
        menu.findViewById(R.id.pad_dish_search_edit).performClick();
        Intent started = Shadows.shadowOf(menu).getNextStartedActivity();
        assertEquals(GoodsSearchActivity.class.getName(), started.getComponent().getClassName());
        GoodsSearchActivity search = Robolectric.buildActivity(GoodsSearchActivity.class, started).setup().get();
        assertNotNull(search.findViewById(R.id.et_search));
        assertNotNull(search.findViewById(R.id.rv_goods_menu));
        assertNotNull(search.findViewById(R.id.go_check));
    }
}
