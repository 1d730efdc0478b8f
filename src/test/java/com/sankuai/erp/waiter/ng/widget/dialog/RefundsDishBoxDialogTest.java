/*
 * 旧版订单页的取消打包弹窗：列出菜下的餐盒，分隔线高度是它给的尺寸资源 dp_15（最后一项下不留）。
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RefundsDishBoxDialogTest {

    @Test
    public void theBoxListIsSpacedByTheDialogsDimension() {
        AppUtils.init(RuntimeEnvironment.application);
        // A combo with two child dishes, each holding one box item (skus 12 and 13). The dialog is
        // given the whole combo and lists the boxes nested two levels down.
        OrderDishBean combo = dish(GoodsTypeEnum.NORMAL, "套餐", 1L);
        combo.children = new ArrayList<>();
        for (long sku = 2; sku <= 3; sku++) {
            OrderDishBean child = dish(GoodsTypeEnum.NORMAL, "菜" + sku, sku);
            child.children = new ArrayList<>();
            child.children.add(dish(GoodsTypeEnum.BOX, "餐盒" + sku, sku + 10));
            combo.children.add(child);
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        RefundsDishBoxDialog dialog = RefundsDishBoxDialog.newInstance(combo);
        dialog.show(fm, "tag_refunds_dish_box");
        fm.executePendingTransactions();

        RecyclerView list = dialog.getView().findViewById(R.id.listDishes);
        // Measured and laid out by hand with a 1000 px width and up to 3000 px height so the
        // RecyclerView creates its rows; without a layout pass getChildCount would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 3000);
        assertEquals(2, list.getChildCount());
        // The bottom offset of row 0 equals dp_15 in pixels at the test density. The last row gets
        // 0, so the spacing only separates rows, and two rows means one box per row.
        int gap = activity.getResources().getDimensionPixelSize(R.dimen.dp_15);
        assertEquals(gap, offsetBelow(list, 0));
        assertEquals(0, offsetBelow(list, 1));
    }

    @Test
    public void confirmRunsTheCallbackAndCloseDoesNot() {
        AppUtils.init(RuntimeEnvironment.application);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // Collects the views passed to the confirm callback; its size counts confirmations across
        // both dialogs.
        List<View> confirmed = new ArrayList<>();

        RefundsDishBoxDialog closing = RefundsDishBoxDialog.newInstance(dish(GoodsTypeEnum.NORMAL, "菜", 1L));
        closing.setConfirmCallback(confirmed::add);
        closing.show(fm, "tag_refunds_dish_box");
        fm.executePendingTransactions();
        // The close button dismisses without running the confirm callback.
        shadowOf((View) closing.getView().findViewById(R.id.nw_dialog_close)).checkedPerformClick();
        assertEquals(0, confirmed.size());

        // A second dialog under the same tag on the same manager, confirmed through the button
        // whose text is the nw_confirm string.
        RefundsDishBoxDialog confirming = RefundsDishBoxDialog.newInstance(dish(GoodsTypeEnum.NORMAL, "菜", 1L));
        confirming.setConfirmCallback(confirmed::add);
        confirming.show(fm, "tag_refunds_dish_box");
        fm.executePendingTransactions();
        shadowOf(button(confirming, activity.getString(R.string.nw_confirm))).checkedPerformClick();
        assertEquals(1, confirmed.size());
    }

    /**
     * Searches only the root's direct children for a TextView whose text equals text.
     * contentEquals compares character content, so styled text still matches. Throws
     * AssertionError when no child matches.
     */
    private static View button(RefundsDishBoxDialog dialog, String text) {
        ViewGroup root = (ViewGroup) dialog.getView();
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /**
     * Asks the list's first item decoration for the offsets of the child at index and returns only
     * the bottom offset.
     */
    private static int offsetBelow(RecyclerView list, int index) {
        Rect out = new Rect();
        list.getItemDecorationAt(0).getItemOffsets(out, list.getChildAt(index), list, new RecyclerView.State());
        return out.bottom;
    }

    /**
     * A minimal dish: an OrderGoods with its type set from the enum's integer code, plus name, sku
     * and a count of 1.
     */
    private static OrderDishBean dish(GoodsTypeEnum type, String name, long skuId) {
        OrderDishBean bean = new OrderDishBean();
        bean.dish = new OrderGoods();
        bean.dish.type = type.getType().intValue();
        bean.dish.name = name;
        bean.dish.skuId = skuId;
        bean.dish.count = 1;
        return bean;
    }
}
