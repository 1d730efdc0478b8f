/*
 * 确认下单页的服务费（job 31）：只显示有效且单价不为 0 的服务费（拷贝），并按收费方式给出说明：
 * 按人数“/位”、桌位费“/桌”、按比例“%的消费金额”、计时“金额/周期小时|分钟”（无扩展规则为空）、最低消费补齐用资源文案。
 * 服务费区从几项变回一项时又在行内写出这一项的金额；页面重建后服务费列表弹窗关掉，不崩溃。
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.ServiceFeeItemVO;
import com.sankuai.ng.business.shoppingcart.pad.confirm.OrderConfirmFragment;
import com.sankuai.ng.business.shoppingcart.pad.confirm.block.servicefee.ServiceFeeListDialog;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.bo.ServiceFeeRule;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.ServiceFeeTimeUnitEnum;
import com.sankuai.sjst.rms.order.calculator.common.ServiceFeeTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Runs under Robolectric so that layout inflation, the string resources reached through AppContext
 * and the FragmentActivity used by the last test all have an Android runtime.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceFeeUtilsTest {

    /**
     * Builds a fee with only its name, validity flag and rule set. The rule may be null, which the
     * tests use to reach the no-rule paths.
     */
    private static OrderServiceFee fee(String name, boolean valid, ServiceFeeRule rule) {
        OrderServiceFee fee = new OrderServiceFee();
        fee.setName(name);
        fee.setValid(valid);
        fee.setRule(rule);
        return fee;
    }

    /**
     * Builds a rule from the enum's type code and a price in the smallest currency unit. The text
     * test shows the scale: 300 renders as "3" and 550 as "5.5", so the text divides by 100.
     */
    private static ServiceFeeRule rule(ServiceFeeTypeEnum type, long price) {
        ServiceFeeRule rule = new ServiceFeeRule();
        rule.setType(type.getType());
        rule.setPrice(price);
        return rule;
    }

    @Test
    public void confirmScreenShowsOnlyValidChargedFees() {
        OrderServiceFee seat = fee("茶位费", true, rule(ServiceFeeTypeEnum.NUM_OF_CUSTOMER, 300));
        OrderServiceFee noRule = fee("包间费", true, null);
        // The list mixes five entries: one valid charged fee, one invalid fee, one valid
        // zero-price fee, a null entry and one valid fee without a rule. Only the first and the
        // last survive. A missing rule is therefore not read as a zero price, and a null entry is
        // dropped instead of causing a failure.
        List<OrderServiceFee> fees = Arrays.asList(seat, fee("已退服务费", false, rule(ServiceFeeTypeEnum.FIXED_AMOUNT, 500)),
                fee("免费", true, rule(ServiceFeeTypeEnum.FIXED_AMOUNT, 0)), null, noRule);

        List<OrderServiceFee> valid = ServiceFeeUtils.getValidFees(fees);

        assertEquals(2, valid.size());
        assertEquals("茶位费", valid.get(0).getName());
        // The kept fee has the same name but is a different object from the input, so changing the
        // result does not touch the fees in the source list.
        assertNotSame(seat, valid.get(0));
        assertEquals("包间费", valid.get(1).getName());
        // A null list gives an empty result, not null.
        assertTrue(ServiceFeeUtils.getValidFees(null).isEmpty());
    }

    @Test
    public void feeTextFollowsTheChargeMode() {
        assertEquals("3/位", ServiceFeeUtils.describeFee(fee("a", true, rule(ServiceFeeTypeEnum.NUM_OF_CUSTOMER, 300))));
        assertEquals("5.5/桌", ServiceFeeUtils.describeFee(fee("b", true, rule(ServiceFeeTypeEnum.FIXED_AMOUNT, 550))));
        // A percentage rule ignores the price. With the price set to 0, the text comes from
        // setPercentage(10) alone and reads "10%的消费金额".
        ServiceFeeRule percentage = rule(ServiceFeeTypeEnum.PERCENTAGE_DISCOUNT, 0);
        percentage.setPercentage(10);
        assertEquals("10%的消费金额", ServiceFeeUtils.describeFee(fee("c", true, percentage)));

        ServiceFeeRule timed = rule(ServiceFeeTypeEnum.TIME_BASED, 2000);
        // The extend rule is JSON carrying a period and a time-unit code. Period 2 with the HOUR
        // code and price 2000 yields "20/2小时": the price divided by 100, a slash, the period, then
        // the unit word.
        timed.setExtendRule("{\"period\":2,\"timeUnit\":" + ServiceFeeTimeUnitEnum.HOUR.getCode() + "}");
        assertEquals("20/2小时", ServiceFeeUtils.describeFee(fee("d", true, timed)));
        ServiceFeeRule timedNoRule = rule(ServiceFeeTypeEnum.TIME_BASED, 2000);
        // A timed rule without an extend rule gives an empty string, not the price alone.
        assertEquals("", ServiceFeeUtils.describeFee(fee("e", true, timedNoRule)));

        // AppContext is initialised here because the make-up-amount text comes from a string
        // resource. The price 10000 shows as "100" inside it.
        AppContext.init(RuntimeEnvironment.getApplication());
        assertEquals("最低消费100，不足部分补齐",
                ServiceFeeUtils.describeFee(fee("f", true, rule(ServiceFeeTypeEnum.MAKE_UP_AMOUNT, 10000))));
        assertEquals("", ServiceFeeUtils.describeFee(fee("g", true, null)));
    }

    @Test
    public void aSingleFeeShowsItsAmountAgainAfterSeveralFees() {
        // Initialised before inflating, so that any resource lookups the block makes through
        // AppContext work.
        AppContext.init(RuntimeEnvironment.getApplication());
        final View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.shopping_pad_order_confirm_fragment, null);
        // The block finds its views through the fragment's findViewById. Overriding that method to
        // search the inflated root lets the block bind without the fragment being attached to an
        // activity.
        ServiceFeeBlock block = new ServiceFeeBlock();
        block.bindViews(new OrderConfirmFragment() {
            @Override
            public View findViewById(int viewId) {
                return root.findViewById(viewId);
            }
        });
        OrderServiceFee seat = fee("茶位费", true, rule(ServiceFeeTypeEnum.NUM_OF_CUSTOMER, 300));
        Order order = new Order(OrderBusinessTypeEnum.DINNER);
        order.setServiceFees(Arrays.asList(seat, fee("包间费", true, rule(ServiceFeeTypeEnum.FIXED_AMOUNT, 500))));
        // The same Order is bound twice: first with two fees, then with one. The assertions check
        // that the second binding puts the single fee's amount back inline and hides the "more"
        // entry left over from the first binding.
        block.setData(order);
        order.setServiceFees(Arrays.asList(seat));
        block.setData(order);

        TextView value = root.findViewById(R.id.shopping_cart_service_fee_value);
        assertEquals(View.VISIBLE, value.getVisibility());
        assertEquals("3/位", value.getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.shopping_cart_confirm_service_fee_more).getVisibility());
    }

    @Test
    public void theFeeListClosesWhenTheScreenIsRecreated() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // setup() drives the activity to the resumed state, so its fragment manager can show the
        // dialog.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        ServiceFeeItemVO item = new ServiceFeeItemVO();
        item.setServiceFee(fee("茶位费", true, rule(ServiceFeeTypeEnum.NUM_OF_CUSTOMER, 300)));
        // The same item is passed twice so the list holds two rows. showDialog registers the
        // dialog under the tag that is looked up below.
        ServiceFeeListDialog.showDialog(controller.get().getSupportFragmentManager(), Arrays.asList(item, item));
        // The dialog's fragment transaction is posted to the main looper. Idling commits it before
        // the lookup runs.
        ShadowLooper.idleMainLooper();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("PadServiceFeeListDialog"));

        // recreate() destroys the activity and builds a new one. The lookup after it goes through
        // the new fragment manager and must find nothing, so the dialog is not restored from saved
        // state.
        controller.recreate();
        ShadowLooper.idleMainLooper();

        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("PadServiceFeeListDialog"));
    }
}
