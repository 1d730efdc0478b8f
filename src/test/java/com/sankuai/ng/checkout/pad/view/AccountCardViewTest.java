/*
 * Puts AccountCardView straight into a bare activity and gives it a FragmentManagerProvider for
 * that activity, which is where the service fee list dialog is shown and later looked up by tag.
 * fee() builds fees from a rule type, a price in cents and a percentage. One test feeds one fee,
 * then two, and reads the row and the list dialog; the other feeds setServiceFeeAmount positive,
 * negative and zero cents, with and without its boolean, and reads the odd-amount row.
 */
package com.sankuai.ng.checkout.pad.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.pad.view.servicefee.PadServiceFeeListDialog;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.bo.ServiceFeeRule;
import com.sankuai.sjst.rms.order.calculator.common.ServiceFeeTypeEnum;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * 结账页的账单卡片：订单只有一项服务费时在行内写出它的规则；有几项时标题写项数，点这一行弹出服务费列表，
 * 每项列出名称与规则。抹零为正时记作“抹零 -x”，为负时记作“补零 +x”并提示（会员价订单不提示）。
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCardViewTest {

    private FragmentActivity activity;

    private AccountCardView card;

    @Before
    public void atCheckout() {
        AppContext.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        card = new AccountCardView(activity);
        activity.setContentView(card);
        card.setAccountListener(new AccountCardView.FragmentManagerProvider() {
            @Override
            public FragmentManager getFragmentManager() {
                return activity.getSupportFragmentManager();
            }
        });
    }

    /**
     * Fills name and rule fields directly; price is in cents, so 500 shows as 5.
     */
    private static OrderServiceFee fee(String name, int type, long price, int percentage) {
        OrderServiceFee fee = new OrderServiceFee();
        fee.name = name;
        fee.rule = new ServiceFeeRule();
        fee.rule.type = type;
        fee.rule.price = price;
        fee.rule.percentage = percentage;
        return fee;
    }

    private String text(int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /**
     * Idles first so a pending show or dismiss has run; null means no list dialog is shown.
     */
    private PadServiceFeeListDialog feeList() {
        ShadowLooper.idleMainLooper();
        return (PadServiceFeeListDialog) activity.getSupportFragmentManager().findFragmentByTag("PadServiceFeeListDialog");
    }

    @Test
    public void oneServiceFeeShowsItsRuleInlineAndSeveralOpenTheirList() {
        OrderServiceFee perGuest = fee("茶位费", ServiceFeeTypeEnum.NUM_OF_CUSTOMER.getType(), 500L, 0);
        card.setServiceFees(Collections.singletonList(perGuest));
        assertEquals("服务费", text(R.id.tv_service_fee_title));
        assertEquals("5/位", text(R.id.tv_service_fee));
        card.findViewById(R.id.rl_service_fee).performClick();
        // With a single fee the row click opens no list.
        assertNull(feeList());

        card.setServiceFees(Arrays.asList(perGuest, fee("包间费", ServiceFeeTypeEnum.PERCENTAGE_ORI.getType(), 0L, 10)));
        assertEquals("服务费（2项）", text(R.id.tv_service_fee_title));
        assertEquals(View.GONE, card.findViewById(R.id.tv_service_fee).getVisibility());
        card.findViewById(R.id.rl_service_fee).performClick();
        PadServiceFeeListDialog list = feeList();
        assertNotNull(list);
        View root = list.getView();
        assertEquals("服务费（2项）", ((TextView) root.findViewById(R.id.pad_service_fee_list_title)).getText().toString());
        RecyclerView rows = root.findViewById(R.id.pad_service_fee_list_rv);
        // Zero specs are UNSPECIFIED; the layout then creates both rows so getChildAt can read
        // them.
        rows.measure(0, 0);
        rows.layout(0, 0, 600, 600);
        assertEquals(2, rows.getChildCount());
        assertEquals("茶位费", ((TextView) rows.getChildAt(0).findViewById(R.id.nw_tv_service_fee_name)).getText().toString());
        assertEquals("5/位", ((TextView) rows.getChildAt(0).findViewById(R.id.nw_tv_service_fee_rule)).getText().toString());
        // Percentage 10 with price 0 is shown as a share of the spend rather than an amount.
        assertEquals("10%的消费金额", ((TextView) rows.getChildAt(1).findViewById(R.id.nw_tv_service_fee_rule)).getText().toString());

        root.findViewById(R.id.pad_service_fee_list_ok).performClick();
        // The OK button dismisses the list.
        assertNull(feeList());
    }

    @Test
    public void anOddmentDownIsSubtractedAndAnOddmentUpIsAddedWithItsTip() {
        card.setServiceFeeAmount(150L, false);
        assertEquals("抹零", text(R.id.tv_auto_reduce_title));
        // 150 cents down shows as -1.5 with no tip.
        assertEquals("-1.5", text(R.id.tv_auto_reduce));
        assertEquals(View.GONE, card.findViewById(R.id.tv_auto_reduce_tips).getVisibility());

        card.setServiceFeeAmount(-150L, false);
        assertEquals("补零", text(R.id.tv_auto_reduce_title));
        // -150 cents flips title and sign to +1.5 and shows the tip.
        assertEquals("+1.5", text(R.id.tv_auto_reduce));
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_auto_reduce_tips).getVisibility());

        card.setServiceFeeAmount(-150L, true);
        // true hides the tip for the same negative amount.
        assertEquals(View.GONE, card.findViewById(R.id.tv_auto_reduce_tips).getVisibility());

        card.setServiceFeeAmount(0L, false);
        // Zero hides the whole row, not just its value.
        assertEquals(View.GONE, card.findViewById(R.id.ll_auto_reduce).getVisibility());
    }
}
