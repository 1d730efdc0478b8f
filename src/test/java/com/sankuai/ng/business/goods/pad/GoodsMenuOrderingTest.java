/*
 * 平板点餐页点菜：127.0.0.1 上的本地服务为大厅 A1 开台后，点餐页载入该桌的菜单（分类、菜品来自本地服务的商品配置），
 * 含子分类的主分类“热菜”不单列；不带规格的“宫保鸡丁”卡片上直接是加减号。
 */
package com.sankuai.ng.business.goods.pad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.interfaces.IConfigSyncServiceWaiter;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.tablemodel.bean.TableReq;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.sjst.rms.ls.order.service.AppOrderingServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GoodsMenuOrderingTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static AppOrderingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppOrderingServer(tmp.newFolder());
        String shop = "\"publishType\":2,\"wmSource\":1";
        String gongbao = "{\"id\":110,\"name\":\"宫保鸡丁\",\"displayCategoryId\":91,\"unitName\":\"份\",\"status\":1,\"rank\":1," + shop + ",\"goodsSkuList\":[{\"id\":11,\"price\":2800}]}";
        server.saveConfig("goods", "{\"posGoodsSpuList\":[" + gongbao + "],\"posCategoryList\":["
                + "{\"id\":3,\"name\":\"热菜\",\"parentId\":0,\"rank\":1," + shop + "},"
                + "{\"id\":91,\"name\":\"川菜\",\"parentId\":3," + shop + ",\"posGoodsSpuList\":[" + gongbao + "]}]}");
        server.start();
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        final int port = server.getPort();
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }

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

    @After
    public void tearDown() {
        DealDataContext.getInstance().updateOrder(null);
    }

    @Test
    public void aTablesMenuShowsTheServersDishesWithAPlusForADishWithoutSpec() throws Exception {
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        ContextUtils.init(RuntimeEnvironment.getApplication());
        new PreferenceInit().init();
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder2().build());
        ServiceLocator.getService(IConfigSyncServiceWaiter.class).initWaiterConfig("trace-1").toList().blockingGet();
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        TableTO free = TableModelImpl.INSTANCE.getTablesOfTheArea("").timeout(30, TimeUnit.SECONDS)
                .blockingFirst().get(0).getTableTOList().get(0);
        TableTO table = TableModelImpl.INSTANCE.openTable(new TableReq().setTable(free).setCustomCount(3)
                .setVipCardId(-1).setApproverId(-1).setInterimAuthCode(-1).setDefaultCommission(true))
                .timeout(30, TimeUnit.SECONDS).blockingFirst();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsMenuActivity.class);
        intent.putExtra("tableTO", table);
        GoodsMenuActivity activity = Robolectric.buildActivity(GoodsMenuActivity.class, intent).setup().visible().get();
        RecyclerView grid = activity.findViewById(R.id.content);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 100 && names.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            GoodsItemListAdapter adapter = (GoodsItemListAdapter) grid.getAdapter();
            for (GoodsItemVO item : adapter.getItems() == null ? new ArrayList<GoodsItemVO>() : adapter.getItems()) {
                names.add(item.isGoodsVO() ? item.getGoodsVO().getName() : item.getCategoryName());
            }
        }
        assertEquals(table.getOrderId(), DealDataContext.getInstance().getCurrentOrderId());
        assertEquals("[川菜, 宫保鸡丁, null]", names.toString());

        grid.measure(1000, 1000);
        grid.layout(0, 0, 1000, 1000);
        NumberPeekLayout card = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.dish_copy_picker);
        // 不带规格的菜在卡片上直接给加减号（不弹规格框）
        assertEquals(View.VISIBLE, card.getVisibility());
    }
}
