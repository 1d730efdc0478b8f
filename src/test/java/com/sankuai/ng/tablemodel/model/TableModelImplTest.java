/*
 * 桌台（job 14/15）：应用的桌台模型 TableModelImpl 从 127.0.0.1 上的本地服务取各区域的桌台（大厅 A1 空闲）；
 * 就餐人数 0 的开台由本地服务以它自己的提示拒绝，桌台仍空闲；按开台界面的请求为 A1 开台 3 位客人，再取桌台时 A1 为已开台；搜索框输入带前后空格的“ A1 ”也能搜到 A1。
 */
package com.sankuai.ng.tablemodel.model;

import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.business.table.common.bean.TableShowStatus;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.tablemodel.bean.TableReq;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesQueryServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesQueryServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderTestServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Covers listing, opening and searching tables against one local order server that both tests
 * share; neither test depends on the other running first, since the search checks names only.
 */
@RunWith(RobolectricTestRunner.class)
public class TableModelImplTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /** 应用的网络客户端按 lsApi 缓存主机，整个测试类用一个本地服务 */
    private static OrderTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new OrderTestServer(tmp.newFolder());
        // 各区域桌台的查询只用到订单桌台服务
        final OrderTableController controller = OrderTableController_Factory.create(
                OrderTableController_MembersInjector.create(server::getOrderTableService, () -> null, () -> null,
                        () -> null, () -> null, () -> null)).get();
        // Only the tables query path is mapped here, to a servlet built around the controller
        // above.
        server.serve("/api/v1/tables/query", ApiV1TablesQueryServlet_Factory.create(
                ApiV1TablesQueryServlet_MembersInjector.create(() -> controller)).get());
        // Started after the route is mapped.
        server.start();
        // 登录后的门店 9、员工 7
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // Final so the anonymous provider below can capture it.
        final int port = server.getPort();
        // Binds the name lsApi to the server's loopback address and port.
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }

            /** 登录后的员工 7、设备 3、设备类型 PAD */
            @Override
            public HashMap<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("a", "7");
                headers.put("d", "3");
                headers.put("dt", "32");
                headers.put("ls-skip-sign-check", "1");
                return headers;
            }
        }));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    /** 应用已启动（时间组件），连上本地服务后的首次配置同步已做：经营配置在（本地服务不下发称重与订金开关，均为关） */
    @Before
    public void startedAndSynced() {
        // Recreated before each test, so each starts with an app context, a time manager and a
        // default business config.
        AppContext.init(RuntimeEnvironment.getApplication());
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
    }

    /** 桌台页取全部区域（区域名为空）后的大厅 A1 */
    private static TableTO tableA1() {
        // An empty area name asks for every area.
        List<AreaVO> areas = TableModelImpl.INSTANCE.getTablesOfTheArea("")
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        // Fails fast unless the layout is exactly one area named 大厅 holding only A1, so every
        // caller can trust that the returned table is A1.
        assertEquals(1, areas.size());
        assertEquals("大厅", areas.get(0).getName());
        assertEquals(1, areas.get(0).getTableTOList().size());
        TableTO table = areas.get(0).getTableTOList().get(0);
        assertEquals("A1", table.getName());
        return table;
    }

    /** 开台界面发出的请求：不指定提成人、无临时授权，要默认提成 */
    private static TableReq openRequest(TableTO table, int customCount) {
        // Builds a fresh request on each call; only the table and the guest count vary between
        // callers.
        return new TableReq().setTable(table).setCustomCount(customCount).setVipCardId(-1)
                .setApproverId(-1).setInterimAuthCode(-1).setDefaultCommission(true);
    }

    /**
     * Blocks on the first item and returns the error the observable fails with: the cause of the
     * thrown RuntimeException when it has one, otherwise the exception itself.
     */
    private static Throwable errorOf(io.reactivex.Observable<?> observable) {
        try {
            observable.timeout(30, TimeUnit.SECONDS).blockingFirst();
        } catch (RuntimeException e) {
            // blockingFirst 把受检的 ApiException 包在 RuntimeException 里
            return e.getCause() != null ? e.getCause() : e;
        }
        // Reached only when the observable emitted; the null then makes the caller's instanceof
        // check fail with the text null.
        return null;
    }

    @Test
    public void theHallShowsA1FreeAndOpeningItForThreeGuestsMakesItOccupied() {
        TableTO free = tableA1();
        // A1 starts free in a new server.
        assertEquals(TableShowStatus.FREE, free.getStatus());

        // 就餐人数 0：本地服务拒绝开台，应用拿到它的提示，桌台仍空闲
        Throwable refused = errorOf(TableModelImpl.INSTANCE.openTable(openRequest(free, 0)));
        // String.valueOf gives a readable failure text even when errorOf returned null.
        assertTrue(String.valueOf(refused), refused instanceof ApiException);
        // The message is the server's own wording, passed through unchanged.
        assertEquals("开台人数必须是1到99范围内", ((ApiException) refused).getErrorMsg());
        // A refused open changes nothing: a fresh query still shows A1 free.
        assertEquals(TableShowStatus.FREE, tableA1().getStatus());

        // Opens the same free TableTO again, now with 3 guests.
        TableTO opened = TableModelImpl.INSTANCE.openTable(openRequest(free, 3))
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        // The reply itself already shows the table open for 3.
        assertEquals(TableShowStatus.OPEN, opened.getStatus());
        assertEquals(3, opened.getCustomCount());

        TableTO shown = tableA1();
        assertEquals(TableShowStatus.OPEN, shown.getStatus());
        assertEquals(3, shown.getCustomCount());
        // The table list and the open reply point to the same order.
        assertEquals(opened.getOrderId(), shown.getOrderId());
    }

    /** 桌台页搜索框里输入带前后空格的“ A1 ”，仍能搜到大厅 A1 */
    @Test
    public void searchingA1WithSpacesAroundFindsIt() {
        // Checks the layout before searching; the returned table is not used.
        tableA1();
        // The query keeps one space on each side; the single match shows that the spaces do not
        // stop A1 from being found.
        List<TableTO> found = TableModelImpl.INSTANCE.searchTableResult(" A1 ")
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        assertEquals(1, found.size());
        assertEquals("A1", found.get(0).getName());
    }
}
