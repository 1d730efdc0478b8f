/*
 * Opens GroupPurchasePayDetailDialog in a Robolectric activity with a list of OrderPay records and
 * reads the count in its title. Each record carries a pay type, a pay detail type, a JSON pay
 * detail with a count, a coupon code in extra and a paid amount of 3000. With the Kuaishou detail
 * type the title takes the count from the pay detail; with the other detail type it counts the
 * records.
 */
package com.sankuai.ng.checkout.pad.dialog;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 结账页的团购券明细框：标题的张数，快手券按支付详情里记的张数（一笔支付可核销多张），其余平台按支付笔数
 */
@RunWith(RobolectricTestRunner.class)
public class GroupPurchasePayDetailDialogTest {

    @Before
    public void started() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Main-thread work runs on the trampoline scheduler, that is immediately on the calling
        // thread, so the dialog's loading completes within showNow and the idle; stopped() puts
        // null back after each test.
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
    }

    @After
    public void stopped() {
        Schedulers.setMainThread(null, -1);
    }

    @Test
    public void theTitleCountsKuaishouCouponsFromThePayDetailAndOtherCouponsByPay() {
        ArrayList<OrderPay> kuaishou = new ArrayList<>();
        kuaishou.add(pay(59, PayDetailTypeEnum.KUAISHOU_DISH.getType(), "{\"count\":3}"));
        // One Kuaishou pay whose detail says count 3 gives a title of 3.
        assertEquals("团购券 3 张", titleOf(kuaishou));

        ArrayList<OrderPay> meituan = new ArrayList<>();
        meituan.add(pay(7, PayDetailTypeEnum.COUPON_DISH.getType(), "{\"count\":3}"));
        meituan.add(pay(7, PayDetailTypeEnum.COUPON_DISH.getType(), "{\"count\":3}"));
        // Two pays, each with count 3 in the detail, give 2: the detail count is ignored and the
        // records are counted.
        assertEquals("团购券 2 张", titleOf(meituan));
    }

    private static OrderPay pay(int payType, int payDetailType, String payDetail) {
        OrderPay pay = new OrderPay();
        pay.setPayType(payType);
        pay.setPayDetailType(payDetailType);
        pay.setPayDetail(payDetail);
        pay.setExtra("{\"couponCode\":\"123456789012\"}");
        pay.setPayed(3000);
        return pay;
    }

    private static String titleOf(ArrayList<OrderPay> pays) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GroupPurchasePayDetailDialog dialog = GroupPurchasePayDetailDialog.newInstance(pays);
        // showNow commits the fragment at once, so getView is available once the looper has been
        // idled.
        dialog.showNow(activity.getSupportFragmentManager(), GroupPurchasePayDetailDialog.TAG);
        // Moves the main looper clock forward by 100 ms, so tasks posted with a short delay also
        // run before the title is read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return ((TextView) dialog.getView().findViewById(R.id.tv_title)).getText().toString();
    }
}
