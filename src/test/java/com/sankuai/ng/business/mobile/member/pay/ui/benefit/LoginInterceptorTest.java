/*
 * 会员权益页（/mobile/member/pay/benefit）的登录拦截：当前订单已挂会员卡时带上这张卡继续打开；没有会员时先打开会员登录页，
 * 等登录成功的消息（不是登录成功的消息不算），带上登录的那张卡继续，权益页不入回退栈（返回时不回到登录页）。
 */
package com.sankuai.ng.business.mobile.member.pay.ui.benefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.support.v4.app.FragmentActivity;

import com.sankuai.ng.business.mobile.member.common.pay.event.MemberPayEvent;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.common.c;
import com.sankuai.waimai.router.core.f;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginInterceptorTest {

    private FragmentActivity checkout;

    /** 拦截器放行的次数；结束跳转时的结果码 */
    private int passed;
    /**
     * Starts at -1 so a test can tell that the interceptor never ended the request.
     */
    private int endedWith = -1;

    /**
     * a() counts each pass-through in passed and a(int) stores its code in endedWith; nothing else
     * is recorded.
     */
    private final f callback = new f() {
        @Override
        public void a() {
            passed++;
        }

        @Override
        public void a(int resultCode) {
            endedWith = resultCode;
        }
    };

    @Before
    public void setUp() {
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        checkout = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Router.init(new DefaultRootUriHandler(checkout.getApplicationContext()));
        Router.lazyInit();
    }

    @After
    public void tearDown() {
        // DealDataContext is a process-wide singleton, so the order is cleared to keep one test's
        // card from reaching the next.
        DealDataContext.getInstance().updateOrder(null);
        Schedulers.setMainThread(null, -1);
    }

    /**
     * Both the order and its base carry order-9, the id the posted MemberPayEvents name; a
     * vipCardId of 0 is the no-member case.
     */
    private static Order orderWithCard(long vipCardId) {
        OrderBase base = new OrderBase();
        base.setOrderId("order-9");
        base.setVipCardId(vipCardId);
        Order order = new Order(OrderBusinessTypeEnum.DINNER);
        order.setOrderId("order-9");
        order.setBase(base);
        return order;
    }

    @Test
    public void aMemberLoggedInOnTheOrderGoesOnToTheBenefitPageWithTheOrdersCard() {
        DealDataContext.getInstance().updateOrder(orderWithCard(22));
        c request = new c(checkout, "/mobile/member/pay/benefit");

        // The interceptor is called directly rather than through the router.
        new LoginInterceptor().a(request, callback);

        assertEquals(1, passed);
        // The order's card id 22 is copied into the request extras.
        assertEquals(22L, request.extras().getLong("key_card_id"));
    }

    @Test
    public void withNoMemberTheBenefitPageWaitsForTheLoginAndGoesOnWithTheCardThatLoggedIn() {
        DealDataContext.getInstance().updateOrder(orderWithCard(0));
        c request = new c(checkout, "/mobile/member/pay/benefit");

        new LoginInterceptor().a(request, callback);
        // With no member on the order, the interceptor holds the request until a login event
        // arrives.
        assertEquals(0, passed);
        // An event for the same order with its second argument false; the test expects only the
        // next event, with true, to continue the request.
        RxBus.getDefault().post(new MemberPayEvent("order-9", false, false));

        SimpleCardDTO card = new SimpleCardDTO();
        RxBus.getDefault().post(new MemberPayEvent("order-9", true, false, card));

        assertEquals(1, passed);
        // Still -1: the login path passes the request on and never ends it.
        assertEquals(-1, endedWith);
        // assertSame checks that the posted card instance itself is placed in the extras.
        assertSame(card, request.extras().getSerializable("key_current_card"));
        // The default true is returned when the field is absent, so this fails unless the
        // interceptor set the field to false.
        assertFalse(request.getField(Boolean.class, com.sankuai.waimai.router.fragment.d.FIELD_ENABLE_BACK_STACK, true));
        // On the login path the order's card id is not added.
        assertFalse(request.extras().containsKey("key_card_id"));
    }
}
