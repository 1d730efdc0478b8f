/*
 * Binds PadOrderPaysAdapter into a real RecyclerView inside a Robolectric activity and reads the
 * row views it lays out. Each test first applies a payment config that lists cash, then builds
 * OrderPayBean rows from OrderPay records with a type, a name, an amount and a status. Two tests
 * rebind a row view that has already shown a different kind of pay, either through a direct
 * onBindViewHolder call or through updateData followed by a new layout. They check that visibility
 * and click handling follow the new row. The boolean passed with the list decides whether delete
 * may appear.
 */
package com.sankuai.ng.checkout.pad.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.config.handler.PosPaymentConfigHandler;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 结账页的已付列表：现金部分支付记一行（名称、金额），门店开了现金即可删除；扫码支付中的一行不能删除，
 * 给出“查询支付结果”（口碑券那一行用过的行视图再拿来显示它也一样）；退过款的扫码支付那一行用过的行视图再拿来显示现金那一笔，
 * 点“删除”删的是它；只读时（不可删）删除按钮都不出现。
 */
@RunWith(RobolectricTestRunner.class)
public class PadOrderPaysAdapterTest {

    /**
     * The config has a single enabled cash method, number 1. It is applied through
     * PosPaymentConfigHandler before each list is built, so the adapter finds cash enabled when it
     * decides on delete.
     */
    private static final String CASH_CONFIG = "{\"cv\":3,\"configsTO\":{\"posPaymentConfig\":{\"posPaymentList\":"
            + "[{\"no\":1,\"name\":\"现金\",\"status\":1,\"dcHelperDisplay\":1,\"paymentForm\":0}]}}}";

    /**
     * Wraps a PAY-type record; amounts are in hundredths, so 3000 is shown as ¥30.
     */
    private static OrderPayBean pay(int payType, String name, long payed, OrderPayStatusEnum status) {
        OrderPay pay = new OrderPay();
        pay.setPayType(payType);
        pay.setPayTypeName(name);
        pay.setPayed(payed);
        pay.setStatus(status);
        pay.setType(OrderPayTypeEnum.PAY);
        return new OrderPayBean(pay);
    }

    private static RecyclerView list(PadOrderPaysAdapter adapter) {
        AppContext.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The exact 1000x1000 measure and layout make the RecyclerView create and bind its child
        // views; without them getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    private static View row(RecyclerView list, int position, int id) {
        // position is a child index, which equals the adapter position here because the list is
        // never scrolled.
        return list.getChildAt(position).findViewById(id);
    }

    @Test
    public void cashPartPaymentShowsItsAmountAndDeleteWhileAPayingScanPayOffersTheQuery() {
        new PosPaymentConfigHandler().applyConfig(GsonUtils.fromJson(CASH_CONFIG, ConfigRespThrift.class).getConfigsTO());
        RecyclerView list = list(new PadOrderPaysAdapter(Arrays.asList(
                pay(1, "现金", 3000L, OrderPayStatusEnum.PAID),
                pay(13, "扫码支付", 2000L, OrderPayStatusEnum.PAYING)), true));

        assertEquals("现金", ((TextView) row(list, 0, R.id.tv_pay_name)).getText().toString());
        // 3000 hundredths is shown as ¥30, with no decimal part for a whole amount.
        assertEquals("¥30", ((TextView) row(list, 0, R.id.tv_pay_count)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 0, R.id.ll_paid).getVisibility());
        assertEquals(View.VISIBLE, row(list, 0, R.id.ll_delete).getVisibility());

        assertEquals(View.VISIBLE, row(list, 1, R.id.ll_paying_refunding).getVisibility());
        assertEquals(View.GONE, row(list, 1, R.id.ll_delete).getVisibility());
        assertEquals("查询支付结果", ((TextView) row(list, 1, R.id.tv_pay_query)).getText().toString());
    }

