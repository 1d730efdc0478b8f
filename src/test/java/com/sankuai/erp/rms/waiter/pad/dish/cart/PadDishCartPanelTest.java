/*
 * 老一代平板点菜页的购物车面板与下单确认：127.0.0.1 上的本地服务里 A1 已有一张单（宫保鸡丁），从桌台页的 /pad/dish intent
 * 打开点菜页，点鱼香肉丝格子上的加号，点购物车按钮展开购物车面板（PadDishCartMvpFragment），面板里列出鱼香肉丝；面板上的
 * “下单”打开下单确认页，确认页的提交按钮把这道菜下到本地服务的这张单上。
 */
package com.sankuai.erp.rms.waiter.pad.dish.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.dish.PadDishActivity;
import com.sankuai.erp.rms.waiter.pad.order.confirm.activity.PadOrderConfirmActivity;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.databinding.FragmentOrderConfirmBinding;
import com.sankuai.erp.waiter.ng.pad.PadIntents;
import com.sankuai.erp.waiter.ng.tech.net.provider.LocalNetProvider;
import com.sankuai.ng.common.network.LazyRetrofitService;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.sjst.rms.cashier.thrift.model.config.ConfigsTO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosAllGoodsV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsCateV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Same local server setup as the page test, then walks the whole flow: adding a dish, opening the
 * cart panel, moving to the confirm page, getting past the stock-check failure dialog and finally
 * reading the order from the server's DAO.
 */
@RunWith(RobolectricTestRunner.class)
public class PadDishCartPanelTest {

    /**
     * Created before startServer and removed after the class, giving the server a fresh data
     * directory.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static AppOrderingServer server;

    /**
     * Starts the server once for the class and points the lsNgApi factory at its real port through
     * an overridden getHost.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppOrderingServer(tmp.newFolder());
        server.start();
        final int port = server.getPort();
        // 本地服务在 127.0.0.1（代码的设置），端口是测试服务的
        NetworkManager.registerFactory("lsNgApi", new LazyRetrofitService(new LocalNetProvider("127.0.0.1") {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }
        }));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void aDishAddedShowsInTheCartPanelAndConfirmingPlacesItOnTheLocalServer() throws Exception {
        AppUtils.init(RuntimeEnvironment.getApplication());
        // Seeds an existing order whose item matches sku 11 and price 2800 in menu(), so the page
        // has an order to load.
        String orderId = server.orderAt(101L, "g1", 11L, "宫保鸡丁", 2800L, 2800L);
        // 菜单放进 ConfigCenter2，同 PadDishActivityTest
        ConfigRespThrift config = new ConfigRespThrift();
        ConfigsTO configs = new ConfigsTO();
        configs.setGoodsConfig(menu());
        config.setConfigsTO(configs);
        // updateConfig puts the menu in directly, so no fetch or polling is needed before opening
        // the page.
        ConfigCenter2.getInstance().updateConfig(config);
        TableInfo table = new TableInfo();
        table.setTableName("A1");
        table.setOrderId(orderId);
        Intent intent = PadIntents.buildIntentFromPath("/pad/dish");
        intent.putExtra("tans_table_open_order", table);
        // An explicit class is set here rather than resolving the implicit intent through the
        // manifest.
        intent.setClass(RuntimeEnvironment.getApplication(), PadDishActivity.class);
        PadDishActivity page = Robolectric.buildActivity(PadDishActivity.class, intent).setup().get();
        RecyclerView grid = page.findViewById(R.id.content);
        View cell = cellOf(grid, "鱼香肉丝");
        // Polls up to 100 rounds of 100 ms until the cell is bound, since the order loads
        // asynchronously; on timeout the assertion message lists every text the grid shows.
        for (int i = 0; i < 100 && cell == null; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            cell = cellOf(grid, "鱼香肉丝");
        }
        assertNotNull(texts(grid).toString(), cell);

        // 加一份鱼香肉丝，展开购物车面板
        cell.findViewById(R.id.plus).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.go_shopping).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // cart_rv is looked up on the activity, so it is found once the panel fragment's view is
        // attached.
        View panel = page.findViewById(R.id.cart_rv);
        assertNotNull(panel);
        // texts lays the RecyclerView out first, so the cart rows exist when read.
        List<String> inCart = texts(panel);
        assertTrue(inCart.toString(), inCart.contains("鱼香肉丝"));

        // 面板上的“下单”到下单确认页，确认页提交
        page.findViewById(R.id.cart_do_order).performClick();
        // Robolectric records the started activity without launching it, so the confirm page is
        // built manually from the captured intent.
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(PadOrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        PadOrderConfirmActivity confirm = Robolectric.buildActivity(PadOrderConfirmActivity.class, next).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Submission continues asynchronously, so the dialog is waited for below.
        confirmSubmit(confirm).performClick();
        // 提交先查沽清（lsApi 的 /api/v1/goods/sale-plan/list）；测试的本地服务没挂这条路径，应用的 lsApi 也没指向它，
        // 查询失败，确认页照它的样子提示，点“继续下单”
        Dialog retry = ShadowDialog.getLatestDialog();
        // The condition keeps polling both when no dialog exists yet and when the latest dialog
        // lacks the continue button.
        for (int i = 0; i < 100 && (retry == null || withText(retry.getWindow().getDecorView(), "继续下单") == null); i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            retry = ShadowDialog.getLatestDialog();
        }
        // The dialog must show the stock-query failure warning before its continue button is
        // clicked.
        assertTrue(texts(retry.getWindow().getDecorView()).contains("库存查询失败，继续下单有可能超售"));
        withText(retry.getWindow().getDecorView(), "继续下单").performClick();

        // Reads the order from the server until the dish appears with ordered status, since
        // placing the order completes asynchronously.
        List<String> placed = orderedOn(orderId);
        for (int i = 0; i < 100 && !placed.contains("鱼香肉丝"); i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            placed = orderedOn(orderId);
        }
        assertTrue(placed.toString(), placed.contains("鱼香肉丝"));
    }

    /** 确认页的提交按钮（数据绑定的第 7 个点击源） */
    private static View confirmSubmit(PadOrderConfirmActivity confirm) {
        // The fragment's layout is the first child of view_center; findBinding returns the binding
        // attached to that root, whose submitButton is the button to click.
        View root = confirm.findViewById(R.id.view_center);
        FragmentOrderConfirmBinding binding = DataBindingUtil.findBinding(((ViewGroup) root).getChildAt(0));
        return binding.submitButton;
    }

