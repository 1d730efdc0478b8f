/*
 * 从桌台进入点餐页：点餐页的 Presenter 从 Bundle 恢复桌台后，当前订单是这张桌台的正餐单，并记下开台的桌台（桌台 id）；
 * 没有桌台时是快餐单。
 */
package com.sankuai.ng.business.goods.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseGoodsMenuPresenterTest {

    /**
     * An anonymous subclass with a no-op list render and the fixed polling tag "test" is enough
     * for restoreState to build the order.
     */
    private final BaseGoodsMenuPresenter<?> presenter = new BaseGoodsMenuPresenter<GoodsMenuContract.GoodsMenuView>() {
        @Override
        protected void renderGoodsList(List<GoodsItemVO> goodsItemVOS) {
        }

        @Override
        protected String getPollingTag() {
            return "test";
        }
    };

    @Before
    public void started() {
        // The app's deferred start runs before each test, ahead of any restoreState.
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
    }

    @After
    public void tearDown() {
        // The order is left in the DealDataContext instance, so it is cleared after each test to
        // keep it from reaching the next one.
        DealDataContext.getInstance().updateOrder(null);
    }

    @Test
    public void aTableGivesItsDinnerOrderWithTheTable() {
        TableTO table = new TableTO();
        // 本地服务的桌台列表不带开台 id（0），桌台 id 是 101
        table.setTableBaseId(101L);
        table.setName("A1");
        table.setCustomCount(3);
        table.setOrderId("order-1");
        Bundle state = new Bundle();
        // restoreState reads the table as a Serializable under the key "tableTO".
        state.putSerializable("tableTO", table);
        presenter.restoreState(state);
        Order order = DealDataContext.getInstance().getOrder();
        // The table yields a DINNER order that carries the table's order id, name and customer
        // count (3).
        assertEquals(OrderBusinessTypeEnum.DINNER, order.getBase().getBusinessType());
        assertEquals("order-1", order.getOrderId());
        assertEquals("A1", order.getTable().getName());
        // 读它的（按桌台找桌、清台、校验桌台）都按桌台 id
        assertEquals(101L, order.getTable().getTableId());
        assertEquals(3, order.getTable().getCustomerCount());
    }

    @Test
    public void noTableGivesAFastFoodOrder() {
        // An empty Bundle has no "tableTO", so the order is FAST_FOOD with a null table.
        presenter.restoreState(new Bundle());
        Order order = DealDataContext.getInstance().getOrder();
        assertEquals(OrderBusinessTypeEnum.FAST_FOOD, order.getBase().getBusinessType());
        assertNull(order.getTable());
    }
}
