/*
 * Runs WaiterOddChangeInteractor against an order placed in DealDataContext, with a WaiterOddView
 * stub that records what the interactor asks for. The stub stores the change decision and an
 * unavailable flag. It also records each dialog as content|left|right along with its callback, so
 * a test can answer the dialog itself by calling onSelect. The order helper derives the paid total
 * and the change from the pays, and clearOrder resets the shared context after each test.
 */
package com.sankuai.ng.checkout.pad.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sankuai.ng.checkout.common.ChangeDialogCallback;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 结账前的找零一步：现金够找零时直接找零（不许找零时交回调用方）；现金不够、连同其他支付才够时问“找零/免找”，
 * 选免找即不找零。
 */
@RunWith(RobolectricTestRunner.class)
public class WaiterOddChangeInteractorTest {

    private final List<String> dialogs = new ArrayList<>();
    /**
     * Callback of the latest dialog; calling onSelect on it plays the user's choice.
     */
    private ChangeDialogCallback.PayDetailCallback choice;
    /**
     * Boxed so that null means no decision was reported; the first test resets it before its
     * second run.
     */
    private Boolean change;
    private boolean unavailable;

    private WaiterOddChangeInteractor.WaiterOddView view(final boolean cashChangeEnabled) {
        return new WaiterOddChangeInteractor.WaiterOddView() {
            @Override
            public void onCashChangeUnavailable() {
                unavailable = true;
            }

            @Override
            public void onChangeResult(boolean isChange) {
                change = isChange;
            }

            @Override
            public boolean isCashChangeEnabled() {
                return cashChangeEnabled;
            }

            @Override
            public void showDialog(String title, String content, String leftText, String rightText,
                                   ChangeDialogCallback.PayDetailCallback callback) {
                // Joining the parts with | lets one string assertion check the content and both
                // button labels.
                dialogs.add(content + "|" + leftText + "|" + rightText);
                choice = callback;
            }
        };
    }

    private static OrderPay paid(int payType, long payed) {
        OrderPay pay = new OrderPay();
        pay.setPayType(payType);
        pay.setPayTypeName(payType == 1 ? "现金" : "其他");
        pay.setType(OrderPayTypeEnum.PAY);
        pay.setStatus(OrderPayStatusEnum.PAID);
        pay.setPayed(payed);
        return pay;
    }

    /**
     * Change is paid minus receivable. With 2800 due and 3000 paid it is 200; with 100 + 3000 paid
     * it is 300, which the dialog shows as 3.
     */
    private static void order(long receivable, OrderPay... pays) {
        AppContext.init(RuntimeEnvironment.getApplication());
        Order order = new Order(OrderBusinessTypeEnum.DINNER);
        order.setOrderId("o1");
        OrderBase base = new OrderBase();
        long payed = 0;
        List<OrderPay> list = new ArrayList<>();
        for (OrderPay pay : pays) {
            payed += pay.getPayed();
            list.add(pay);
        }
        base.setReceivable(receivable);
        base.setPayed(payed);
        base.setChangeOddment(payed - receivable);
        order.setBase(base);
        order.setPays(list);
        // run() takes no order argument, so the interactor must find this order in the shared
        // DealDataContext.
        DealDataContext.getInstance().updateOrder(order);
    }

    @After
    public void clearOrder() {
        DealDataContext.getInstance().updateOrder(null);
    }

    @Test
    public void cashCoveringTheChangeIsGivenBackUnlessTheShopForbidsIt() {
        // Cash of 3000 covers the change of 200 by itself, so no dialog appears and the result
        // arrives at once.
        order(2800, paid(1, 3000));
        new WaiterOddChangeInteractor(view(true)).run();
        assertEquals(Boolean.TRUE, change);

        change = null;
        // With cash change disabled, the interactor reports unavailable and never calls
        // onChangeResult, so change stays null.
        new WaiterOddChangeInteractor(view(false)).run();
        assertNull(change);
        assertEquals(true, unavailable);
    }

    @Test
    public void otherPaysNeededForTheChangeAskAndWaivingGivesNoChange() {
        // Cash of 100 is less than the change of 300, and only the other pay of 3000 makes up
        // enough, so the user is asked; the left button is 免找 and the right is 找零.
        order(2800, paid(1, 100), paid(3, 3000));
        new WaiterOddChangeInteractor(view(true)).run();
        assertEquals("需找零3，是否找零？|免找|找零", dialogs.get(0));
        // Passing the left label back as the choice waives the change, which is reported as false.
        choice.onSelect("免找", null);
        assertEquals(Boolean.FALSE, change);
    }
}
