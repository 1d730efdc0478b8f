/*
 * 平板点餐页点套餐：127.0.0.1 上的本地服务的商品配置里有“午市套餐”（固定分组“主食”的米饭与半斤称重的鲈鱼 +
 * 二选一的“饮品”，不预选）。
 * 大厅 A1 开台后在点餐页点套餐卡片，弹出套餐弹窗，“柠檬茶”（套餐内加价 2 元）这一行划掉的原价是它的单价 8 元；
 * 点这一行，在子菜浮层里点“选好了”，再点它的减号去掉它，点“选好了”，弹窗给出它自己的提示“饮品还没有选满”；
 * 点柠檬茶的加号再选上，点套餐的“选好了”：
 * 套餐连同三个子菜进购物车；下单后套餐与子菜（柠檬茶带着加价，鲈鱼带着重量）落到本地服务的订单上。
 */
package com.sankuai.ng.business.goods.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.order.PlaceOrderCommand;
import com.sankuai.ng.business.shoppingcart.pad.combo.ComboGoodsDialogFragment;
import com.sankuai.ng.business.shoppingcart.pad.single.PickNormalGoodsDialog;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.posui.widgets.BadgeView;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.config.handler.PermissionConfigHandler;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.interfaces.IConfigSyncServiceWaiter;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.tablemodel.bean.TableReq;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.service.AppOrderingServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ComboOrderingTest {

    /**
     * A class rule, so one temporary folder lasts for the whole class. startServer takes two fresh
     * subfolders from it, one for the server and one for ShopInfoManager, and JUnit deletes the
     * folder once the class is done.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /** 角色 7（服务员）有点菜与下单权限，员工 7 是服务员 */
    private static final String PERMISSIONS = "{\"cv\":3,\"configsTO\":{\"permissionConfig\":{"
            + "\"roles\":[{\"id\":7,\"name\":\"服务员\"}],"
            + "\"permissions\":[{\"id\":90010,\"name\":\"下单\",\"itemIds\":[210]},{\"id\":90022,\"name\":\"点菜\",\"itemIds\":[211]}],"
            + "\"items\":[{\"code\":210,\"name\":\"下单\"},{\"code\":211,\"name\":\"点菜\"}],"
            + "\"itemRoles\":{\"210\":[7],\"211\":[7]},"
            + "\"accts\":[{\"bizAcctId\":7,\"roleIds\":[7]}]}}}";

    /**
     * Created and started in startServer before the test runs, and stopped in stopServer
     * afterwards. The test also reads the stored order straight from it through getOrderDao,
     * bypassing the app.
     */
    private static AppOrderingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server gets a fresh, empty folder, so each run starts without orders saved by an
        // earlier run.
        server = new AppOrderingServer(tmp.newFolder());
        // Shared fields are spliced into every dish and category JSON. Sku prices are in fen: the
        // tea's 800 is the price the combo dialog shows struck through as "8".
        String shop = "\"publishType\":2,\"wmSource\":1,\"minCount\":1,\"deltaAmount\":1";
        String rice = "{\"id\":130,\"name\":\"米饭\",\"displayCategoryId\":92,\"unitName\":\"碗\",\"status\":1," + shop + ",\"goodsSkuList\":[{\"id\":13,\"price\":200}]}";
        String cola = "{\"id\":220,\"name\":\"可乐\",\"displayCategoryId\":92,\"unitName\":\"瓶\",\"status\":1," + shop + ",\"goodsSkuList\":[{\"id\":22,\"price\":600}]}";
        String tea = "{\"id\":230,\"name\":\"柠檬茶\",\"displayCategoryId\":92,\"unitName\":\"杯\",\"status\":1," + shop + ",\"goodsSkuList\":[{\"id\":23,\"price\":800}]}";
        // The fish is the only spu here with "type":3. Inside the combo it moves in steps of 0.5
        // (initAmount and increaseAmount), and that 0.5 is the weight asserted on the stored order
        // at the end.
        String fish = "{\"id\":140,\"name\":\"鲈鱼\",\"type\":3,\"displayCategoryId\":92,\"unitName\":\"斤\",\"status\":1," + shop + ",\"goodsSkuList\":[{\"id\":14,\"price\":5000}]}";
        // Group 1 (type 1) holds rice and fish, both marked requiredSku. Group 2 (type 2, amount
        // 1, canCheckBox 0) holds cola and tea. Only the tea carries priceChange 200, which
        // reappears as the comboAddPrice of 200 on the stored order.
        String combo = "{\"id\":300,\"name\":\"午市套餐\",\"status\":1,\"comboGroupList\":["
                + "{\"id\":1,\"name\":\"主食\",\"type\":1,\"price\":200,\"comboSkuList\":[{\"skuId\":13,\"spuId\":130,\"spuName\":\"米饭\",\"initAmount\":1,\"increaseAmount\":1,\"requiredSku\":true},"
                + "{\"skuId\":14,\"spuId\":140,\"spuName\":\"鲈鱼\",\"initAmount\":0.5,\"increaseAmount\":0.5,\"requiredSku\":true}]},"
                + "{\"id\":2,\"name\":\"饮品\",\"type\":2,\"optionType\":1,\"amount\":1,\"canCheckBox\":0,\"price\":600,\"comboSkuList\":["
                + "{\"skuId\":22,\"spuId\":220,\"spuName\":\"可乐\",\"initAmount\":1,\"increaseAmount\":1},"
                + "{\"skuId\":23,\"spuId\":230,\"spuName\":\"柠檬茶\",\"initAmount\":1,\"increaseAmount\":1,\"minAmount\":1,\"priceChange\":200}]}]}";
        // The same combo JSON goes in twice: in the top-level posComboList and inside category 91,
        // whose parentId is category 3. The four spus are listed separately so the combo's skuIds
        // 13, 14, 22 and 23 resolve to real dishes.
        server.saveConfig("goods", "{\"posGoodsSpuList\":[" + fish + "," + rice + "," + cola + "," + tea + "],\"posComboList\":[" + combo + "],"
                + "\"posCategoryList\":[{\"id\":3,\"name\":\"午市\",\"parentId\":0,\"rank\":1," + shop + "},"
                + "{\"id\":91,\"name\":\"套餐\",\"parentId\":3," + shop + ",\"posComboList\":[" + combo + "]}]}");
        // Config is saved before start. The app fetches it only later, when the test calls
        // initWaiterConfig.
        server.start();
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        // The port is read after start and copied into a final local, because the anonymous
        // provider below reads it on every request.
        final int port = server.getPort();
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                // A new map is built on each call. The header values are fixed strings, and
                // ls-skip-sign-check is sent as "1" with every request.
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
        // Stops the server started in startServer, after every test of the class has run.
        server.stop();
    }

    /**
     * The 100 ms sleep gives background work, such as calls to the local server, time to post its
     * results. idle then runs everything queued on the main looper. Callers repeat this up to 100
     * times, which bounds a wait to roughly ten seconds plus idle time.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls until the topmost fragment is a PickNormalGoodsDialog, for at most 100 rounds. If the
     * dialog never appears, the cast on return throws ClassCastException.
     */
    private static PickNormalGoodsDialog pickDialog(GoodsMenuActivity activity) throws InterruptedException {
        for (int i = 0; i < 100 && !(topDialog(activity) instanceof PickNormalGoodsDialog); i++) {
            idle();
        }
        return (PickNormalGoodsDialog) topDialog(activity);
    }

    /**
     * Treats the last fragment in the manager's list as the one on top. An empty list makes get
     * throw IndexOutOfBoundsException.
     */
    private static Fragment topDialog(GoodsMenuActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /** 套餐弹窗里柠檬茶这一行 */
    private static View tea(ComboGoodsDialogFragment dialog) {
        // Under Robolectric the RecyclerView creates child views only after measure and layout.
        // The fixed 1000×2000 box decides how many rows exist to be searched.
        RecyclerView choices = dialog.getView().findViewById(R.id.nw_combo_rv);
        choices.measure(1000, 2000);
        choices.layout(0, 0, 1000, 2000);
        // Only rows laid out inside the 2000 px box are searched. If no title matches, the
        // AssertionError carries the dish name.
        for (int i = 0; i < choices.getChildCount(); i++) {
            TextView name = choices.getChildAt(i).findViewById(R.id.nw_combo_title);
            if (name != null && "柠檬茶".equals(name.getText().toString())) {
                return choices.getChildAt(i);
            }
        }
        throw new AssertionError("柠檬茶");
    }

    @Test
    public void aComboPickedInTheComboDialogLandsWithItsItemsOnTheLocalServersOrder() throws Exception {
        // The startup steps run in the test itself before anything touches tables. Config sync and
        // permissions must be in place before the table is opened and the menu activity is built.
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        ContextUtils.init(RuntimeEnvironment.getApplication());
        new PreferenceInit().init();
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        // blockingGet holds the test until the waiter config sync against the local server has
        // finished.
        ServiceLocator.getService(IConfigSyncServiceWaiter.class).initWaiterConfig("trace-1").toList().blockingGet();
        // Applies the PERMISSIONS JSON, so account 7, with role 7, holds both the 210 and 211
        // items.
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(PERMISSIONS, ConfigRespThrift.class).getConfigsTO());
        // Account 7 is the bizAcctId that PERMISSIONS maps to role 7.
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // Takes the first table of the first area returned. The 30 s timeout turns a stalled call
        // into a failure instead of a hang.
        TableTO table = TableModelImpl.INSTANCE.getTablesOfTheArea("").timeout(30, TimeUnit.SECONDS).blockingFirst().get(0).getTableTOList().get(0);
        // openTable returns the updated TableTO. Its order id is later used to read the order back
        // from the server.
        table = TableModelImpl.INSTANCE.openTable(new TableReq().setTable(table).setCustomCount(2).setVipCardId(-1).setApproverId(-1)
                .setInterimAuthCode(-1).setDefaultCommission(true)).timeout(30, TimeUnit.SECONDS).blockingFirst();

        // 进入点餐页，等菜单列出套餐后点它的卡片
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsMenuActivity.class);
        // The table travels under the "tableTO" extra, and the activity loads that table's order.
        intent.putExtra("tableTO", table);
        // setup drives the activity through create, start and resume. visible attaches its window
        // so layout and clicks work.
        GoodsMenuActivity activity = Robolectric.buildActivity(GoodsMenuActivity.class, intent).setup().visible().get();
        RecyclerView grid = activity.findViewById(R.id.content);
        // -1 means "not found yet". The loop idles until the adapter lists the combo or 100 rounds
        // pass.
        int comboPosition = -1;
        for (int i = 0; i < 100 && comboPosition < 0; i++) {
            idle();
            List<GoodsItemVO> items = ((GoodsItemListAdapter) grid.getAdapter()).getItems();
            for (int p = 0; items != null && p < items.size(); p++) {
                // Category rows are skipped by isGoodsVO. If several rows matched, the last one
                // would win.
                comboPosition = items.get(p).isGoodsVO() && "午市套餐".equals(items.get(p).getGoodsVO().getName()) ? p : comboPosition;
            }
        }
        // Lays out the grid so that a view holder exists at comboPosition.
        grid.measure(1000, 1000);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(comboPosition).itemView.performClick();
        idle();
        // Assumes the card click plus one idle has put the combo dialog on top.
        ComboGoodsDialogFragment dialog = (ComboGoodsDialogFragment) topDialog(activity);
        // The attr text is a Spanned. The first StrikethroughSpan marks the struck original price:
        // the tea's sku price of 800 appears as "8".
        Spanned attr = (Spanned) ((TextView) tea(dialog).findViewById(R.id.nw_combo_attr)).getText();
        StrikethroughSpan struck = attr.getSpans(0, attr.length(), StrikethroughSpan.class)[0];
        assertEquals("8", attr.subSequence(attr.getSpanStart(struck), attr.getSpanEnd(struck)).toString());

        // 点柠檬茶这一行：子菜浮层里点“选好了”；再点它的减号，饮品又空了，点“选好了”给出弹窗自己的提示
        tea(dialog).performClick();
        idle();
        pickDialog(activity).getView().findViewById(R.id.confirm_layout).performClick();
        idle();
        // The minus removes the tea, leaving group 2 (amount 1) with nothing chosen. Confirming
        // the combo dialog then only shows its toast.
        tea(dialog).findViewById(R.id.nw_bottom_reduce_btn).performClick();
        idle();
        dialog.getView().findViewById(R.id.confirm_layout).performClick();
        assertEquals("饮品还没有选满", ShadowToast.getTextOfLatestToast());

        // 点柠檬茶的加号再选上，点套餐的“选好了”
        tea(dialog).findViewById(R.id.nw_bottom_plus_btn).performClick();
        idle();
        pickDialog(activity).getView().findViewById(R.id.confirm_layout).performClick();
        idle();
        dialog.getView().findViewById(R.id.confirm_layout).performClick();
        // Polls the cart until a combo goods appears. If the cart held several, the last one would
        // win.
        IGoods combo = null;
        for (int i = 0; i < 100 && combo == null; i++) {
            idle();
            for (IGoods goods : DealOperations.getGoodsOperation().getGoods()) {
                combo = goods.isCombo() ? goods : combo;
            }
        }
        // The combo's sku id is the combo id 300 from the config.
        assertEquals(300L, combo.getSkuId());
        // Three children: rice and fish from group 1 and tea from group 2.
        assertEquals(3, combo.getComboGoodsList().size());

        // 套餐弹窗的活动限购检查（IDiscountCheckService）之后，菜单上套餐卡片的已点份数为 1
        String picked = "";
        // The grid is re-laid out every round because the badge updates only after async work. The
        // loop stops as soon as the badge reads "1".
        for (int i = 0; i < 100 && !"1".equals(picked); i++) {
            idle();
            grid.measure(1000, 1000);
            grid.layout(0, 0, 1000, 1000);
            picked = ((BadgeView) grid.findViewHolderForAdapterPosition(comboPosition).itemView.findViewById(R.id.selected_count)).getText();
        }
        assertEquals("1", picked);

        // Runs the order command with 128 and blocks for up to 30 s. A true result is required.
        assertTrue(new PlaceOrderCommand(128).execute().timeout(30, TimeUnit.SECONDS).blockingGet());
        List<Long> stored = new ArrayList<>();
        // The server stores the combo and each child as separate goods rows, so every row is
        // checked on its own.
        for (OrderGoodsDO goods : server.getOrderDao().query(table.getOrderId()).getGoods()) {
            stored.add(goods.getSkuId());
            // 柠檬茶在套餐里加价 2 元，称重的鲈鱼每份半斤
            assertEquals(goods.getSkuId() == 23L ? 200L : 0L, (long) goods.getComboAddPrice());
            assertEquals(goods.getSkuId() == 14L ? 0.5 : 0.0, goods.getWeight(), 0.0001);
        }
        Collections.sort(stored);
        // After sorting: 13 rice, 14 fish, 23 tea, 300 combo. Cola's 22 must be absent.
        assertEquals("[13, 14, 23, 300]", stored.toString());
        // Clears the current order held by the process-wide DealDataContext, so it does not carry
        // over after the test.
        DealDataContext.getInstance().updateOrder(null);
    }
}
