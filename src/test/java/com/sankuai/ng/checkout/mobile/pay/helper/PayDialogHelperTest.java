/*
 * 结账时的折扣冲突确认：订单上的折扣“会员价”因菜品变动失效时，结账页要收银员确认是否忽略风险；
 * 结账页已在关闭时不弹框，确认流给出 false（不忽略）并结束，结账流程不卡住。
 */
package com.sankuai.ng.checkout.mobile.pay.helper;

import android.support.v4.app.FragmentActivity;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.DiscountRecombination;
import com.sankuai.sjst.rms.ls.order.to.GoodsChange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import io.reactivex.observers.TestObserver;

import static org.junit.Assert.assertNull;

/**
 * Robolectric provides the Android framework in the JVM, so a real FragmentActivity can be built
 * and finished without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class PayDialogHelperTest {

    @Test
    public void aConflictOnAClosingCheckoutScreenAnswersFalseWithoutADialog() {
        // setup() takes the activity through create, start and resume, so finish() on the next
        // line marks a screen that was fully shown as finishing.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.finish();

        // The discount number "d-1" is also the key in the unavailable-discount map below, which
        // ties the conflict to the one discount on this order.
        OrderDiscount discount = new OrderDiscount();
        discount.setDisCountNo("d-1");
        discount.setDiscountInfo("会员价");
        Order order = new Order(OrderBusinessTypeEnum.DINNER);
        order.setDiscounts(new ArrayList<>(Collections.singletonList(discount)));
        GoodsChange change = new GoodsChange();
        change.deletedGoodsList = new ArrayList<>(Collections.singletonList(new OrderGoods().setName("宫保鸡丁")));
        PayDialogHelper.DialogParams params = new PayDialogHelper.DialogParams();
        params.recombination = new DiscountRecombination()
                .setUnavailableDiscountMap(Collections.singletonMap("d-1", change));
        params.order = order;
        params.title = "优惠冲突";
        params.positiveText = "继续结账";
        params.negativeText = "返回";

        // test() subscribes at once, and the assertions run with no looper idling, so the false
        // answer and completion must arrive synchronously.
        TestObserver<Boolean> answer = PayDialogHelper.confirmDiscountConflict(activity, params).test();

        answer.assertValue(false);
        answer.assertComplete();
        // A null latest dialog means no dialog was created at all during the test, not just that
        // one was dismissed.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
