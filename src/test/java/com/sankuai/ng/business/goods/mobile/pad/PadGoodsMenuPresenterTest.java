/*
 * 平板点餐页的 Presenter：从桌台进入时页头显示桌台名和人数；没有订单号时关掉点餐页。
 */
package com.sankuai.ng.business.goods.mobile.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.deal.data.sdk.DealDataContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the pad ordering-menu presenter against a dynamic-proxy view that records the name of
 * every method called on it and keeps the third argument of refreshTableInfo as the header text.
 * Setup runs the app's deferred initialization, builds the proxy and attaches it. Each test then
 * passes a state Bundle to restoreState and checks what the view was told. After each test,
 * updateOrder is called with null on the deal data context, so an order from one test does not
 * carry into the next.
 */
@RunWith(RobolectricTestRunner.class)
public class PadGoodsMenuPresenterTest {

    /**
     * Holds the name of every view method called, in call order. noOrderClosesTheMenu searches it
     * for dismissLoading and finish.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Holds the last header text passed to refreshTableInfo. It stays null if that method is never
     * called.
     */
    private String tableDesc;
    private final GoodsMenuPresenter presenter = new GoodsMenuPresenter();
    /** presenter 只弱引用视图，测试持有它 */
    private PadGoodsContract.PadGoodsView view;

    @Before
    public void started() {
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        view = (PadGoodsContract.PadGoodsView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{PadGoodsContract.PadGoodsView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    if (method.getName().equals("refreshTableInfo")) {
                        // Index 2 is the table-description argument, and
                        // aTablesMenuShowsTheTableAndGuests compares it with the expected header.
                        tableDesc = (String) args[2];
                    }
                    Class<?> type = method.getReturnType();
                    // Boolean methods return true only for isAlive, so the presenter sees a live
                    // view. Int methods get 0, and every other call gets null after it is logged.
                    return type == boolean.class ? method.getName().equals("isAlive") : type == int.class ? 0 : null;
                });
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        DealDataContext.getInstance().updateOrder(null);
    }

    @Test
    public void aTablesMenuShowsTheTableAndGuests() {
        TableTO table = new TableTO();
        table.setId(12L);
        table.setName("A1");
        table.setCustomCount(3);
        table.setOrderId("order-1");
        Bundle state = new Bundle();
        // The table is stored under the key tableTO. With name A1 and 3 guests, the expected
        // header is A1（3人）.
        state.putSerializable("tableTO", table);
        presenter.restoreState(state);
        presenter.loadGoodsData();
        assertEquals("A1（3人）", tableDesc);
    }

    @Test
    public void noOrderClosesTheMenu() {
        // An empty Bundle carries no table and therefore no order id. The presenter is expected to
        // dismiss loading and finish.
        presenter.restoreState(new Bundle());
        assertTrue(calls.toString(), calls.contains("dismissLoading") && calls.contains("finish"));
    }
}