    /** 本地服务上这张单已下单（不是购物车暂存）的菜 */
    private static List<String> orderedOn(String orderId) throws Exception {
        // A missing order or goods list yields an empty list, so the polling caller simply
        // retries.
        List<String> names = new ArrayList<>();
        OrderDO stored = server.getOrderDao().query(orderId);
        if (stored != null && stored.getGoods() != null) {
            for (OrderGoodsDO goods : stored.getGoods()) {
                // Calling equals on the enum's type keeps a null status from throwing; such goods
                // are skipped.
                if (GoodsStatusEnum.ORDER.getType().equals(goods.getStatus())) {
                    names.add(goods.getName());
                }
            }
        }
        return names;
    }

    /** 菜单：热菜分类下宫保鸡丁（spu 110，sku 11，28 元）与鱼香肉丝（spu 120，sku 12，22 元），都在架 */
    private static PosAllGoodsV1TO menu() {
        PosGoodsCateV1TO hot = new PosGoodsCateV1TO();
        hot.id = 1L;
        hot.name = "热菜";
        // Both dishes sit in one category: 鱼香肉丝 is the one the test adds, 宫保鸡丁 the one already on
        // the order.
        hot.posGoodsSpuList = new ArrayList<>(Arrays.asList(spu(110L, 11L, "宫保鸡丁", 2800), spu(120L, 12L, "鱼香肉丝", 2200)));
        PosAllGoodsV1TO goods = new PosAllGoodsV1TO();
        goods.posCategoryList = new ArrayList<>(Arrays.asList(hot));
        goods.posMenuList = new ArrayList<>();
        return goods;
    }

    /**
     * Each spu gets exactly one sku with the given id and price and the spec 份, and status 1.
     */
    private static PosGoodsSpuV1TO spu(long spuId, long skuId, String name, int price) {
        PosGoodsSkuV1TO sku = new PosGoodsSkuV1TO();
        sku.id = skuId;
        sku.spec = "份";
        sku.price = price;
        PosGoodsSpuV1TO spu = new PosGoodsSpuV1TO();
        spu.id = spuId;
        spu.name = name;
        spu.status = 1;
        spu.goodsSkuList = new ArrayList<>(Arrays.asList(sku));
        return spu;
    }

    /** 菜品网格（排版后）里菜名是 name 的格子 */
    private static View cellOf(RecyclerView grid, String name) {
        // Lays the grid out on every call so rows bound since the last call are attached; rows
        // below 3000 pixels may not be attached and then cannot be found.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1000, 3000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            TextView dishName = child.findViewById(R.id.dish_name);
            // contentEquals compares against any CharSequence, so styled text from getText still
            // matches.
            if (dishName != null && name.contentEquals(dishName.getText())) {
                return child;
            }
        }
        return null;
    }

    /**
     * Depth-first search returning the first view, the given view included, whose text equals the
     * argument, or null when none does.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // RecyclerViews met during the walk, nested ones included, are laid out before their
        // children are read, because they hold no rows until laid out.
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, 1000, 3000);
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
