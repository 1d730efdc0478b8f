/*
 * 沽清警告的规则（job 30；接单被拒的整条路径见 OdcStockWarningTest）：校验结果（服务端 GsonUtil 写出的 JSON，
 * 按 OrderDisplayUtils.parseGoodsCheckResults 读出）里卖完但允许超卖的菜不挡接单：标题问是否继续接单，
 * 有取消按钮，确认按钮为“继续接单”。
 */
package com.sankuai.ng.business.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialog;
import com.sankuai.ng.waiter.ordertaking.OdcOrderActivity;
import com.sankuai.ng.waiter.ordertaking.utils.OrderDisplayUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.goods.content.AllowOversoldEnum;
import com.sankuai.sjst.rms.ls.goods.content.SaleStatusEnum;
import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StockWarningDialogTest {

    /**
     * Reads the text of the TextView with the given id under the dialog's root view. A missing id
     * or a view of another type makes the test fail here.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aShortDishThatMayBeOversoldLetsTheAcceptContinue() {
        // 本地服务校验结果里的一道菜（GoodsSalePlanCheckServiceImpl 的写法）：点 3 份，已卖完，允许超卖
        GoodsCountCheckResult dish = new GoodsCountCheckResult();
        dish.setSkuId(11L);
        dish.setName("宫保鸡丁");
        dish.setOrderedCount(3.0);
        dish.setRemainQuantity(0.0);
        // The sale status stays SALEABLE even though nothing is left; together with the
        // allow-oversold code, this is the case that warns but does not block.
        dish.setSaleStatus(SaleStatusEnum.SALEABLE);
        dish.setAllowOversold(AllowOversoldEnum.ALLOW_OVERSOLD.getCode());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OdcOrderActivity.class).putExtra("KEY_ORDER_ID", 1L);
        // setup() takes the activity through create, start and resume, so the page is live before
        // the warning is shown.
        ActivityController<OdcOrderActivity> controller = Robolectric.buildActivity(OdcOrderActivity.class, intent).setup();
        try {
            // 详情页收到接单被拒的错误信息（JSON）后弹出沽清警告框
            OdcOrderActivity page = controller.get();
            // The results make the same JSON round trip as a rejected accept: they are written
            // with GsonUtil, then read back by parseGoodsCheckResults, so a mismatch between the
            // written and the parsed field names would surface here.
            page.showStockWarning(OrderDisplayUtils.parseGoodsCheckResults(GsonUtil.t2Json(Arrays.asList(dish))));
            // The dialog is added as a fragment, so the main looper has to be idled before the
            // fragment has a view to query.
            shadowOf(Looper.getMainLooper()).idle();
            // The dialog is found by WarningDialog.tag; if it was never added, findFragmentByTag
            // returns null and the test fails on this line.
            View root = page.getSupportFragmentManager().findFragmentByTag(WarningDialog.tag).getView();
            assertEquals("是否继续接单?", text(root, R.id.tv_title));
            assertEquals("继续接单", text(root, R.id.tv_confirm));
            assertEquals(View.VISIBLE, root.findViewById(R.id.tv_cancel).getVisibility());
        } finally {
            // Tearing the activity down in finally means a failed assertion still destroys it.
            controller.pause().stop().destroy();
        }
    }
}