    @Test
    public void aRowReusedAfterAKoubeiCouponStillOffersTheQueryForAPayingScanPay() {
        new PosPaymentConfigHandler().applyConfig(GsonUtils.fromJson(CASH_CONFIG, ConfigRespThrift.class).getConfigsTO());
        OrderPayBean koubei = pay(8, "口碑券", 5000L, OrderPayStatusEnum.PAID);
        koubei.orderPay.setExtra("{\"couponCode\":\"123456\",\"dealTitle\":\"双人套餐\"}");
        PadOrderPaysAdapter adapter = new PadOrderPaysAdapter(Arrays.asList(koubei, pay(13, "扫码支付", 2000L, OrderPayStatusEnum.PAYING)), true);
        RecyclerView list = list(adapter);
        // Row 0's holder currently shows the coupon pay, whose query text is hidden.
        RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(0));
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.tv_pay_query).getVisibility());

        // 同一个行视图被回收后绑上支付中的扫码支付
        adapter.onBindViewHolder(holder, 1);
        // The same holder, rebound to the paying scan pay, must show the status block and the
        // query text again, even though the coupon bind hid the query text.
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.ll_paying_refunding).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tv_pay_query).getVisibility());
    }

    @Test
    public void aRowReusedAfterARefundedScanPayDeletesTheCashPayWhenItsDeleteTextIsTapped() {
        new PosPaymentConfigHandler().applyConfig(GsonUtils.fromJson(CASH_CONFIG, ConfigRespThrift.class).getConfigsTO());
        OrderPayBean scan = pay(13, "扫码支付", 2000L, OrderPayStatusEnum.PAID);
        OrderPay refund = new OrderPay();
        refund.setStatus(OrderPayStatusEnum.CANCEL);
        // A cancelled refund record is attached to the scan pay, so the first bind of this row
        // view is of a refunded scan pay before the data is swapped.
        scan.relatedRefundsPays = new ArrayList<>(Collections.singletonList(refund));
        OrderPayBean cash = pay(1, "现金", 3000L, OrderPayStatusEnum.PAID);
        PadOrderPaysAdapter adapter = new PadOrderPaysAdapter(Arrays.asList(scan), true);
        final List<OrderPayBean> deleted = new ArrayList<>();
        // The listener keeps every bean it receives, so the test can check both that exactly one
        // delete fired and which pay it carried.
        adapter.setDeleteListener((view, position, bean) -> deleted.add(bean));
        RecyclerView list = list(adapter);

        // 订单重新载入后只剩现金那一笔，扫码支付那一行的行视图拿来显示它；点“删除”两个字
        adapter.updateData(Arrays.asList(cash), true);
        // A new measure and layout after updateData makes the list rebind its row with the cash
        // pay.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        View delete = row(list, 0, R.id.ll_delete);
        View text = row(list, 0, R.id.tv_delete);
        // getLeft and getTop are relative to the text's parent, so x and y are the centre of the
        // delete text in that parent's coordinates; the events go to ll_delete, the view whose
        // touch handling is under test.
        float x = text.getLeft() + text.getWidth() / 2f;
        float y = text.getTop() + text.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms later at the same point make a tap through the view's
        // real touch handling, rather than a direct performClick.
        delete.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        delete.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Click callbacks may be posted, so the main looper is drained before the listener's list
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, deleted.size());
        // The deleted bean must be the cash pay, not the scan pay this row view was first bound
        // to.
        assertEquals(cash, deleted.get(0));
    }

    @Test
    public void readOnlyListHasNoDelete() {
        new PosPaymentConfigHandler().applyConfig(GsonUtils.fromJson(CASH_CONFIG, ConfigRespThrift.class).getConfigsTO());
        // false makes the list read-only, so delete stays gone even though cash is enabled.
        RecyclerView list = list(new PadOrderPaysAdapter(Arrays.asList(pay(1, "现金", 3000L, OrderPayStatusEnum.PAID)), false));
        assertEquals(View.GONE, row(list, 0, R.id.ll_delete).getVisibility());
    }
}
